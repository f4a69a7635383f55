/*
 * Hosts a three-tab pager of FgMyFriend pages. initView builds the tab titles and the fragments
 * for types 2, 3 and 4 in matching order, hands both lists to TabPagerAdapter on the child
 * fragment manager, and links the SlidingScaleTabLayout to the pager so tabs and pages stay in
 * step. The MailListView callbacks are empty, so presenter results do not change this screen.
 */
package com.galnotix.xyapp.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.galnotix.xyapp.R;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseObjectBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseMvpFragment;
import unnamed.MailListPresenter;
import unnamed.MailListView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class FgMailList extends BaseMvpFragment<MailListPresenter> implements MailListView {
    @BindView(R.id.tab_layout)
    public SlidingScaleTabLayout tabLayout;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    public FgMyFriend tabFragmentFirst;
    public FgMyFriend tabFragmentSecond;
    public FgMyFriend tabFragmentThird;


    @Override
    public int getLayoutId() {
        return R.layout.fg_mail_list;
    }


    public static FgMailList newInstance(int pageType) {
        Bundle args = new Bundle();
        args.putInt("pageType", pageType);
        FgMailList fragment = new FgMailList();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View view) {
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add("关注");
        titles.add("粉丝");
        titles.add("黑名单");
        // The instance for type 1 is created but not shown in a tab
        FgMyFriend.newInstance(1);
        // Title index i labels fragmentList index i, so type 2 sits under the first title, 3 under
        // the second and 4 under the third.
        tabFragmentFirst = FgMyFriend.newInstance(2);
        tabFragmentSecond = FgMyFriend.newInstance(3);
        tabFragmentThird = FgMyFriend.newInstance(4);
        fragmentList.add(tabFragmentFirst);
        fragmentList.add(tabFragmentSecond);
        fragmentList.add(tabFragmentThird);

        // getChildFragmentManager ties the page fragments to this fragment rather than to the
        // activity.
        viewpager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), fragmentList, titles));
        // With three pages, a limit of 3 keeps every page attached whichever tab is selected.
        viewpager.setOffscreenPageLimit(3);

        tabLayout.setViewPager(viewpager);//tab_Layout关联viewpager

    }



    /**
     * Serves pages and titles from two parallel lists by position. getCount follows items, so
     * titles must have at least as many entries or getPageTitle throws for the extra positions.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public List<Fragment> items;
        public List<String> titles;

        public TabPagerAdapter(FragmentManager fm, List<Fragment> items, List<String> titles) {
            super(fm);
            this.items = items;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return items.get(position);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    @Override
    public void onBaseResult(BaseObjectBean<BaseBean> baseObjectBean) {

    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> baseObjectBean) {

    }

    @Override
    public void onError(String str) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
