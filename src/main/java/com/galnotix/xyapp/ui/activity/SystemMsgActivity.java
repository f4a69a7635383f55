/*
 * Message notice screen with two tabs, system and comments, paged by a ViewPager under a
 * SlidingScaleTabLayout. initView builds matching lists of titles and fragments, hands them to the
 * inner PageAdapter, and links the tab strip to the pager. ButterKnife binds the views in
 * onCreate, and the back icon closes the screen. The LoginView presenter callbacks and the loading
 * hooks are left empty.
 */
package com.galnotix.xyapp.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingScaleTabLayout;
import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.BaseMvpActivity;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.LoginBean;
import com.galnotix.xyapp.ui.fragment.FgCommentMsg;
import com.galnotix.xyapp.ui.fragment.FgSystemMessage;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccountPresenter;
import androidx.fragment.app.FragmentManager;
import unnamed.LoginView;
import unnamed.SpUtils;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Desc:消息通知
 */
@Route(path = "/ui/SystemMsgActivity")
public class SystemMsgActivity extends BaseMvpActivity<AccountPresenter> implements LoginView {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tab_layout)
    public SlidingScaleTabLayout tabLayout;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;

    /**
     * Both page fragments stay referenced so the activity can reach them after setup.
     */
    public FgSystemMessage systemMessageFragment;
    public FgCommentMsg commentFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sysmessage;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the back icon click through
        // SystemMsgActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> bean) {

    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> listBaseObjectBean) {

    }

    @Override
    public void onStringResult(BaseObjectBean<String> listBaseObjectBean) {

    }

    /**
     * Serves pages from fixed lists. Fragments and titles are matched by index, so both lists must
     * be the same length or getPageTitle can throw IndexOutOfBoundsException.
     */
    public class PageAdapter extends FragmentPagerAdapter {

        public List<Fragment> fragments;
        public List<String> titles;

        public PageAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    @Override
    public void initView() {
        SpUtils.getLoginBean();

        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();

        // Title order must follow the fragment order added below: index 0 is system, index 1 is
        // comment.
        titles.add("系统");
        titles.add("评论");

        systemMessageFragment = FgSystemMessage.newInstance(1);
        commentFragment = FgCommentMsg.newInstance(2);

        fragments.add(systemMessageFragment);
        fragments.add(commentFragment);
        SystemMsgActivity.PageAdapter pageAdapter = new SystemMsgActivity.PageAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(pageAdapter);
        // A limit of 2 with only two pages keeps both fragments alive when switching tabs, so
        // neither is torn down and rebuilt.
        viewpager.setOffscreenPageLimit(2);
        // Runs after setAdapter because the tab strip takes its tabs from the adapter set just
        // above.
        tabLayout.setViewPager(viewpager);
    }

}
