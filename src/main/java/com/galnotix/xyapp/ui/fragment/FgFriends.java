/*
 * Shows three paged user-list tabs, a horizontal strip of recommended users, a banner, a rotating
 * slogan and a province/city picker, and lets the user edit a greeting text. initView attaches the
 * MailListPresenter and fires the first requests. Results come back through onListResult (tag 10
 * is the recommended list, tag 11 is banners) and onBaseResult (tag 16 is a greeting update, tag
 * 17 is the greeting state). Pull-to-refresh and load-more on the outer refresh layout go to
 * whichever tab currentPage names. The static city string is state shared with every tab's
 * request; picking a city writes it and refreshes all three tabs.
 */
package com.galnotix.xyapp.ui.fragment;

import android.animation.Animator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.paradoxie.autoscrolltextview.VerticalTextview;
import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.BaseActivity;
import com.galnotix.xyapp.bean.BaseArrayBean;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseModel;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.Global;
import com.galnotix.xyapp.bean.LocationInfo;
import com.galnotix.xyapp.bean.LoginBean;
import com.galnotix.xyapp.ui.activity.user.SayHelloActivity;
import com.galnotix.xyapp.ui.activity.user.UserSeachActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils2;
import unnamed.AppUtils2;
import unnamed.BannerAdapter;
import unnamed.BaseDialog;
import unnamed.BaseMvpFragment;
import unnamed.BaseRecyclerAdapter;
import unnamed.CityAdapter;
import unnamed.DeviceUtils;
import unnamed.DialogManager;
import unnamed.DialogViewHolder;
import unnamed.HorizontalAdapter;
import unnamed.MailListPresenter;
import unnamed.MailListView;
import unnamed.MapNavigator;
import unnamed.OnClickListener;
import unnamed.ProvinceAdapter;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.SignUtils;
import unnamed.SpUtils;
import unnamed.ViewAnimUtils;

public class FgFriends extends BaseMvpFragment<MailListPresenter> implements MailListView {

    @BindView(R.id.tab_layout)
    SlidingScaleTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_home_sayhello)
    TextView tvHomeSayhello;
    @BindView(R.id.rcycler_horizontal)
    RecyclerView rcyclerHorizontal;
    @BindView(R.id.tv_recomment_tag)
    TextView tvRecommentTag;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tv_adress_friend)
    TextView tvAdressFriend; //切换地址
    @BindView(R.id.ll_addess_layout_pop)
    LinearLayout llAdressLayoutPop;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.v_adress_bg_c)
    View vAdressBgC; //弹窗背景
    @BindView(R.id.recycler_privnce_view)
    RecyclerView recyclerPrivnceView; //省市列表
    @BindView(R.id.recycler_city_view)
    RecyclerView recyclerCityView;
    @BindView(R.id.ll_address_layout)
    LinearLayout llAddressLayout; //最外层
    @BindView(R.id.home_banner)
    Banner homeBanner;
    @BindView(R.id.text)
    VerticalTextview text;

    /**
     * Empty means no city filter, and "全国" is stored as empty. It is static, so every
     * FgFriendsData instance reads the same value in its requests.
     */
    public static String city = "";
    /**
     * The three tab fragments are kept in fields so refresh, load-more and a city change can call
     * them directly instead of going through the pager adapter.
     */
    private FgFriendsData firstTabData;
    private FgFriendsData secondTabData;
    private FgFriendsData thirdTabData;


    /**
     * Holds an index from 0 to 2, changed only by the page-change listener. Its start value 0
     * matches the ViewPager's first page.
     */
    private int currentPage = 0; //代表当前选中页面
    LoginBean loginBean;


    /**
     * Holds the greeting confirmed by the server. pendingContent holds edited text until a tag 16
     * success copies it here, so a failed update leaves the old text in place.
     */
    String sayHelloContent = ""; //招呼内容
    String pendingContent = "";
    /**
     * Set from the tag 17 response, and set to 3 locally after a successful submit.
     * showEditSayHelloDialog picks its tip text from it.
     */
    int authState = 0; //审核状态 (2:审核未通过，3:审核中)
    /**
     * Counts location results that came back null. The first one opens location settings, and any
     * later one shows the explanation dialog instead.
     */
    int locationDenyCount; //当前用户是否拒绝了定位权限


    private HorizontalAdapter horizontalAdapter;
    private List<BaseBean> horizontalList;
    private List<BaseBean> bannerList;

    /**
     * Stores the type under "pageType" in the arguments, using the same key FgFriendsData reads.
     */
    public static FgFriends newInstance(int getType) {
        Bundle bundle = new Bundle();
        bundle.putInt("pageType", getType);
        FgFriends statisticsFg = new FgFriends();
        statisticsFg.setArguments(bundle);
        return statisticsFg;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_friends;
    }

    @Override
    public void initView(View view) {
        // The presenter must be attached before the refreshSayHelloState and requestRecommendList
        // calls below, because both use it.
        presenter = new MailListPresenter();
        presenter.attachView(this);
        loginBean = SpUtils.getLoginBean();
        // This one list instance is shared with the adapter. onListResult clears and refills it in
        // place and then notifies, so it must not be reassigned.
        horizontalList = new ArrayList<>();
        horizontalAdapter = new HorizontalAdapter(horizontalList);
        horizontalAdapter.setData(horizontalList);
        LinearLayoutManager linear = new LinearLayoutManager(getActivity());
        linear.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcyclerHorizontal.setLayoutManager(linear);
        recyclerPrivnceView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerCityView.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcyclerHorizontal.setAdapter(horizontalAdapter);
        // These two views are not in the @OnClick list, so they are wired to the same handler by
        // hand and pass through the same popup check.
        view.findViewById(R.id.tv_home_search).setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.tv_home_recommend).setOnClickListener(this::onViewClicked);

        List<Fragment> fragments = new ArrayList<>(); // 将要分页显示的View装入数组中
        List<String> fgFriendsTitles = new ArrayList<>(); // 每个页面的Title数据
        fgFriendsTitles.add("最新");
        fgFriendsTitles.add("附近");
        // The third tab's title depends on the user's sex: sex 1 gets "女神", and any other value,
        // or no login, gets "VIP".
        if (loginBean != null && loginBean.getAppUser().getSex() == 1) {
            fgFriendsTitles.add("女神");
        } else {
            fgFriendsTitles.add("VIP");
        }
        // Types 1, 2 and 3 are sent as the get type of each tab's requests. Their order must match
        // the titles above.
        firstTabData = FgFriendsData.newInstance(1);
        secondTabData = FgFriendsData.newInstance(2);
        thirdTabData = FgFriendsData.newInstance(3);

        fragments.add(firstTabData);
        fragments.add(secondTabData);
        fragments.add(thirdTabData);
        FgFriends.TabPagerAdapter pagerAdapter = new FgFriends.TabPagerAdapter(getChildFragmentManager(), fragments, fgFriendsTitles);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 3 keeps all three pages alive, so each tab's presenter exists when
        // refreshData or loadNextPage is called on a tab that is not visible.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                currentPage = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        if (loginBean != null) {
            if (loginBean.getAppUser().getSex() == 2) {
                tvHomeSayhello.setVisibility(View.GONE);
            }
        }
        // The first null location opens the settings screen directly, and later nulls show the
        // dialog. A located result requests the greeting state and banners again. The null check
        // on the bound view makes a callback that arrives after the views are gone do nothing.
        MapNavigator.getInstance().requestSingleLocation(1, new MapNavigator.LocationCallback() {
            @Override
            public void onLocated(LocationInfo info) {
                if (tvHomeSayhello == null)
                    return;
                if (info == null) {
                    if (locationDenyCount == 0) {
                        locationDenyCount++;
                        if (getActivity() != null) {
                            DeviceUtils.openLocationSettings(getActivity());
                        }
                    } else {
                        showLocationPermissionDialog();
                    }
                } else {
                    refreshSayHelloState();
                }
            }
        });
        initRefresh();
        // Requests the greeting state (answered as tag 17) and banners (tag 11) right away,
        // without waiting for the location callback.
        refreshSayHelloState(); //获取招呼状态

        horizontalAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Opens the tapped user's profile and passes their id under the key "targeId",
                // spelled as the receiving page expects.
                ARouter.getInstance().build("/ui/user/OtherInfoActivity").withString("targeId", horizontalList.get(position).getUserId()).navigation();
            }
        });
        // The recommended list is requested only when logged in, and its answer arrives in
        // onListResult as tag 10.
        if (loginBean != null) {
            BaseModel baseModel = new BaseModel();
            baseModel.setAppVersion(AppUtils2.getVersionName(getActivity()));
            baseModel.setMobile(2);
            baseModel.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
            baseModel.setUserId(loginBean.getAppUser().getId());
            baseModel.setToken(loginBean.getAppUser().getToken());
            presenter.requestRecommendList(baseModel);
        }

        initTextScroll();
    }

    /**
     * Builds one signed request model and uses it for two calls, the greeting info (tag 17) and
     * the banner list (tag 11). Without a stored login it sends nothing.
     */
    private void refreshSayHelloState() {
        if (loginBean == null) {
            return;
        }
        BaseModel baseModel = new BaseModel();
        baseModel.setUserId(loginBean.getAppUser().getId());
        baseModel.setAppUserId(loginBean.getAppUser().getId());
        baseModel.setMobile(2);
        baseModel.setToken(loginBean.getAppUser().getToken());
        baseModel.setAppVersion(AppUtils2.getVersionName(getActivity()));
        baseModel.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
        baseModel.setSysNum("5");
        presenter.getSayHelloInfo(baseModel);
        presenter.getBannerList(baseModel);
    }

    /**
     * The cancel button has no listener. The confirm button opens the system location source
     * settings with request code 1000.
     */
    public void showLocationPermissionDialog() {
        AppUtils2.showTwoButtonDialog(getActivity(), "温馨提示", "您之前拒绝了定位权限，需要您去手动开启才能使用哦", "取消", "去设置", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, 1000);
            }
        });
    }

    @OnClick({R.id.tv_home_sayhello, R.id.v_adress_bg_c, R.id.tv_adress_friend})
    public void onViewClicked(View view) {
        // When the global config has isPopup equal to 1, every click shows the service dialog
        // instead and returns, so no click below runs.
        if (Global.getGlobalConfig() != null) {
            if (Global.getGlobalConfig().getIsPopup() == 1) {
                DialogManager.getInstance().showServiceWechatDialog((BaseActivity) getActivity());
                return;
            }
        }
        switch (view.getId()) {
            case R.id.v_adress_bg_c:
                hideAddressPop(llAdressLayoutPop);
                break;
            case R.id.tv_adress_friend:
                showAddressPop();
                break;
            case R.id.tv_home_sayhello:
                ViewAnimUtils.playClickAnim(tvHomeSayhello);
                showEditSayHelloDialog();
                break;
            case R.id.tv_home_search:
                startActivity(new Intent(getActivity(), UserSeachActivity.class));
                break;
            case R.id.tv_home_recommend:
                startActivity(new Intent(getActivity(), SayHelloActivity.class));
                break;
        }
    }

    /**
     * autoRefresh starts the same onRefresh path as a manual pull, so the current tab and the
     * greeting state reload after the scroll.
     */
    public void scrollToTop() {
        refreshLayout.scrollTo(0, 0); //滑动到顶部
        refreshLayout.autoRefresh();
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The spinner is closed after 300 ms whatever the network does. The requests below
                // finish on their own and report through the view callbacks.
                refreshLayout.finishRefresh(300); // 300毫秒后执行完成下拉刷新
                // The callback is empty, so this call only starts a fresh location fix. Nothing
                // here waits on its result.
                MapNavigator.getInstance().requestSingleLocation(1, new MapNavigator.LocationCallback() {
                    @Override
                    public void onLocated(LocationInfo info) {
                    }
                });
                refreshCurrentTab();
                refreshSayHelloState();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(120); // 120毫秒后执行完成加载更多
                loadMoreCurrentTab();
            }
        });
    }

    /**
     * Sends the refresh only to the visible tab. An index outside 0 to 2 does nothing.
     */
    private void refreshCurrentTab() {
        switch (currentPage) {
            case 0:
                firstTabData.refreshData();
                break;
            case 1:
                secondTabData.refreshData();
                break;
            case 2:
                thirdTabData.refreshData();
                break;
        }
    }

    private void loadMoreCurrentTab() {
        switch (currentPage) {
            case 0:
                firstTabData.loadNextPage();
                break;
            case 1:
                secondTabData.loadNextPage();
                break;
            case 2:
                thirdTabData.loadNextPage();
                break;
        }
    }

    /**
     * Hands the prebuilt fragments to the ViewPager in list order. A position indexes both lists,
     * so titles must have at least as many entries as fragments (three each here).
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;
        private List<String> titles;

        public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @NonNull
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
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String err) {
    }

    /**
     * Does nothing when the bound view is gone. A status-200 result with a tag other than 10 or 11
     * is ignored, and any non-200 result shows the server message.
     */
    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> result) {
        if (result != null) {
            if (tvAdressFriend == null) {
                return;
            }
            if (result.getStatus() == 200) {
                if (result.getTag() == 10) {
                    // An empty or null recommended list hides both the label and the strip, so an
                    // old list stays hidden rather than shown stale.
                    if (result.getData() != null && result.getData().size() > 0) {
                        tvRecommentTag.setVisibility(View.VISIBLE);
                        rcyclerHorizontal.setVisibility(View.VISIBLE);
                        horizontalList.clear();
                        horizontalList.addAll(result.getData());
                        horizontalAdapter.notifyDataSetChanged();
                    } else {
                        tvRecommentTag.setVisibility(View.GONE);
                        rcyclerHorizontal.setVisibility(View.GONE);
                    }
                } else if (result.getTag() == 11) {
                    // The raw list is kept because the click handler reads bannerType and url from
                    // it by position. The converted list passed to the adapter keeps the same
                    // order, so positions line up.
                    bannerList = result.getData();
                    BannerAdapter bannerAdapter = new BannerAdapter(getActivity(), convertToBannerList(result.getData()));
                    homeBanner.setAdapter(bannerAdapter);
                    homeBanner.start();
                    homeBanner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            if (bannerList != null) {
                                // Type 2 opens the in-app web page with the banner's title and
                                // url, and is skipped when the url is empty. Type 4 hands the url
                                // to the system VIEW action. Any other type does nothing.
                                int bannerType = bannerList.get(position).getBannerType();
                                if (bannerType == 2) {
                                    if (TextUtils.isEmpty(bannerList.get(position).getUrl())) {
                                        return;
                                    }
                                    ARouter.getInstance().build("/ui/WebActivity").withString("title", bannerList.get(position).getTitle())
                                            .withString("web_url", bannerList.get(position).getUrl()).navigation();
                                } else if (bannerType == 4) {
                                    AppUtils2.logFooter("====> on clik content");
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    Uri uri = Uri.parse(bannerList.get(position).getUrl());
                                    intent.setData(uri);
                                    startActivity(intent);
                                }
                            }
                        }
                    });
                }
            } else {
                AppUtils2.showToast(result.getMsg());
            }
        }

    }

    /**
     * Copies each field one to one in list order, so banner position n still maps to bannerList
     * index n. An empty input gives an empty list.
     */
    private List<BaseArrayBean.BannerBean> convertToBannerList(List<BaseBean> homeBannerBeans) {
        List<BaseArrayBean.BannerBean> bannerBeans = new ArrayList<>();
        for (BaseBean bean : homeBannerBeans) {
            BaseArrayBean.BannerBean bannerBean = new BaseArrayBean.BannerBean();
            bannerBean.setContent(bean.getContent());
            bannerBean.setId(bean.getId());
            bannerBean.setImg(bean.getImg());
            bannerBean.setImgBucket(bean.getImgBucket());
            bannerBean.setImgKey(bean.getImgKey());
            bannerBean.setNoticeType(bean.getNoticeType());
            bannerBean.setNoticeUrl(bean.getNoticeUrl());
            bannerBean.setSysUserName(bean.getSysUserName());
            bannerBean.setUpdateTime(bean.getUpdateTime());
            bannerBeans.add(bannerBean);
        }
        return bannerBeans;
    }


    //收起pop
    private void hideAddressPop(View view) {
        // Slides the picker panel from offset 0 to -800 over 680 ms. The container is hidden only
        // when the animation ends.
        ViewAnimUtils.translate(view, 680, 0, -800, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Moves the panel back from -800 to 0 while the container goes GONE, so the next
                // showAddressPop finds it in its resting place.
                slideInView(llAdressLayoutPop);
                llAddressLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    //弹出省市选择, 选中的城市用于三个列表的请求 ("全国" 为不限)
    private void showAddressPop() {
        // Reads the stored province list and starts the city column with the first province's
        // cities, so at least one province must be stored.
        List<BaseBean> provinces = SpUtils.getBean("xbapp_adress_loacal").getList();
        // The cities are copied into a new list because a province click clears and refills it.
        // Without the copy, that clear would empty the province's own list.
        List<String> cities = new ArrayList<>(provinces.get(0).getReal());
        CityAdapter cityAdapter = new CityAdapter(cities);
        ProvinceAdapter provinceAdapter = new ProvinceAdapter(provinces);
        // Refills the same list instance the city adapter holds, so notifying that adapter is
        // enough.
        provinceAdapter.setOnItemClickListener((v, position) -> {
            cities.clear();
            cities.addAll(provinces.get(position).getReal());
            cityAdapter.notifyDataSetChanged();
        });
        cityAdapter.setOnItemClickListener((v, position) -> {
            // Picking "全国" sets city to "" (no filter) but still shows "全国" as the label. Any
            // other pick is used as is for both.
            city = cities.get(position).equals("全国") ? "" : cities.get(position);
            tvAdressFriend.setText(cities.get(position));
            hideAddressPop(llAdressLayoutPop);
            // All three tabs are refreshed, not just the visible one, because each of them reads
            // the shared city.
            firstTabData.refreshData();
            secondTabData.refreshData();
            thirdTabData.refreshData();
        });
        recyclerPrivnceView.setAdapter(provinceAdapter);
        recyclerCityView.setAdapter(cityAdapter);
        llAddressLayout.setVisibility(View.VISIBLE);
    }

    //将pop移回原位
    private void slideInView(View view) {
        ViewAnimUtils.translate(view, 680, -800, 0, null);
    }


    /**
     * The tip depends on authState: 2 gives the rejected tip, 3 gives the under-review tip, and 1
     * or any other value gives none. For example, after a successful submit sets it to 3,
     * reopening the dialog shows the review tip.
     */
    private void showEditSayHelloDialog() {
        String tips = "";
        if (authState == 2) {
            tips = "您的内容审核未通过，请更改后重新提交。";
        } else if (authState == 1) {
            tips = "";
        } else if (authState == 3) {
            tips = "内容审核中,通过后自动开启。";
        }
        DialogManager.getInstance().showOpenSayHelloDialog((BaseActivity) getActivity(), tips, sayHelloContent, new OnClickListener() {
            @Override
            public void onClick(DialogViewHolder holder, View v, BaseDialog dialog) {
                switch (v.getId()) {
                    case R.id.iv_dialog_close:
                        dialog.dismiss();
                        break;
                    case R.id.btn_dialog_sure:
                        EditText editText = (EditText) holder.getView(R.id.tv_dialog_content);
                        // An empty input only shows a toast and returns before dismiss, so the
                        // dialog stays open for another try.
                        if (TextUtils.isEmpty(editText.getText())) {
                            AppUtils2.showToast("内容不能为空");
                            return;
                        }

                        // The text is only staged here. It becomes sayHelloContent when
                        // onBaseResult gets tag 16 with status 200.
                        pendingContent = editText.getText().toString();
                        BaseModel baseModel = new BaseModel();
                        baseModel.setUserId(loginBean.getAppUser().getId());
                        baseModel.setAppVersion(AppUtils2.getVersionName(getActivity()));
                        baseModel.setToken(loginBean.getAppUser().getToken());
                        baseModel.setSayHelloContent(pendingContent);
                        baseModel.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
                        baseModel.setMobile(2);
                        presenter.updateSayHelloContent(baseModel);
                        dialog.dismiss();
                        break;
                }
            }
        });
    }


    /**
     * Does nothing when the views are gone. Tag 16 confirms a submitted greeting, and tag 17 loads
     * the current greeting state. Any other tag is ignored.
     */
    @Override
    public void onBaseResult(BaseObjectBean<BaseBean> result) {
        if (tvAdressFriend == null) {
            return;
        }
        if (result != null) {
            if (result.getTag() == 16) {
                //发送文案
                if (result.getStatus() == 200) {
                    // Commits the staged text and marks it as under review (3), matching what the
                    // server is now expected to report.
                    sayHelloContent = pendingContent;
                    authState = 3;
                    AppUtils2.showToast("开启成功");
                    tvHomeSayhello.setBackgroundResource(R.mipmap.anniu_home);
                } else {
                    AppUtils2.showToast(result.getMsg());
                }
            } else if (result.getTag() == 17) {
                if (result.getStatus() == 200) {
                    // A switch value of 1 shows the anniu_home background, and any other value
                    // shows anniu1_home. The content and review state then replace the local
                    // copies.
                    if (result.getData().getSayHelloSwitch() == 1) {
                        tvHomeSayhello.setBackgroundResource(R.mipmap.anniu_home);
                    } else {
                        tvHomeSayhello.setBackgroundResource(R.mipmap.anniu1_home);
                    }
                    sayHelloContent = result.getData().getSayHelloContent();
                    authState = result.getData().getAuthState();
                }
            }
        }
    }


    /**
     * The slogans shown one at a time by the rotating text view, filled once by initTextScroll.
     */
    private ArrayList<String> textList = new ArrayList<>();

    private void initTextScroll() {
        textList.add("用声音温暖你，遇见那个Ta，说说心里话");
        textList.add("想你所想，懂你所需");
        textList.add("遇见对的人，余生不将就");
        textList.add("让你不再孤单，此刻就开始");
        textList.add("相知相约，你喜欢的都在这里");
        //设置要滚动的字体列表
        text.setTextList(textList);
        //设置字体大小字体颜色
        text.f(15, 5, getContext().getResources().getColor(R.color.date_ziyouxing));
        //设置停留时长间隔
        text.setTextStillTime(3000);
        //设置入场与出场时间
        text.setAnimTime(300);
        //设置滚动监听
        text.setOnItemClickListener(new VerticalTextview.c() {
            @Override
            public void a(int position) {
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        text.h();
    }

    @Override
    public void onResume() {
        super.onResume();
        text.g();
    }

}
