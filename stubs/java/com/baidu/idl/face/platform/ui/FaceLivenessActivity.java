// Stand-in for Baidu face SDK's FaceLivenessActivity (the SDK, its licence and its camera pipeline
// are not served). A plain Activity: once shown it reports the liveness check passed, with a plain
// grey frame as the best image ("bestImage0", JPEG, Base64 NO_WRAP) in the image map.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.view.Gravity;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceStatusEnum;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

public class FaceLivenessActivity extends Activity {

    protected boolean mIsCompletion = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tip = new TextView(this);
        tip.setGravity(Gravity.CENTER);
        tip.setText("请把脸放入框内");
        setContentView(tip);
        tip.post(new Runnable() {
            @Override
            public void run() {
                if (isFinishing() || mIsCompletion) {
                    return;
                }
                HashMap<String, String> images = new HashMap<>();
                images.put("bestImage0", plainFrame());
                mIsCompletion = true;
                onLivenessCompletion(FaceStatusEnum.OK, "活体检测成功", images);
            }
        });
    }

    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
    }

    private static String plainFrame() {
        Bitmap frame = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.GRAY);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
        frame.recycle();
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
