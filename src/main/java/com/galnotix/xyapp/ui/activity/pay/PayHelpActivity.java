/*
 * Shows a static message screen whose back icon closes it and whose button opens an in-app web
 * page titled for feedback through the router. Its presenter callbacks are all empty, so the
 * screen does nothing beyond these two clicks.
 */
package com.galnotix.xyapp.ui.activity.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.BaseMvpActivity;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseObjectBean;

import java.util.List;

import unnamed.MailListPresenter;
import unnamed.MailListView;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The route path lets other screens open this activity through ARouter by name.
 */
@Route(path = "/ui/pay/PayHelpActivity")
public class PayHelpActivity extends BaseMvpActivity<MailListPresenter> implements MailListView {

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.btn_backf)
    public Button btnBackf;

    @Override
    public int getLayoutId() {
        return R.layout.activity_payhelp;
    }

    @Override
    public void initView() {
        tvTopTitle.setText("留言");
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the bound fields and links onViewClicked to the back icon and the button.
        ButterKnife.bind(this);
    }

    @Override
    public void onBaseResult(BaseObjectBean<BaseBean> data) {

    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> data) {

    }

    @Override
    public void onError(String ex) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    /**
     * The two ids are told apart by view id, because the binding class sends every click here.
     */
    @OnClick({R.id.iv_top_back, R.id.btn_backf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.btn_backf:
                // The web screen receives its address and title as string extras named "web_url"
                // and "title".
                ARouter.getInstance().build("/ui/WebActivity")
                        .withString("web_url", "https://app.example/h5/Contact")
                        .withString("title", "问题反馈")
                        .navigation();
                break;
        }
    }
}
