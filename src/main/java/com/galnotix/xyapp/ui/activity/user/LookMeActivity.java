/*
 * Shows two pages of FgVisterData, created with 1 and 2, in a ViewPager linked to a sliding tab
 * bar, with a back arrow that finishes the activity. The titles list and the fragment list are
 * built in matching order and handed to the inner adapter, which indexes both by position.
 * updateVisitorCount writes totals into the header text. The LoginView callbacks are all empty
 * here.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.galnotix.xyapp.ui.fragment.FgVisterData;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccountPresenter;
import androidx.fragment.app.FragmentPagerAdapter;
import unnamed.LoginView;
import androidx.fragment.app.FragmentManager;

@Route(path = "/ui/user/LookMeActivity")
public class LookMeActivity extends BaseMvpActivity<AccountPresenter> implements LoginView {

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tab_layout)
    public SlidingScaleTabLayout tabLayout;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    @BindView(R.id.tv_user_num)
    public TextView tvUserNum;
    public FgVisterData visitorsFragment;
    public FgVisterData visitedFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lookme_layout;
    }


    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> data) {

    }

    @Override
    public void onStringResult(BaseObjectBean<String> data) {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void initView() {
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);
        // Both lists must keep the same length and order. getPageTitle reads titles at the same
        // index that getItem reads fragments, so a missing title would throw for that page.
        List<Fragment> mFragments = new ArrayList<>();
        List<String> dataList = new ArrayList<>();
        dataList.add("谁看过我");
        dataList.add("我看过谁");
        visitorsFragment = FgVisterData.newInstance(1);
        visitedFragment = FgVisterData.newInstance(2);
        mFragments.add(visitorsFragment);
        mFragments.add(visitedFragment);
        viewpager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), mFragments, dataList));
        // There are only two pages, so a limit of 2 also keeps the page that is not showing alive.
        viewpager.setOffscreenPageLimit(2);
        tabLayout.setViewPager(viewpager);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    @OnClick(R.id.iv_top_back)
    public void onViewClicked() {
        finish();
    }


    /**
     * With 120 and 5 the header shows a total of 120 and 5 for today on one line. The null check
     * skips the update once unbind has cleared the view.
     */
    public void updateVisitorCount(int totalVisitCount, int todayVisitCount) {
        if (tvUserNum != null) {
            tvUserNum.setText("总访问人数：" + totalVisitCount + "    今日访问人数：" + todayVisitCount);
        }
    }

    /**
     * Counts pages from fragments, so titles needs at least as many entries.
     */
    public class FragmentTabAdapter extends FragmentPagerAdapter {

        public List<String> titles;
        public List<Fragment> fragments;

        public FragmentTabAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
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
}
