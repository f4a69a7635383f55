/*
 * Extends the face liveness screen to colour the system bars and to pass its result to
 * FaceCalledActivity. A completed OK result sends the "bestImage0" Base64 image as type 3, any of
 * three timeout statuses sends type 1 with an empty image, and every other status leaves this
 * screen open.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.os.Bundle;

import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.galnotix.xyapp.R;

import java.util.HashMap;

public class FaceLivenessExpActivity extends FaceLivenessActivity {

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bar styling is applied after super.onCreate has set the screen up.
        ImmersionBar.with(this).navigationBarColor(R.color.color_gray_5)
                .statusBarColor("#2F2E33").fitsSystemWindows(true).init();
    }

    @Override
    public void onLivenessCompletion(FaceStatusEnum status, String message,
                                        HashMap<String, String> base64ImageMap) {
        // The base class handles the status first, before this screen reads mIsCompletion.
        super.onLivenessCompletion(status, message, base64ImageMap);
        // An OK status alone does not move on; mIsCompletion must also be true.
        if (status == FaceStatusEnum.OK && mIsCompletion) {
            FaceCalledActivity.startFaceCalled(this,3,base64ImageMap.get("bestImage0"));
            finish();
        }else if (status == FaceStatusEnum.Error_DetectTimeout ||
                status == FaceStatusEnum.Error_LivenessTimeout ||
                status == FaceStatusEnum.Error_Timeout) {
            // No image exists after a timeout, so an empty string is passed and FaceCalledActivity
            // only shows the timeout message.
            FaceCalledActivity.startFaceCalled(this,1,"");
            finish();
        }
    }
}
