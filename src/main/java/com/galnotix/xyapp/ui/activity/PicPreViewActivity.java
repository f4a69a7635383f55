/*
 * Shows six buttons; the image button opens the PictureSelector gallery limited to images, using
 * the Glide-based image engine and request code 188. The other five ids reach the switch in
 * onViewClicked and match no case. The class is registered with ARouter under the path on its
 * annotation, so it can be opened by that path.
 */
package com.galnotix.xyapp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.BaseActivity;

import unnamed.GlideImageEngine;

@Route(path = "/ui/PicPreViewActivity")
public class PicPreViewActivity extends BaseActivity {
    @BindView(R.id.image)
    public Button image;
    @BindView(R.id.video)
    public Button video;
    @BindView(R.id.previewPic)
    public Button previewPic;
    @BindView(R.id.previewVideo)
    public Button previewVideo;
    @BindView(R.id.voice)
    public Button voice;
    @BindView(R.id.take)
    public Button take;

    @Override
    public void initView() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_piv_preview;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @OnClick({R.id.image, R.id.video, R.id.previewPic, R.id.previewVideo, R.id.voice, R.id.take})
    public void onViewClicked(View view) {
        // Only the image id has a case; the other ids bound by @OnClick fall through with no
        // action.
        switch (view.getId()) {
            case R.id.image:
                openPictureSelector();
                break;
        }
    }

    public void openPictureSelector() {

        // The gallery result comes back to onActivityResult with requestCode 188, and that method
        // only passes it to super.
        PictureSelector.create(PicPreViewActivity.this)
                .openGallery(PictureMimeType.ofImage())//媒体资源类型
                .loadImageEngine(GlideImageEngine.getInstance())//加载图片
                .forResult(188);
    }

}
