/*
 * Shows a system-message conversation screen. initView reads targetId and title from the launching
 * intent's data URI and puts the title in the header. It then shows the back icon and registers a
 * conversation click listener built with conversationType. Finally it hides the view with id
 * rc_extension if the layout contains one. The UserView callbacks are empty, so presenter results
 * are ignored, and the back icon only finishes the activity.
 */
package com.galnotix.xyapp.ui.activity.rongyun;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.BaseMvpActivity;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.LoginBean;

import io.rong.imkit.RongIM;

import java.util.List;

import unnamed.AccountPresenter;
import unnamed.ConversationListener;
import unnamed.UserView;

/**
 * 系统消息
 */
public class SysChartActivity extends BaseMvpActivity<AccountPresenter> implements UserView {


    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;

    public String title;
    /**
     * Passed unchanged to ConversationListener when the click listener is registered.
     */
    public String conversationType = "2";

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(SysChartActivity.this);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // The intent must carry a data URI, since getData() is used without a null check. A
        // missing query parameter comes back as null.
        String targetId = intent.getData().getQueryParameter("targetId");
        title = intent.getData().getQueryParameter("title");

        // A null title from the URI leaves the header text empty.
        tvTopTitle.setText(title);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);

        // 融云监听
        RongIM.setConversationClickListener(new ConversationListener(conversationType));


        // Found by id rather than bound, and the null check lets the screen work with layouts that
        // lack this view.
        View view = findViewById(R.id.rc_extension);
        if (view != null) {

            view.setVisibility(View.GONE);
        }
    }

    /**
     * Errors and loading changes from the presenter have no effect on this screen.
     */
    @Override
    public void onError(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> baseObjectBean) {

    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> baseObjectBean) {

    }

    @Override
    public void onStringResult(BaseObjectBean<String> baseObjectBean) {

    }

    @OnClick(R.id.iv_top_back)
    public void onViewClicked() {
        finish();
    }
}
