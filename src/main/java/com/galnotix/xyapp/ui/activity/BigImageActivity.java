/*
 * Shows one image full screen. start puts the URL in the image_url extra and opens this screen
 * with a shared element transition from the tapped view, and initView hands that URL to ivImage.
 * Tapping the image or tv_btn, or pressing back, closes the screen with finishAfterTransition so
 * the transition can run in reverse.
 */
package com.galnotix.xyapp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.BaseActivity;
import com.sunfusheng.GlideImageView;

public class BigImageActivity extends BaseActivity {

    @BindView(R.id.iv_image)
    public GlideImageView ivImage;
    @BindView(R.id.tv_tvdesc)
    public TextView tvTvdesc;
    @BindView(R.id.tv_btn)
    public TextView tvBtn;

    public static void start(Activity activity, String url, View imageView) {
        Intent intent = new Intent(activity, BigImageActivity.class);
        intent.putExtra("image_url", url);
        // The shared element is matched by the name bigImage, so the view that receives it in this
        // screen's layout needs the same transition name.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, imageView, "bigImage");
        activity.startActivity(intent, options.toBundle());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //View绑定
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bigimage_layout;
    }

    @Override
    public void initView() {
        String stringExtra = getIntent().getStringExtra("image_url");
        // A missing or empty extra skips loading and leaves ivImage as the layout defines it.
        if (!TextUtils.isEmpty(stringExtra)) {
            ivImage.c("" + stringExtra);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishAfterTransition();
    }

    @OnClick({R.id.iv_image, R.id.tv_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn:
            case R.id.iv_image:
                finishAfterTransition();
                break;
        }
    }


}
