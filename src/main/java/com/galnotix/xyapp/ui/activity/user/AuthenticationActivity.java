/*
 * Runs a verification center screen that shows four verification statuses (real photo, voice,
 * video and ID card) from the cached login data, and lets the user start the voice, video or photo
 * flows or open other screens. The voice and video flows share one shape. A recorded file is
 * uploaded with UpLoadUtils. The returned url, bucket and key are signed together with the user id
 * through SignUtils and sent to ApiClient. On a 200 status a message code goes to the handler,
 * which switches the matching label to the reviewing look and updates loginBean. Photo results
 * come back through the presenter's LoginView callbacks. The "renzheng_tag_new" preference is read
 * in onResume, written in onLoginResult and cleared in onDestroy.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastUtils;
import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.BaseMvpActivity;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseModel;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.LoginBean;
import com.galnotix.xyapp.view.RecordAudioDialogFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccountPresenter;
import unnamed.SignUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.ResponseObserver;
import unnamed.DeviceUtils;
import unnamed.SpUtils;
import io.reactivex.rxjava3.disposables.Disposable;
import unnamed.AppUtils2;
import unnamed.LoginView;
import unnamed.DialogManager;
import unnamed.GlideImageEngine;
import io.reactivex.rxjava3.functions.Consumer;
import unnamed.ApiClient;

import utils.qiniu.QinNiusYunUtils;
import utils.qiniu.UploadFileInfo;
import utils.qiniu.util.UpLoadUtils;

/**
 * Implements LoginView so the AccountPresenter created in initView can call back into this screen
 * with photo verification results and loading state.
 */
public class AuthenticationActivity extends BaseMvpActivity<AccountPresenter> implements LoginView {


    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.cd_header_tag)
    public CardView cdHeaderTag;
    @BindView(R.id.tv_tag1)
    public TextView tvTag1;
    @BindView(R.id.tv_renzheng_zhenren)
    public TextView tvRenzhengZhenren;
    @BindView(R.id.cl_zhenren)
    public ConstraintLayout clZhenren;
    @BindView(R.id.cd_header_tag1)
    public CardView cdHeaderTag1;
    @BindView(R.id.tv_tag2)
    public TextView tvTag2;
    @BindView(R.id.tv_renzheng_yuyin)
    public TextView tvRenzhengYuyin;
    @BindView(R.id.tv_renzheng_shenfen)
    public TextView tvRenzhengShenfen;
    @BindView(R.id.cl_yuyin)
    public ConstraintLayout clYuyin;
    @BindView(R.id.cd_header_tag2)
    public CardView cdHeaderTag2;
    @BindView(R.id.tv_tag3)
    public TextView tvTag3;
    @BindView(R.id.tv_renzheng_shipin)
    public TextView tvRenzhengShipin;
    @BindView(R.id.cl_shipin)
    public ConstraintLayout clShipin;
    @BindView(R.id.tv_gril_tag1)
    public TextView tvGrilTag1;
    @BindView(R.id.tv_gril_tag2)
    public TextView tvGrilTag2;
    /**
     * Created in initView and shared by uploadVideo and uploadAudio, so neither may run before
     * initView.
     */
    public UpLoadUtils uploadUtils;

    /**
     * Read from SpUtils in initView. The handler changes its userDesc status fields after a
     * successful submit, so the click switches in onViewClicked see the new state without
     * reloading the stored data.
     */
    public LoginBean loginBean;
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // BindView fields stay null until ButterKnife.bind runs, so a message that arrives
            // before binding is dropped instead of touching views.
            if (tvGrilTag1 == null) {
                return;
            }
            switch (msg.what) {
                case 106:
                    tvRenzhengShipin.setText("审核中");
                    // Setting the video status to 0 means the next tap on the video row shows the
                    // review tip instead of opening the camera again.
                    loginBean.getUserDesc().setAuthVideo(0);
                    tvRenzhengShipin.setTextColor(Color.parseColor("#FF8F5D"));
                    tvRenzhengShipin.setBackgroundResource(R.drawable.shape_shenhezhong_line20);
                    break;
                case 107:
                    if (tvGrilTag1 != null) {
                        showToast("语音解析出错，请重新上传");
                    }
                    break;
                case 108:
                    tvRenzhengYuyin.setText("审核中");
                    tvRenzhengYuyin.setTextColor(Color.parseColor("#FF8F5D"));
                    // Same idea for voice: status 0 makes the cl_yuyin click show the review tip
                    // instead of opening the recorder.
                    loginBean.getUserDesc().setAuthVoice(0);
                    tvRenzhengYuyin.setBackgroundResource(R.drawable.shape_shenhezhong_line20);

                    break;
                case 105:
                    openVideoCamera();
                    break;
            }
        }
    };


    @SuppressLint({"AutoDispose", "HandlerLeak"})
    public final void uploadVideo(final String path) {
        // A picker or recorder result with no usable path stops here, before any dialog is shown.
        if (TextUtils.isEmpty(path)) {
            showToast("未解析到视频文件，请重试！");
            return;
        }
        // This dialog is dismissed in doOnNext or in the error handler. On success a second
        // "submitting" dialog replaces it, and submitRealPhoto's observer dismisses that one.
        AppUtils2.showLoadingDialogWithMessage(AuthenticationActivity.this, "数据上传中,请稍等。。。");
        uploadUtils.upLoadFile(path, QinNiusYunUtils.VIDEO)
                .doOnNext(new Consumer<UploadFileInfo>() {
                    @Override
                    public void accept(UploadFileInfo uploadFileInfo) throws Throwable {
                        AppUtils2.dismissProgressDialog();
                        //上传成功后回调数据
                        AppUtils2.logFooter("path===>" + path);
                        AppUtils2.showLoadingDialogWithMessage(AuthenticationActivity.this, "正在提交...");
                        // submitRealPhoto builds its own signature from these three values and the
                        // user id, so only the raw upload fields are passed on.
                        submitRealPhoto(uploadFileInfo.getUrl(),uploadFileInfo.getBucket(),uploadFileInfo.getKey());
                    }
                }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(final Throwable throwable) throws Throwable {
                // The error is sent as message 100 to a fresh Handler, so the dismiss and toast
                // happen through that handler's message queue. The handler removes message 100
                // once it has handled it.
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        AppUtils2.logFooter("-----erorr====>"+throwable.getMessage());
                        if (msg.what == 100) {
                            AppUtils2.dismissProgressDialog();
                            ToastUtils.s(AuthenticationActivity.this, "上传失败,请重新上传"+throwable.getMessage());
                            this.removeMessages(100);
                        }
                    }
                }.sendEmptyMessage(100);
            }
        }).onErrorComplete().subscribe();
    }
    @SuppressLint({"AutoDispose", "HandlerLeak"})
    public final void uploadAudio(final String path) {
        if (TextUtils.isEmpty(path)) {
            showToast("未解析到音频文件，请重试！");
            return;
        }
        AppUtils2.showLoadingDialogWithMessage(AuthenticationActivity.this, "数据上传中,请稍等。。。");
        uploadUtils.upLoadFile(path, QinNiusYunUtils.AUDIO)
                .doOnNext(new Consumer<UploadFileInfo>() {
                    @Override
                    public void accept(UploadFileInfo uploadFileInfo) throws Throwable {
                        AppUtils2.dismissProgressDialog();
                        //上传成功后回调数据
                        String signStr = uploadFileInfo.getKey() + loginBean.getAppUser().getId() + uploadFileInfo.getBucket() + uploadFileInfo.getUrl();
                        String sign = SignUtils.sign(signStr);
                        // submitVoiceAuth shows its own "submitting" dialog, so the upload dialog
                        // is dismissed just before this call.
                        submitVoiceAuth(uploadFileInfo.getUrl(),uploadFileInfo.getBucket(),uploadFileInfo.getKey(),sign);

                    }
                }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(final Throwable throwable) throws Throwable {
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (msg.what == 100) {
                            AppUtils2.dismissProgressDialog();
                            ToastUtils.s(AuthenticationActivity.this, "上传失败,请重新上传");
                            this.removeMessages(100);
                        }
                    }
                }.sendEmptyMessage(100);
            }
        }).onErrorComplete().subscribe();
    }




    @Override
    public int getLayoutId() {
        return R.layout.activity_authtication_layout;
    }

    @Override
    public void initView() {
        tvTopTitle.setText("认证中心");
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        // Must be created before any upload path runs; uploadVideo and uploadAudio dereference it
        // without a null check.
        uploadUtils=new UpLoadUtils();

        presenter = new AccountPresenter();

        presenter.attachView(this);
        // With no stored login data the method returns early. The status labels keep their layout
        // defaults, and the presenter is already attached.
        loginBean = SpUtils.getLoginBean();
        if (loginBean == null) {
            return;
        }
        // Every status label is filled from loginBean each time initView runs.
        refreshAuthStatus();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
            // Cancelled or failed picker results are ignored for both request codes.
            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    // Request code 2 is the one openVideoCamera passes to forResult.
                    case 2:
                        //视频
                        List<LocalMedia> videoList = PictureSelector.obtainMultipleResult(data);
                        // The first non-empty path is uploaded, tried in this order: compressed,
                        // Android Q copy, real path, raw path. openVideoCamera enables
                        // compression, so the compressed path is normally checked first.
                        if (!TextUtils.isEmpty(videoList.get(0).getCompressPath())){
                            //上传
                            uploadVideo(videoList.get(0).getCompressPath());
                        }else if(!TextUtils.isEmpty(videoList.get(0).getAndroidQToPath())){
                            uploadVideo(videoList.get(0).getAndroidQToPath());
                        }else if(!TextUtils.isEmpty(videoList.get(0).getRealPath())){
                            uploadVideo(videoList.get(0).getRealPath());

                        }else if(!TextUtils.isEmpty(videoList.get(0).getPath())){
                            uploadVideo(videoList.get(0).getPath());
                        }else{
                            showToast("未获取到视频文件,请重新上传,若多次失败请联系官方客服");
                        }
                        break;
                    // Picked images for request 188 go to uploadIcon, which then submits the first
                    // uploaded image for real-name verification.
                    case 188:
                        //头像
                        if (data == null) return;
                        List<LocalMedia> picList = PictureSelector.obtainMultipleResult(data);
                        uploadIcon(picList);
                        break;
                }
            }
    }

    /**
     * For each image it collects the Android Q copy path, or the real path when that is empty. The
     * real path is added even when it is empty as well.
     */
    public final void uploadIcon(List<LocalMedia> images){
        ArrayList<String> mPaths = new ArrayList<>();
        if (images != null) {
            for (int i = 0; i < images.size(); i++) {
                if (!TextUtils.isEmpty(images.get(i).getAndroidQToPath())){
                    mPaths.add(images.get(i).getAndroidQToPath());
                }else{
                    mPaths.add(images.get(i).getRealPath());

                }

            }
        }
        // Uploads every collected path with the static uploader, but only the first uploaded file
        // is submitted below.
        UpLoadUtils.uploadImages(this, QinNiusYunUtils.ICON, mPaths, new Consumer<List<UploadFileInfo<String>>>() {
            @Override
            public void accept(List<UploadFileInfo<String>> fileInfos) throws Exception {
                // An empty upload result ends here, so submitRealName is not called.
                if(fileInfos.size()==0){
                    return;
                }
                UploadFileInfo fileInfo=fileInfos.get(0);

                // Uses the same key, user id, bucket, url order as the voice and video signatures.
                String signStr = fileInfo.getKey() + loginBean.getAppUser().getId() + fileInfo.getBucket() + fileInfo.getUrl();
                String sign = SignUtils.sign(signStr);
                BaseModel baseModel=new BaseModel();
                baseModel.setSign(sign);
                baseModel.setImageAddr(fileInfo.getUrl());
                baseModel.setImageBucket(fileInfo.getBucket());
                baseModel.setImageKey(fileInfo.getKey());
                baseModel.setToken(loginBean.getAppUser().getToken());
                baseModel.setUserId(loginBean.getAppUser().getId());
                // The presenter's response reaches this screen through the LoginView callbacks
                // such as onLoginResult.
                presenter.submitRealName(baseModel);

            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate. Until it runs, the BindView fields are null, which
        // the null checks in the handler and observers rely on.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the flag here means a "success" value only affects onResume while this screen
        // instance is alive.
        SpUtils.putString("renzheng_tag_new", "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the real-person label reacts to this flag. Any other value, including the "ishome"
        // written by onLoginResult, leaves the label as it is.
        if (SpUtils.getString("renzheng_tag_new", "") != null && SpUtils.getString("renzheng_tag_new", "").equals("success")) {
            tvRenzhengZhenren.setText("已认证");
            tvRenzhengZhenren.setTextColor(Color.parseColor("#42e695"));
            tvRenzhengZhenren.setBackgroundResource(R.drawable.shape_yirenzheng_line20);

        }
    }

    @OnClick({R.id.iv_top_back, R.id.cl_zhenren, R.id.cl_yuyin, R.id.cl_shipin, R.id.cl_shiming})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.cl_zhenren:
                // Routes to the real-person screen by ARouter path instead of by class.
                ARouter.getInstance().build("/ui/user/RealUserRZActivity").navigation();

                break;
            case R.id.cl_yuyin:
                if (loginBean == null) {
                    break;
                }
                // Voice taps do nothing when no login data was loaded.
                int authVoice = loginBean.getUserDesc().getAuthVoice();//认证状态标识 0：审核中 1：已认证 2：未通过 3：未认证
                switch (authVoice) {
                    case 0:

                        DialogManager.getInstance().showTipDialog(this, "语音正在审核，不能进行其他操作","确定");
                        break;
                    // An already verified voice status needs no action.
                    case 1:


                        break;
                    // Status 2 has no break and falls through to 3, so both a failed and an
                    // unverified status open the recorder.
                    case 2:

                    case 3:
                        showRecordAudioDialog();

                        break;
                }

                break;
            case R.id.cl_shipin:


                // Uses the same status codes as voice: 0 shows the tip, 1 does nothing, and 2 or 3
                // opens the camera.
                int authVideo = loginBean.getUserDesc().getAuthVideo();
                switch (authVideo) {
                    case 0:

                        DialogManager.getInstance().showTipDialog(this, "视频正在审核，不能进行其他操作","确定");
                        break;
                    case 1:

                        break;
                    case 2:
                        openVideoCamera();

                        break;
                    case 3:

                        openVideoCamera();
                        break;
                }

                break;
            case R.id.cl_shiming:
                // The ID card flow starts its own activity; this screen only shows that flow's
                // status label.
                startActivity(new Intent(this, UserCardRenzhenActivity.class));

                break;

        }
    }

    public void openVideoCamera() {
        // Opens the camera for a single video of 5 to 300 seconds with compression on. The result
        // comes back to onActivityResult under request code 2.
        PictureSelector.create(this).openCamera(PictureMimeType.ofVideo())
                .imageEngine(GlideImageEngine.getInstance())
                .maxSelectNum(1)
                .videoMinSecond(5)
                .isCompress(true)
                .videoMaxSecond(300)
                .forResult(2);


    }

    @SuppressLint("AutoDispose")
    public final void submitVoiceAuth(final String url, final String bucket, final String key,final String sign) {
        AppUtils2.showLoadingDialogWithMessage(this, "正在提交...");
        // The login token and user id come from loginBean, so this needs loginBean to be non-null.
        ApiClient.getInstance().getApi().addAuthVoice(url,bucket,key,sign,loginBean.getAppUser().getToken(),loginBean.getAppUser().getId()).subscribe(new ResponseObserver<BaseObjectBean>() {
            @Override
            public void onNext(final BaseObjectBean result) {
                // When views are unbound or the body is null, the UI work is skipped; onComplete
                // still dismisses the dialog.
                if (tvTopRight == null || result == null) {
                    return;
                }
                // The observer thread is not fixed here, so toasts and the handler post are moved
                // to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AppUtils2.dismissProgressDialog();
                        // Only status 200 counts as success. Any other status shows the server's
                        // message and keeps the old label.
                        if (result.getStatus() == 200) {
                            showToast("提交成功");
                            // Code 108 makes the handler mark the voice label and loginBean as
                            // under review.
                            handler.sendEmptyMessage(108);

                        } else {
                            showToast(result.getMsg());

                        }


                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                // Dismisses right away; the toast is moved to the UI thread.
                AppUtils2.dismissProgressDialog();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("提交失败,请重试");
                    }
                });
            }

            @Override
            public void onComplete() {
                AppUtils2.dismissProgressDialog();

            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });

    }

    @SuppressLint("AutoDispose")
    public final void submitRealPhoto(final String url, final String bucket, final String key) {
        String signStr = key + loginBean.getAppUser().getId() + bucket + url;
        String sign = SignUtils.sign(signStr);
        // The argument order is different from addAuthVoice: sign, token and user id come first,
        // then url, bucket and key.
        ApiClient.getInstance().getApi().addAuthVideo(sign,loginBean.getAppUser().getToken(),loginBean.getAppUser().getId(),url,bucket,key).subscribe(new ResponseObserver<BaseObjectBean>() {
            @Override
            public void onNext(final BaseObjectBean result) {
                if (tvTopRight == null || result == null) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AppUtils2.dismissProgressDialog();
                        if (result.getStatus() == 200) {
                            showToast("提交成功");
                            // Code 106 makes the handler mark the video label and loginBean as
                            // under review.
                            handler.sendEmptyMessage(106);

                        } else {
                            showToast(result.getMsg());

                        }


                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                AppUtils2.dismissProgressDialog();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("提交失败,请重试");
                    }
                });
            }

            @Override
            public void onComplete() {
                // Closes the dialog that uploadVideo opened, on completion as well as in onNext
                // and onError.
                AppUtils2.dismissProgressDialog();

            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });


    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> listBaseObjectBean) {

    }

    @Override
    public void onLoginResult(final BaseObjectBean<LoginBean> bean) {
        // Results that arrive after the views are unbound, or that have no body, are dropped.
        if (tvTopTitle == null || bean == null) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only results tagged 44 are handled here; other tags do nothing on this screen.
                if (bean.getTag() == 44) {
                    if (bean.getStatus() == 200) {
                        showToast("照片识别成功");
                        // Only the style changes to the reviewing look; the label text is not set
                        // here.
                        tvRenzhengZhenren.setBackgroundResource(R.drawable.shape_shenhezhong_line20);

                        tvRenzhengZhenren.setTextColor(Color.parseColor("#FF7F50"));
                        // Stores "ishome", which onResume does not treat as verified, before
                        // moving on to the liveness screen.
                        SpUtils.putString("renzheng_tag_new", "ishome");
                        startActivity(new Intent(AuthenticationActivity.this,FaceLivenessExpActivity.class));

                    } else {

                        // A non-200 result shows the server message in a tip dialog, and the photo
                        // label stays unchanged.
                        DialogManager.getInstance().showTipDialog(AuthenticationActivity.this,bean.getMsg(),"知道了");
                    }
                }
            }
        });
    }

    @Override
    public void onStringResult(BaseObjectBean<String> bean) {

    }



    @Override
    public void hideLoading() {
        // Skips the dismiss once the views are gone.
        if (tvTopTitle == null) {
            return;
        }
        AppUtils2.dismissProgressDialog();
    }

    @Override
    public void showLoading() {
        AppUtils2.showLoadingDialog(this);
    }

    @Override
    public void onError(String msg) {

    }
    /**
     * 更新认证状态
     */
    public final void refreshAuthStatus() {
        // Needs a non-null loginBean. initView returns before calling this when none was stored.
        int realPhoto = loginBean.getUserDesc().getAuthRealPhoto();
        updateAuthStatusView(realPhoto, tvRenzhengZhenren);
        int audio = loginBean.getUserDesc().getAuthVoice();
        updateAuthStatusView(audio, tvRenzhengYuyin);
        int video = loginBean.getUserDesc().getAuthVideo();
        updateAuthStatusView(video, tvRenzhengShipin);
        int card = loginBean.getUserDesc().getAuthIdCard();
        updateAuthStatusView(card, tvRenzhengShenfen);
    }
    public final void updateAuthStatusView(int authStatus, TextView tvAuthStatus) {
        // Maps the status codes 0 to 3 to a label text, a text color and a background. For
        // example, 2 gives "未通过" in #E22B60 with the weitongguo background. Any other value leaves
        // the view unchanged.
        switch (authStatus) {
            case 0:
                tvAuthStatus.setText("审核中");
                tvAuthStatus.setTextColor(Color.parseColor("#FF8F5D"));
                tvAuthStatus.setBackgroundResource(R.drawable.shape_shenhezhong_line20);
                break;
            case 1:
                tvAuthStatus.setText("已认证");
                tvAuthStatus.setTextColor(Color.parseColor("#42e695"));
                tvAuthStatus.setBackgroundResource(R.drawable.shape_yirenzheng_line20);
                break;
            case 2:
                tvAuthStatus.setText("未通过");
                tvAuthStatus.setTextColor(Color.parseColor("#E22B60"));
                tvAuthStatus.setBackgroundResource(R.drawable.shape_weitongguo_line20);
                break;
            case 3:
                tvAuthStatus.setText("未认证");
                tvAuthStatus.setTextColor(Color.parseColor("#666666"));
                tvAuthStatus.setBackgroundResource(R.drawable.shape_gray666_line_selecter);
                break;
        }
    }

    public final void showRecordAudioDialog() {
        DeviceUtils.getScreenHeight(this);
        final RecordAudioDialogFragment dialog = RecordAudioDialogFragment.newInstance();
        // The listeners are attached right after show(). Recording results only reach this screen
        // through the completion listener.
        dialog.show(getSupportFragmentManager(), RecordAudioDialogFragment.class.getSimpleName());
        dialog.setOnCancelListener(new RecordAudioDialogFragment.OnAudioCancelListener() {
            @Override
            public void onCancel() {
                // Cancelling just closes the dialog; nothing is uploaded.
                dialog.dismiss();
            }
        });
        dialog.setOnCompleListener(new RecordAudioDialogFragment.onCompleListener() {
            @Override
            public void onComplete(int status, String audioPath) {
                // The status argument is not checked, and an empty path is stopped by
                // uploadAudio's own check.
                uploadAudio(audioPath);
            }
        });
    }

}
