// Stand-in for MobTech SecVerify (the SDK is not served). The SDK reads the device's own phone
// number from the SIM through the carrier; here the number comes from the SIM through Android's
// TelephonyManager (a run or a test sets it). No MobTech or carrier server is asked: with a number,
// preVerify succeeds and verify shows the authorization page (the masked number, the agreement
// text and the login button of the UiSettings) over the screen in front; the login button answers
// a VerifyResult whose opToken carries the number (Base64 of "number|nonce"), which the app's
// backend stand-in reads back in /lv2/appUser/phoneOneLogin and /regVerificationPhone. Without a
// number (no SIM, no permission) both fail with a VerifyException on the main thread.
package com.mob.secverify;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import com.mob.MobSDK;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.UiSettings;
import com.mob.secverify.datatype.VerifyResult;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

public class SecVerify {

    public static final int CODE_NO_NUMBER = 6119140;
    public static final String MESSAGE_NO_NUMBER = "无法读取本机号码，请使用其他方式登录";

    private static UiSettings uiSettings;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final SecureRandom random = new SecureRandom();

    public static void setUiSettings(UiSettings settings) {
        uiSettings = settings;
    }

    public static UiSettings getUiSettings() {
        return uiSettings;
    }

    public static void preVerify(final PreVerifyCallback callback) {
        mainHandler.post(() -> {
            if (simNumber() == null) {
                callback.onFailure(new VerifyException(CODE_NO_NUMBER, MESSAGE_NO_NUMBER));
            } else {
                callback.onComplete(null);
            }
        });
    }

    public static void verify(final VerifyCallback callback) {
        mainHandler.post(() -> {
            Activity activity = MobSDK.getTopActivity();
            String number = simNumber();
            if (number == null || activity == null) {
                callback.onFailure(new VerifyException(CODE_NO_NUMBER, MESSAGE_NO_NUMBER));
                return;
            }
            UiSettings ui = uiSettings != null ? uiSettings : new UiSettings();
            String agreement = (TextUtils.isEmpty(ui.agreementTextStart) ? "登录即同意" : ui.agreementTextStart)
                    + "《认证服务条款》" + (TextUtils.isEmpty(ui.agreementTextEnd) ? "并使用本机号码登录" : ui.agreementTextEnd);
            new AlertDialog.Builder(activity)
                    .setTitle(number.substring(0, 3) + "****" + number.substring(number.length() - 4))
                    .setMessage(agreement)
                    .setPositiveButton(TextUtils.isEmpty(ui.loginBtnText) ? "本机号码一键登录" : ui.loginBtnText, (dialog, which) -> {
                        String now = simNumber();
                        if (now == null) {
                            callback.onFailure(new VerifyException(CODE_NO_NUMBER, MESSAGE_NO_NUMBER));
                        } else {
                            callback.onComplete(new VerifyResult(nonce(), opToken(now), operator()));
                        }
                    })
                    .setNegativeButton("其他方式登录", (dialog, which) -> callback.onOtherLogin())
                    .setOnCancelListener(dialog -> callback.onUserCanceled())
                    .show();
        });
    }

    /** The SIM's own number as 11 digits (country code dropped), or null when there is none. */
    private static String simNumber() {
        String number;
        try {
            number = telephony().getLine1Number();
        } catch (SecurityException e) {
            return null;
        }
        if (number == null) {
            return null;
        }
        number = number.replaceAll("\\D", "");
        if (number.length() == 13 && number.startsWith("86")) {
            number = number.substring(2);
        }
        return number.length() >= 7 ? number : null;
    }

    private static String operator() {
        return telephony().getSimOperatorName();
    }

    private static TelephonyManager telephony() {
        return (TelephonyManager) MobSDK.getContext().getSystemService(Context.TELEPHONY_SERVICE);
    }

    private static String opToken(String number) {
        return Base64.encodeToString((number + "|" + nonce()).getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    private static String nonce() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }
}
