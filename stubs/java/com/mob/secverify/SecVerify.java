// Stand-in for MobTech SecVerify (the SDK is not served). One-key login needs the phone carrier's
// network, which cannot be reached here, so pre-verification and verification report failure
// (VerifyException) on the main thread and the app takes its fallback branch.
package com.mob.secverify;

import android.os.Handler;
import android.os.Looper;

import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.UiSettings;

public class SecVerify {

    public static final int CODE_NO_CARRIER = 6119140;
    public static final String MESSAGE_NO_CARRIER = "无法连接运营商网络，请使用其他方式登录";

    private static UiSettings uiSettings;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void setUiSettings(UiSettings settings) {
        uiSettings = settings;
    }

    public static UiSettings getUiSettings() {
        return uiSettings;
    }

    public static void preVerify(final PreVerifyCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(new VerifyException(CODE_NO_CARRIER, MESSAGE_NO_CARRIER));
            }
        });
    }

    public static void verify(final VerifyCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(new VerifyException(CODE_NO_CARRIER, MESSAGE_NO_CARRIER));
            }
        });
    }
}
