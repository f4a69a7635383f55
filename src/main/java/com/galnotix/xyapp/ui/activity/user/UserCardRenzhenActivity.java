/*
 * Collects a real name, an ID number and a photo of the hand-held ID card, and submits them for
 * identity checking. The photo goes through the gallery picker with request code 188, then
 * onActivityResult, then an upload through UpLoadUtils. The upload callback stores the returned
 * URL, bucket and key in fields that the submit case reads. Submit requires a non-empty name,
 * number and URL. It signs the user id with the name, adds the token and id from
 * SpUtils.getLoginBean, and calls verifyCard. onLoginResult handles only tag 62: status 200 closes
 * the screen, and anything else shows the server message.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.luck.picture.lib.PictureSelector;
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
import unnamed.GlideImageEngine;
import unnamed.LoginView;
import unnamed.SignUtils;
import unnamed.SpUtils;
import io.reactivex.rxjava3.functions.Consumer;

import utils.qiniu.QinNiusYunUtils;
import utils.qiniu.UploadFileInfo;
import utils.qiniu.util.UpLoadUtils;

/**
 * Identity verification form with name, ID number and a hand-held ID photo. It submits through
 * AccountPresenter and reports back through onLoginResult.
 */
public class UserCardRenzhenActivity extends BaseMvpActivity<AccountPresenter> implements LoginView {

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.iv_top_right_icon)
    public ImageView ivTopRightIcon;
    @BindView(R.id.et_user_name)
    public EditText etUserName;
    @BindView(R.id.et_user_card_num)
    public EditText etUserCardNum;
    @BindView(R.id.giv_user_card_pic)
    public GlideImageView givUserCardPic;
    @BindView(R.id.btn_update_pic)
    public RoundTextView btnUpdatePic;
    @BindView(R.id.btn_submit)
    public RoundTextView btnSubmit;

    /**
     * Uploaded photo URL. It stays null until an upload callback returns at least one file, and
     * submit is refused while it is empty.
     */
    public String cardImagePath;
    /**
     * Bucket and key of the same upload, sent alongside the URL.
     */
    public String cardImageBucket;
    public String cardImageKey;
    /**
     * Saved login data loaded in initView. Submit reads its user id and token, so initView must
     * run before any submit.
     */
    public LoginBean userInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_usercardrenzhen;
    }

    @Override
    public void initView() {
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        tvTopTitle.setText("身份认证");
        userInfo = SpUtils.getLoginBean();
        presenter = new AccountPresenter();
        presenter.attachView(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onError(String message) {
    }

    @OnClick({R.id.iv_top_back, R.id.tv_top_right, R.id.btn_update_pic, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.btn_update_pic:
                //上传图片
                openPictureSelector();
                break;
            case R.id.btn_submit:
                // The checks run in order: name, ID number, photo. Only the first missing item is
                // reported.
                if(TextUtils.isEmpty(etUserName.getText())){
                    showToast("请输入真实姓名");
                    return;
                }
                if(TextUtils.isEmpty(etUserCardNum.getText())){
                    showToast("请输入身份证号码");
                    return;
                }
                if(TextUtils.isEmpty(cardImagePath)){
                    showToast("请上传手持身份证照");
                    return;
                }
                BaseModel model = new BaseModel();
                model.setCardImg(cardImagePath);
                model.setCardImgBucket(cardImageBucket);
                model.setCardImgKey(cardImageKey);
                model.setCardNum(etUserCardNum.getText().toString());
                model.setName(etUserName.getText().toString());
                // The signature input is the user id followed by the entered name, so id 15 and
                // name Li give 15Li.
                model.setSign(SignUtils.sign(userInfo.getAppUser().getId()+etUserName.getText()));
                model.setToken(userInfo.getAppUser().getToken());
                model.setUserId(userInfo.getAppUser().getId());
                presenter.verifyCard(model);
                break;
        }
    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> result) {
        // A null title means the views were unbound, so a late reply is ignored. Replies with any
        // other tag are also ignored.
        if(tvTopTitle ==null) return;
        if(result ==null) return;
        if(result.getTag() ==62){
            if(result.getStatus() ==200) {
                showToast("提交成功");
                finish();
            }else {
                showToast(result.getMsg());
            }
        }
    }
    //选择图片
    public void openPictureSelector(){
        // Opens a gallery limited to images, with one item at a time and compression on. The
        // request code 188 must match the check in onActivityResult.
        PictureSelector.create(UserCardRenzhenActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideImageEngine.getInstance())
                .maxSelectNum(1)
                .isCompress(true)
                .forResult(188);//结果回调onActivityResult
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return of request 188 with data is handled. Cancelling the picker
        // keeps the earlier photo and fields.
        if (resultCode != RESULT_OK || requestCode != 188 || data == null) {
            return;
        }
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        ArrayList<String> paths = new ArrayList<>();
        // maxSelectNum(1) leaves a single item. Its compressed path is used when non-empty;
        // otherwise its real path is used.
        paths.add(!TextUtils.isEmpty(selectList.get(0).getCompressPath()) ? selectList.get(0).getCompressPath() : selectList.get(0).getRealPath());
        // Uploads the single path with the QinNiusYunUtils.ICON setting. The consumer receives one
        // info entry per stored file.
        UpLoadUtils.uploadImages(this, QinNiusYunUtils.ICON, paths, new Consumer<List<UploadFileInfo<String>>>() {
            @Override
            public void accept(List<UploadFileInfo<String>> fileInfos) throws Exception {
                // An empty result leaves the previous URL, bucket and key in place, so submit
                // still uses the last successful upload.
                if (fileInfos.size() == 0) return;
                cardImagePath = fileInfos.get(0).getUrl();
                cardImageBucket = fileInfos.get(0).getBucket();
                cardImageKey = fileInfos.get(0).getKey();
                givUserCardPic.c(cardImagePath);
            }
        });
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> result) {

    }

    @Override
    public void onStringResult(BaseObjectBean<String> result) {

    }
}
