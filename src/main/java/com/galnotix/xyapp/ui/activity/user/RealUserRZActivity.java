/*
 * Lets a logged-in user submit a photo for real-person verification, and opens a face liveness
 * screen when the server accepts it. Tapping the photo view or the submit button opens a gallery
 * picker for one compressed image. onActivityResult hands the chosen media to uploadImages, which
 * uploads the file. In the upload callback it builds a signed BaseModel from the upload key,
 * bucket and URL and the stored user, then calls presenter.submitRealName. The reply comes back
 * through onLoginResult. initView must run first, because the upload callback uses both the
 * presenter and the stored loginBean it sets.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.BaseMvpActivity;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseModel;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.LoginBean;
import com.sunfusheng.GlideImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccountPresenter;
import unnamed.AppUtils2;
import unnamed.DialogManager;
import unnamed.GlideImageEngine;
import unnamed.LoginView;
import io.reactivex.rxjava3.functions.Consumer;
import unnamed.SignUtils;
import unnamed.SpUtils;

import utils.qiniu.QinNiusYunUtils;
import utils.qiniu.UploadFileInfo;
import utils.qiniu.util.UpLoadUtils;

@Route(path = "/ui/user/RealUserRZActivity")
public class RealUserRZActivity extends BaseMvpActivity<AccountPresenter> implements LoginView {


    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.iv_pic_view)
    public GlideImageView ivPicView;
    @BindView(R.id.tv_error_msg)
    public TextView tvErrorMsg;
    @BindView(R.id.tv_sub_rz)
    public TextView tvSubRz;
    /**
     * User loaded from SpUtils in initView; the upload callback reads its id and token, so it must
     * be set before a photo is submitted.
     */
    public LoginBean loginBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_realuser_rz;
    }

    @Override
    public void onLoginResult(final BaseObjectBean<LoginBean> loginBean) {
        // The binding's unbind sets the title view to null, so a response that arrives after the
        // views are released is dropped here.
        if (tvTopTitle == null || loginBean == null) return;
        // Toast, dialog and navigation are posted to the UI thread because this callback is not
        // assumed to run on it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only responses tagged 44 are handled. Inside run, loginBean is the response
                // parameter, which shadows the stored-user field of the same name.
                if (loginBean.getTag() == 44) {
                    if (loginBean.getStatus() == 200) {
                        //认证成功
                        showToast("照片识别成功");
                        // Records a flag in SpUtils first, then replaces this screen with the
                        // liveness screen, so back does not return here.
                        SpUtils.putString("renzheng_tag_new", "ishome");
                        startActivity(new Intent(RealUserRZActivity.this, FaceLivenessExpActivity.class));
                        finish();
                    } else {
                        // On any status other than 200, the server message is shown in a tip
                        // dialog and the user stays here to pick another photo.
                        DialogManager.getInstance().showTipDialog(RealUserRZActivity.this, loginBean.getMsg(), "知道了");
                    }

                }
            }
        });

    }

    @Override
    public void onStringResult(BaseObjectBean<String> loginBean) {

    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> loginBean) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Closes the dialog that the upload callback shows before submitRealName.
        AppUtils2.dismissProgressDialog();
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void initView() {
        loginBean = SpUtils.getLoginBean();
        tvTopTitle.setText("真人认证");
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);

        // The presenter is attached to this activity so its results reach onLoginResult.
        presenter = new AccountPresenter();
        presenter.attachView(this);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, and a null intent also returns
        // without uploading.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                if (data == null) {
                    return;
                }
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                uploadImages(selectList);
            }
        }

    }

    /**
     * The photo view and the submit button both open the same picker; the submit button does not
     * resend an earlier photo.
     */
    @OnClick({R.id.iv_top_back, R.id.iv_pic_view, R.id.tv_sub_rz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.iv_pic_view:
                //选择照片
                openGallery4();
                break;
            case R.id.tv_sub_rz:
                openGallery4();
                break;
            default:
        }
    }

    /**
     * 选择照片
     */
    public void openGallery4() {
        // maxSelectNum(1) limits the pick to one image, which matches uploadImages reading only
        // the first upload result.
        PictureSelector.create(RealUserRZActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideImageEngine.getInstance())
                .maxSelectNum(1)
                .isCompress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 上传文件
     *
     * @param list
     */
    public final void uploadImages(List<LocalMedia> list) {

        // Picks one local path per item, by preference the compressed file, then the Android Q
        // copy, then the real path. For example, an item with an empty compress path and an
        // Android Q path of /cache/a.jpg contributes /cache/a.jpg. A null list gives an empty path
        // list, which is still passed to the uploader.
        ArrayList<String> paths = new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (!TextUtils.isEmpty(list.get(i).getCompressPath())) {
                    paths.add(list.get(i).getCompressPath());
                } else if (!TextUtils.isEmpty(list.get(i).getAndroidQToPath())) {
                    paths.add(list.get(i).getAndroidQToPath());
                } else {
                    paths.add(list.get(i).getRealPath());
                }
            }
        }

        UpLoadUtils.uploadImages(RealUserRZActivity.this,
                QinNiusYunUtils.ICON,
                paths, new Consumer<List<UploadFileInfo<String>>>() {
                    @Override
                    public void accept(List<UploadFileInfo<String>> uploadFileInfos) throws Exception {
                        // No uploaded file means nothing to submit.
                        if (uploadFileInfos.size() == 0) return;
                        UploadFileInfo uploadFileInfo = uploadFileInfos.get(0);
                        // The signature input is key, user id, bucket and URL joined in that
                        // order; changing the order or the fields changes the sign sent with the
                        // model.
                        String sign = SignUtils.sign(uploadFileInfo.getKey() +
                                loginBean.getAppUser().getId() + uploadFileInfo.getBucket() + uploadFileInfo.getUrl());
                        BaseModel model = new BaseModel();
                        model.setSign(sign);
                        model.setImageAddr(uploadFileInfo.getUrl());
                        model.setImageBucket(uploadFileInfo.getBucket());
                        model.setImageKey(uploadFileInfo.getKey());
                        model.setToken(loginBean.getAppUser().getToken());
                        model.setUserId(loginBean.getAppUser().getId());
                        ivPicView.c(uploadFileInfo.getUrl());
                        // The dialog stays up until hideLoading runs; the server result arrives in
                        // onLoginResult.
                        AppUtils2.showLoadingDialogWithMessage(RealUserRZActivity.this, "照片分析中...");
                        presenter.submitRealName(model);
                    }
                });

    }
}
