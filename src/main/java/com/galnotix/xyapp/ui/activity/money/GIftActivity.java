/*
 * Shows a gift-shop screen with two tabbed gift lists and the signed-in user's diamond balance.
 * initView builds both list pages, hands them with their tab titles to the inner pager adapter,
 * and links the tab strip to the pager. It also reads the login data that onResume uses later to
 * refresh the balance. The only actions are going back and opening another screen by router path
 * from the recharge button.
 */
package com.galnotix.xyapp.ui.activity.money;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.BaseMvpActivity;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.LoginBean;
import com.galnotix.xyapp.ui.fragment.FgGiftData;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccountPresenter;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.SpUtils;
import unnamed.UserView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

//礼物商城
public class GIftActivity extends BaseMvpActivity<AccountPresenter> implements UserView {

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.tab_layout)
    public SlidingScaleTabLayout tabLayout;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    @BindView(R.id.tv_diamand_num)
    public TextView tvDiamandNum;
    @BindView(R.id.btn_recharge)
    public Button btnRecharge;
    /**
     * Read once in initView and kept for the life of the screen, so onResume shows whatever
     * balance this same object holds and does not read the login data again.
     */
    public LoginBean loginUser;

    /**
     * Both pages are created by the same factory and differ only in the int argument passed to it.
     */
    public FgGiftData allGiftFragment;
    public FgGiftData memberGiftFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gift_maill_layout;
    }

    @Override
    public void initView() {
        tvTopTitle.setText("礼物商城");
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);

        // fragments and titles are filled in the same order, so index 0 is the first tab and index
        // 1 is the second, and the adapter reads both lists by the same position.
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("会员");

        allGiftFragment = FgGiftData.newInstance(1);
        memberGiftFragment = FgGiftData.newInstance(3);
        fragments.add(allGiftFragment);
        fragments.add(memberGiftFragment);
        GiftPagerAdapter mAdapter = new GiftPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(mAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive while the user switches
        // tabs, so neither list is rebuilt.
        viewpager.setOffscreenPageLimit(2);
        // The adapter is set on the pager before this call because the tab strip builds its tabs
        // from the pager's pages and their titles.
        tabLayout.setViewPager(viewpager);

        loginUser = SpUtils.getLoginBean();
        // Appending "" turns the count into text. If the count is numeric, passing it directly
        // would pick the setText overload that takes a resource id.
        tvDiamandNum.setText(loginUser.getAppUser().getDiamondNum() + "");

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and links the @OnClick method to its views.
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the balance update from initView each time the screen returns to the front.
        tvDiamandNum.setText(loginUser.getAppUser().getDiamondNum() + "");
    }

    /**
     * tv_top_right is wired to this handler but has no case, so tapping it does nothing.
     */
    @OnClick({R.id.iv_top_back, R.id.tv_top_right, R.id.btn_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.btn_recharge:
                ARouter.getInstance().build("/ui/user/GifListActivity").navigation();
                break;
        }
    }

    /**
     * The UserView callbacks are empty because this screen makes no presenter requests of its own.
     */
    @Override
    public void onError(String ex) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> data) {

    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> data) {

    }

    @Override
    public void onStringResult(BaseObjectBean<String> data) {

    }

    /**
     * Serves pages and tab titles from two lists by position. The page count comes from fragments
     * alone, so titles needs at least as many entries as fragments, or getPageTitle will throw.
     */
    public class GiftPagerAdapter extends FragmentPagerAdapter {

        public List<Fragment> fragments;
        public List<String> titles;

        public GiftPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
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
