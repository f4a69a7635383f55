/*
 * Shows the about screen: a title bar with a back arrow, the app's version name, and two rows that
 * each open an in-app web page through the router. onCreate binds the annotated views and click
 * handler, and onViewClicked sends each of the three clickable views to its action.
 */
package com.galnotix.xyapp.ui.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.BaseActivity;

import unnamed.AppUtils2;
import com.alibaba.android.arouter.launcher.ARouter;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.tv_version)
    public TextView tvVersion;
    @BindView(R.id.ll_xieyi)
    public LinearLayout llXieyi;
    @BindView(R.id.ll_yinsi)
    public LinearLayout llYinsi;

    @Override
    public int getLayoutId() {
        return R.layout.activity_aboutwe;
    }

    @Override
    public void initView() {
        tvTopTitle.setText("关于我们");
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        // The version text comes from AppUtils2, with this activity passed as the context.
        tvVersion.setText(AppUtils2.getVersionName(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate. It fills the @BindView fields and wires the @OnClick
        // ids to onViewClicked.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_top_back, R.id.ll_xieyi, R.id.ll_yinsi})
    public void onViewClicked(View view) {
        // Only the three ids listed in @OnClick reach this method, so the default branch does
        // nothing.
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.ll_xieyi:
                // Both rows build the same route and differ only in the "title" and "web_url"
                // extras. navigation() then starts the target screen.
                ARouter.getInstance().build("/ui/WebActivity")
                        .withString("title","用户协议")
                        .withString("web_url","https://www.app.example/agreement/user_agree.html")
                        .navigation();
                break;
            case R.id.ll_yinsi:
                ARouter.getInstance().build("/ui/WebActivity")
                        .withString("title","隐私协议")
                        .withString("web_url","https://www.app.example/agreement/hide_agree.html")
                        .navigation();
                break;
            default:
                break;
        }
    }
}
