/*
 * Shows the result of a face liveness check and, for the upload case, uploads the captured face
 * image and asks the server to verify it. The launcher passes a result code and a Base64 face
 * image. initView decodes the image and either renders the timeout screen or starts the upload,
 * whose returned URL goes through submitFaceImage to the presenter. The presenter answers through
 * onLoginResult or onError, which switch the screen to success or failure and set the shared type
 * field. The confirm button reads type to pick the next screen, so type must match what is
 * currently shown.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.idl.face.platform.utils.Base64Utils;
import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.BaseMvpActivity;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseModel;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.LoginBean;
import com.galnotix.xyapp.ui.activity.MainActivity;

import java.util.List;

import unnamed.AccountPresenter;
import unnamed.AppUtils2;
import unnamed.LoginView;
import io.reactivex.rxjava3.functions.Consumer;
import unnamed.SignUtils;
import unnamed.SpUtils;
import unnamed.UserManager;

import utils.qiniu.QinNiusYunUtils;
import utils.qiniu.UploadFileInfo;
import utils.qiniu.util.UpLoadUtils;

/**
 * 用户真人认证
 * type：1 认证超时，2 认证失败，3 活体检测通过后上传人脸，4 认证成功
 */
public class FaceCalledActivity extends BaseMvpActivity<AccountPresenter> implements LoginView {
    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.iv_icon_type)
    public ImageView ivIconType;
    @BindView(R.id.tv_type_title)
    public TextView tvTypeTitle;
    @BindView(R.id.tv_type_desc)
    public TextView tvTypeDesc;
    @BindView(R.id.btn_sure)
    public Button btnSure;
    public String imageBaseStr;
    /**
     * Current screen state, read by the confirm button: 1 timeout, 2 failure, 3 upload pending, 4
     * success. It starts at 3, the same default used when the intent carries no type.
     */
    public int type = 3;
    /**
     * User cached in initView; submitFaceImage sends nothing while it is null, and onLoginResult
     * marks it verified and saves it.
     */
    public LoginBean loginBean;

    @Override
    public void onError(String e) {
        // Returns without touching the UI when the bound views are null.
        if (tvTopRight == null) {
            return;
        }
        // runOnUiThread lets this be called from any thread, such as the upload error consumer.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showFailed();
            }
        });
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> data) {

    }

    @Override
    public void onStringResult(BaseObjectBean<String> data) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> data) {
        if (tvTopRight == null) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only status 200 counts as success; any other status shows the failure screen and
                // sets type 2.
                if (data.getStatus() == 200) {//认证成功
                    tvTypeTitle.setText("认证成功");
                    tvTypeDesc.setText("您已完成真人认证，快去体验吧");
                    ivIconType.setImageResource(R.mipmap.renzhengchenggong);
                    btnSure.setText("完成");
                    ivTopBack.setVisibility(View.GONE);
                    // The verified flag is set on the cached user and then stored through SpUtils.
                    loginBean.getUserDesc().setAuthRealPhoto(1);//更新显示状态
                    SpUtils.saveLoginBean(loginBean);
                    // Type 4 makes the confirm button leave for the main screen.
                    type = 4;
                } else {
                    showFailed();
                }
            }
        });
    }

    /**
     * Failure screen; type 2 makes the confirm button reopen the liveness check. Both callers run
     * it through runOnUiThread because it changes views.
     */
    private void showFailed() {
        tvTypeTitle.setText("认证失败");
        tvTypeDesc.setText("人脸认证失败请重新认证人脸，如果还无法识别请点击“跳过”进入软件个人中心重新上传认证！");
        tvTypeTitle.setTextColor(Color.parseColor("#E22B60"));
        tvTypeDesc.setTextColor(Color.parseColor("#E22B60"));
        ivIconType.setImageResource(R.mipmap.mianrongshibai);
        btnSure.setText("人脸认证");
        type = 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_facecalled_layout;
    }

    /**
     * Starts this screen; type picks the screen (1 timeout, 3 upload) and imageBaseStr is the
     * Base64 face image that initView decodes.
     */
    public static void startFaceCalled(Context context, int type, String imageBaseStr) {
        Intent intent = new Intent();
        intent.setClass(context, FaceCalledActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("imageBaseStr", imageBaseStr);
        context.startActivity(intent);
    }

    /**
     * 初始化控件
     */
    @Override
    public void initView() {
        tvTopTitle.setText("真人认证");
        tvTopRight.setText("跳过");
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);
        tvTopRight.setBackgroundResource(R.mipmap.fabu_btn_bg);


        loginBean = UserManager.getInstance().getLoginBean();
        imageBaseStr = getIntent().getStringExtra("imageBaseStr");
        // A missing extra falls back to 3, which starts an upload.
        type = getIntent().getIntExtra("type", 3);
        // The presenter is created and attached before uploadFaceImage can reach verifyFace
        // through submitFaceImage.
        presenter = new AccountPresenter();
        presenter.attachView(this);
        // Decoded for every type, though only case 3 uses the bytes.
        byte[] imageState = Base64Utils.decode(imageBaseStr, 2);
        switch (type) {
            case 1:
                tvTypeTitle.setText("认证超时");
                tvTypeDesc.setText("请保持面部在框内，并按指示做动作");
                btnSure.setText("再来一次");
                tvTypeTitle.setTextColor(Color.parseColor("#E22B60"));
                tvTypeDesc.setTextColor(Color.parseColor("#E22B60"));
                ivIconType.setImageResource(R.mipmap.mianrongshibai);
                break;
            // A passed type of 2 or 4 falls to default and keeps the layout's initial text.
            case 3:
                uploadFaceImage(imageState);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.iv_top_back, R.id.tv_top_right, R.id.btn_sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_top_back:
                // Back leaves this screen for a new liveness check.
                startActivity(new Intent(this, FaceLivenessExpActivity.class));
                finish();
                break;
            case R.id.tv_top_right:
                // Skipping asks for confirmation first; cancel gets a null listener, and confirm
                // opens the main screen without finishing this one.
                AppUtils2.showTwoButtonDialog(FaceCalledActivity.this,
                        "温馨提示",
                        "真人认证通过后将获得特殊图标哦，部分功能也需要认证通过后才能使用哦！",
                        "取消",
                        "跳过",
                        null,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(FaceCalledActivity.this, MainActivity.class));
                            }
                        });
                break;
            case R.id.btn_sure:
                // After success, the main screen opens only when the "renzheng_tag_new" preference
                // is empty; otherwise that preference is set to "success" and this screen just
                // closes.
                if (type == 4) {
                    String tag = SpUtils.get("renzheng_tag_new", "").toString();
                    if (TextUtils.isEmpty(tag)) {
                        startActivity(new Intent(this, MainActivity.class));
                    } else {
                        SpUtils.put("renzheng_tag_new", "success");
                    }
                } else if (type == 2) {
                    startActivity(new Intent(this, FaceLivenessExpActivity.class));
                } else if (type == 1) {
                    startActivity(new Intent(this, FaceLivenessExpActivity.class));
                }
                // Every confirm path closes this screen, including type 3 while the upload may
                // still be running.
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 提交人脸图片进行认证。
     *
     * @param faceURl
     *            人脸图片地址
     */
    @SuppressLint("AutoDispose")
    public final void submitFaceImage(String faceURl) {
        // Without a cached user there is no id or token, so no request is made and the screen
        // keeps its current state.
        if (loginBean == null) {
            return;
        }
        BaseModel verifyModel = new BaseModel();
        verifyModel.setImgURl(faceURl);
        verifyModel.setUserId(loginBean.getAppUser().getId());
        verifyModel.setToken(loginBean.getAppUser().getToken());
        // The signature is built from the user id alone.
        verifyModel.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
        presenter.verifyFace(verifyModel);
    }

    @SuppressLint("AutoDispose")
    public final void uploadFaceImage(byte[] paths) {
        // doOnNext submits the URL of each uploaded file for verification, so the verify request
        // starts as soon as the upload reports its result.
        UpLoadUtils.upLoadFilebt(this, paths, QinNiusYunUtils.ICON)
                .doOnNext(new Consumer<UploadFileInfo>() {
                    @Override
                    public void accept(UploadFileInfo fileInfo) throws Exception {
                        if (fileInfo != null) {
                            submitFaceImage(fileInfo.getUrl());
                        }
                    }
                }).subscribe(new Consumer<UploadFileInfo>() {
                    @Override
                    public void accept(UploadFileInfo fileInfo) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Upload failures, and exceptions thrown inside doOnNext, arrive here and
                        // show the failure screen.
                        onError(throwable.getMessage());
                    }
                });
    }
}
