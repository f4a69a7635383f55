/*
 * Feedback screen that collects a text message and one to three screenshots, uploads the images,
 * then submits the text and the image URLs through the presenter. Images are picked with
 * PictureSelector under request code 188, held in selectedMedia and shown by ImageAdapter, whose
 * add, preview and delete callbacks call back into this activity. Submitting requires text and at
 * least one image. uploadImagesAndSubmit uploads the local paths and stores the returned file info
 * in uploadedFiles, and buildFeedbackModel reads that list to fill the request, whose reply
 * arrives in onLoginResult. Unsent text is kept as a draft under the FEEDCONTENTKEY preference,
 * restored in initView, and saved or cleared on leaving.
 */
package com.galnotix.xyapp.ui.activity.setting;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.galnotix.xyapp.R;
import com.galnotix.xyapp.adapter.ImageAdapter;
import com.galnotix.xyapp.base.BaseMvpActivity;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseModel;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.LoginBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccountPresenter;
import unnamed.AppUtils2;
import unnamed.GlideImageEngine;
import unnamed.LoginView;
import unnamed.SignUtils;
import unnamed.SpUtils;

import utils.qiniu.QinNiusYunUtils;
import utils.qiniu.UploadFileInfo;
import utils.qiniu.util.UpLoadUtils;

/**
 * 意见反馈
 */

public class ProposalActivity extends BaseMvpActivity<AccountPresenter> implements LoginView {


    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.tv_content)
    public EditText tvContent;
    @BindView(R.id.gv_image)
    public GridView gvImage;  // 用于展示保存照片的GirdView
    @BindView(R.id.btn_submit)
    public Button btnSubmit;
    /**
     * Cached login read in initView; buildFeedbackModel takes the user id, token, nickname and
     * phone number from it.
     */
    public LoginBean loginBean;

    public List<LocalMedia> selectedMedia; // 记录已选择的照片地址
    public ImageAdapter imageAdapter; // 展示照片的GirdView的适配器

    //已上传的文件
    public List<UploadFileInfo<String>> uploadedFiles;

    @Override
    public int getLayoutId() {
        return R.layout.activity_proposal_layout;
    }

    @Override
    public void initView() {
        tvTopTitle.setText("意见反馈");
        tvTopRight.setText("退款申请");
        // A saved draft is put back into the text field.
        if(SpUtils.get("FEEDCONTENTKEY","")!=null){
            tvContent.setText(SpUtils.get("FEEDCONTENTKEY","").toString());
        }
        tvTopRight.setTextColor(Color.parseColor("#333333"));
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        loginBean = SpUtils.getLoginBean();
        presenter = new AccountPresenter();
        presenter.attachView(this);
        selectedMedia = new ArrayList<>();
        imageAdapter = new ImageAdapter(this, selectedMedia, 0);
        // This limit of 3 matches maxSelectNum in openGallery2, so the grid and the picker agree
        // on the cap.
        imageAdapter.setMaxCount(3);
        imageAdapter.setData(selectedMedia);
        imageAdapter.setOnAddClickListener(new ImageAdapter.OnAddClickListener() {
            @Override
            public void onAddClick() {
                openGallery2();
            }
        });
        imageAdapter.setOnPreviewListener(new ImageAdapter.OnPreviewListener() {
            @Override
            public void onPreview(int position) {
                previewImage(position);
            }
        });
        imageAdapter.setOnDeleteListener(new ImageAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Removes the image from the current selectedMedia list, which onActivityResult
                // may have replaced, and hands that same list back to the adapter.
                selectedMedia.remove(position);
                imageAdapter.setData(selectedMedia);
            }
        });
        gvImage.setAdapter(imageAdapter);
    }

    /**
     * 打开相册选择图片
     */
    public void openGallery2() {
        // Passing selectedMedia as the selection data opens the picker with the current images
        // already selected, so its result stands for the whole selection rather than an addition
        // to it.
        PictureSelector.create(ProposalActivity.this)
                .openGallery(PictureMimeType.ofImage()) // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(GlideImageEngine.getInstance())
                .maxSelectNum(3) // 设置最大选择数量
                .selectionData(selectedMedia)
                .forResult(188);
    }

    /**
     * 预览图片
     *
     * @param position 点击照片的位置
     */
    public void previewImage(int position) {
        // Opens a full-screen preview of selectedMedia that starts at the tapped position.
        PictureSelector.create(ProposalActivity.this)
                .themeStyle(R.style.picture_default_style)//主题显示，具体颜色自定义，
                .isNotPreviewDownload(true)
                .imageEngine(GlideImageEngine.getInstance())
                .openExternalPreview(position, selectedMedia);
    }

    /**
     * 相册选择结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 188 and non-null data changes the selection;
        // a cancelled picker leaves the current images as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    if (data == null) {
                        return;
                    }
                    // 图片、视频、音频选择结果回调
                    List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                    // The picker's list replaces selectedMedia outright, so later deletes and
                    // uploads work on this new list.
                    selectedMedia = medias;
                    imageAdapter.setData(selectedMedia);
                    break;
            }
        }
    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> loginBean) {
        // Once the top-right view is null, the result is ignored.
        if (tvTopRight == null) return;

        // Status 200 means the feedback was accepted, so the draft is cleared and the screen
        // closes. Any other status is logged and its message shown, and a null result is dropped
        // silently.
        if(loginBean!=null&&loginBean.getStatus()==200){
            showToast("提交成功，我们将尽快处理！");
            SpUtils.put("FEEDCONTENTKEY", "");
            finish();
        }else {
            if (loginBean == null) return;
            AppUtils2.logFooter("msg===>"+loginBean.getMsg()+"code==>"+loginBean.getStatus());
            showToast(""+loginBean.getMsg());
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> loginBean) {

    }

    @Override
    public void onStringResult(BaseObjectBean<String> loginBean) {

    }

    @Override
    public void hideLoading() {
        AppUtils2.dismissProgressDialog();
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and click handlers to this activity.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_top_back,R.id.tv_top_right,R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                // The back arrow behaves like the system back key: an empty field closes at once,
                // and otherwise confirmSaveDraft asks first.
                if (TextUtils.isEmpty(tvContent.getText())) {
                    finish();
                } else {
                    confirmSaveDraft();
                }
                break;
            case R.id.tv_top_right:
                startActivity(new Intent(this, ReFunActivity.class));
                break;
            case R.id.btn_submit:
                // Text is checked before images, so when both are missing only the empty-text
                // message shows.
                if (TextUtils.isEmpty(tvContent.getText())) {
                    showToast("内容不能为空哦！");
                    return;
                }
                // The upload starts only when at least one image is selected.
                if (selectedMedia == null || selectedMedia.size() < 1) {
                    showToast("至少上传1张截图哦！");
                } else {
                    uploadImagesAndSubmit();
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // An empty field uses the default back handling; otherwise the draft prompt decides how
        // the screen closes.
        if (TextUtils.isEmpty(tvContent.getText())) {
            super.onBackPressed();
        } else {
            confirmSaveDraft();
        }
    }

    public final void confirmSaveDraft() {
        // A caller that reaches this with an empty field gets no dialog, and the screen stays
        // open.
        if (TextUtils.isEmpty(tvContent.getText())) {
            return;
        }
        // The left button clears any stored draft and the right button stores the current text as
        // the draft; both then finish the activity.
        AppUtils2.showTwoButtonDialog(this, "温馨提示", "是否保存编辑内容", "不保存", "保存",
                view -> {
                    SpUtils.put("FEEDCONTENTKEY", "");
                    finish();
                },
                view -> {
                    SpUtils.put("FEEDCONTENTKEY", tvContent.getText().toString());
                    finish();
                });
    }

    /**
     * 构建反馈参数
     */
    public final BaseModel buildFeedbackModel() {
        BaseModel baseModel = new BaseModel();
        baseModel.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
        baseModel.setToken(loginBean.getAppUser().getToken());
        baseModel.setContent(tvContent.getText().toString());
        baseModel.setInitiatorId(loginBean.getAppUser().getId());
        baseModel.setInitiatorName(loginBean.getAppUser().getNick());
        baseModel.setPhone(loginBean.getAppUser().getPhoneNum());

        // 放入上传成功的图片
        switch (uploadedFiles.size()) {
            case 1:
                baseModel.setImage1(uploadedFiles.get(0).getUrl());
                break;
            case 2:
                baseModel.setImage1(uploadedFiles.get(0).getUrl());
                baseModel.setImage2(uploadedFiles.get(1).getUrl());
                break;
            case 3:
                baseModel.setImage1(uploadedFiles.get(0).getUrl());
                baseModel.setImage2(uploadedFiles.get(1).getUrl());
                baseModel.setImage3(uploadedFiles.get(2).getUrl());
                break;
            default:
                break;
        }

        return baseModel;
    }

    /**
     * 上传图片并提交
     */
    public final void uploadImagesAndSubmit() {
        // Collects one local path per selected image, using the Android Q path when it is
        // non-empty and the real path otherwise.
        List<String> paths = new ArrayList<>();
        if (selectedMedia != null) {
            for (int i = 0; i < selectedMedia.size(); i++) {
                if (!TextUtils.isEmpty(selectedMedia.get(i).getAndroidQToPath())) {
                    paths.add(selectedMedia.get(i).getAndroidQToPath());
                } else {
                    paths.add(selectedMedia.get(i).getRealPath());
                }
            }
        }

        // An empty result list stops here with nothing submitted. Otherwise the file info is
        // stored first, because buildFeedbackModel reads uploadedFiles when the presenter request
        // is built.
        UpLoadUtils.uploadImages(this, QinNiusYunUtils.ICON, paths, fileInfos -> {
            if (fileInfos.size() == 0) return;
            //上传成功
            uploadedFiles = fileInfos;
            // 提交反馈
            presenter.submitFeedback(buildFeedbackModel());
        });
    }
}
