/*
 * Shows a paged feed of posts in a RecyclerView, with a banner carousel, filter panels for sort
 * order, gender and post kind, a province/city picker, and a bottom sheet for publishing. Every
 * filter change resets page to 1 and calls requestDynamicList, which packs the current filter
 * fields into a signed BaseModel for DynamicPresenter. The presenter answers through the
 * CommentMsgView callbacks onDynamicListResult, onDynamicResult and onBannerResult. Likes go
 * through UserManager, while sign-ups and coin donations go through the presenter and first save
 * the tapped row in fields that onDynamicResult reads back. initView must run before any request,
 * because it creates the presenter, loads loginBean and builds the list that the adapter and all
 * callbacks share.
 */
package com.galnotix.xyapp.ui.fragment;

import android.animation.Animator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.roundview.RoundLinearLayout;
import com.luck.picture.lib.tools.ToastUtils;
import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.BaseActivity;
import com.galnotix.xyapp.bean.BaseArrayBean;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseModel;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.DynamicBean;
import com.galnotix.xyapp.bean.Global;
import com.galnotix.xyapp.bean.LoginBean;
import com.galnotix.xyapp.eventmessage.EvBusUtils;
import com.galnotix.xyapp.eventmessage.MessageEvent;
import com.galnotix.xyapp.ui.activity.dynamic.AddDynamicActivity;
import com.galnotix.xyapp.ui.activity.dynamic.CoinActivity;
import com.galnotix.xyapp.ui.activity.rongyun.ChartActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BannerAdapter;
import unnamed.BaseMvpFragment;
import unnamed.BaseRecyclerAdapter;
import unnamed.AppUtils2;
import unnamed.AppUtils2;
import unnamed.CityAdapter;
import unnamed.CommentMsgView;
import unnamed.DisplayUtils;
import unnamed.DialogManager;
import unnamed.DynamicAdapter;
import unnamed.DynamicPresenter;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.OnClickListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.ProvinceAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.SignUtils;
import unnamed.SpUtils;
import unnamed.UserManager;
import unnamed.ViewAnimUtils;
import unnamed.BaseDialog;
import unnamed.DialogViewHolder;

/**
 * Acts as the view of DynamicPresenter; the plain fields below hold the filter, paging and
 * pending-action state that click handlers write and presenter callbacks read.
 */
public class FgDynamic extends BaseMvpFragment<DynamicPresenter> implements CommentMsgView {
    @BindView(R.id.iv_select_sex)
    public ImageView ivSelectSex;
    @BindView(R.id.iv_add_dynamic)
    public ImageView ivAddDynamic;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.btn_refresh)
    public Button btnRefresh;
    @BindView(R.id.ll_nodata)
    public LinearLayout llNodata;
    @BindView(R.id.iv_nodata_icon)
    public ImageView ivNodataIcon;
    @BindView(R.id.tv_nodata_txt)
    public TextView tvNodataTxt;
    @BindView(R.id.tv_activity_type1)
    public TextView tvActivityType1;
    @BindView(R.id.tv_activity_type2)
    public TextView tvActivityType2;
    @BindView(R.id.tv_activity_type3)
    public TextView tvActivityType3;
    @BindView(R.id.iv_activity_sanxuan1)
    public ImageView ivActivitySanxuan1;
    @BindView(R.id.iv_activity_sanxuan2)
    public ImageView ivActivitySanxuan2;
    @BindView(R.id.ll_activity_type1)
    public LinearLayout llActivityType1;
    @BindView(R.id.ll_activity_type2)
    public LinearLayout llActivityType2;
    @BindView(R.id.ll_activity_type3)
    public LinearLayout llActivityType3;
    @BindView(R.id.iv_activity_sanxuan3)
    public ImageView ivActivitySanxuan3;
    @BindView(R.id.rr_add_layout)
    public RoundLinearLayout rrlAddLayout;
    @BindView(R.id.rl_dynamic_choice_layout)
    public RelativeLayout rlDynamicChoiceLayout;
    @BindView(R.id.ll_saixuan1)
    public LinearLayout llActivitySaixuan1;
    @BindView(R.id.ll_saixuan2)
    public LinearLayout llActivitySaixuan2;
    @BindView(R.id.ll_saixuan3)
    public LinearLayout llActivitySaixuan3;
    @BindView(R.id.v_add_fabu_bg)
    public View vAddFabBg;
    @BindView(R.id.tv_saixuan1_item1)
    public TextView tvSaixuan1Item1;
    @BindView(R.id.tv_saixuan1_item2)
    public TextView tvSaixuan1Item2;
    @BindView(R.id.tv_saixuan1_item3)
    public TextView tvSaixuan1Item3;

    @BindView(R.id.tv_saixuan2_item1)
    public TextView tvSaixuan2Item1;

    @BindView(R.id.tv_saixuan2_item2)
    public TextView tvSaixuan2Item2;

    @BindView(R.id.tv_saixuan2_item3)
    public TextView tvSaixuan2Item3;

    @BindView(R.id.tv_saixuan3_item1)
    public TextView tvSaixuan3Item1;

    @BindView(R.id.tv_saixuan3_item2)
    public TextView tvSaixuan3Item2;

    @BindView(R.id.tv_saixuan3_item3)
    public TextView tvSaixuan3Item3;
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.v_adress_bg_c)
    public View vAdressBgC;
    @BindView(R.id.rv_province)
    public RecyclerView recyclerPrivnceView;
    @BindView(R.id.rv_city)
    public RecyclerView recyclerCityView;
    @BindView(R.id.ll_adress_layout)
    public LinearLayout llAdressLayout;
    @BindView(R.id.ll_adress_layout_pop)
    public LinearLayout llAdressLayoutPop;
    @BindView(R.id.rr_banner)
    public RelativeLayout rlBanner;
    /**
     * City sent with each list request; the picker stores an empty string here for its nationwide
     * entry.
     */
    public String city = "";
    /**
     * Post-kind filter sent as trendsOrCard; the third filter panel sets it to 0, 2 and 1 for its
     * first, second and third items, in that order.
     */
    public int trendsType = 0;
    /**
     * Running sum of the feed's vertical scroll deltas, used to decide whether the banner shows;
     * pull-to-refresh resets it to 0.
     */
    public int scrollY;
    /**
     * Gender filter from the second panel (0, 1 or 2); it is sent as a string and also starts the
     * request signature.
     */
    public int type = 0;
    /**
     * Sort filter from the first panel; it starts at 1, which matches the "最新" label that initView
     * sets.
     */
    public int sortType = 1;
    /**
     * One-based page number; when it is 1 the next list result replaces the feed, and any higher
     * value makes the result append.
     */
    public int page = 1;
    /**
     * Kept so the banner click listener can look up the tapped entry by position.
     */
    public List<BaseArrayBean.BannerBean> bannerList;
    /**
     * Row whose coin count goes up by 20 when a donation result with tag 12 arrives.
     */
    public int clickPosition = 0;
    public String enrollUserId = "";
    public int enrollPosition = 0;
    public String greetingText = "";
    /**
     * Signed-in user, read from SpUtils in initView; every request reads its id and token, so it
     * must be set before the first one.
     */
    public LoginBean loginBean;
    /**
     * Seven canned greetings; the sign-up handler picks one at random when the post's author lists
     * no interest.
     */
    public String[] greetings = {"你好！我关注你好久了，可以相互了解一下么？", "你好！我很喜欢你这样性格的，能一起交流一下么？", "你好！你终于来了，等你好久了！", "你好！我对你很有好感，可以一起交流一下么？", "嘿！原来是你啊，还记得我么？", "哇！这么好看的不撩一下都不好意思啊！", "你好！找你好久了，看到回复一下哦？"};
    public List<BaseBean> provinceList;
    public CityAdapter cityAdapter;
    public ProvinceAdapter provinceAdapter;
    public List<String> cityList;
    public DynamicAdapter dynamicAdapter;
    /**
     * Backing list shared with dynamicAdapter; it is changed in place and the adapter notified, so
     * callbacks rely on this same instance staying in use.
     */
    public List<DynamicBean> dynamicList;
    /**
     * Id of the post last chosen for a reward, passed to donateCoin when no confirmation is
     * needed.
     */
    public String dynamicId;
    /**
     * Index in provinceList of the province currently marked as selected; starts at 0.
     */
    public int provinceIndex = 0;
    public String rewardUserId;
    public int coinNum;

    /**
     * Builds the fragment with pageType stored in its argument bundle under the key "pageType".
     */
    public static FgDynamic newInstance(int pageType) {
        FgDynamic fragment = new FgDynamic();
        Bundle bundle = new Bundle();
        bundle.putInt("pageType", pageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_dynamic_new;
    }

    /**
     * Single ButterKnife handler for every listed view. The global popup check runs before the
     * switch, so while that flag is 1 none of these buttons act and only the service dialog
     * appears.
     */
    @OnClick({R.id.btn_refresh, R.id.iv_select_sex, R.id.iv_add_dynamic, R.id.layout_dynamic, R.id.layout_card, R.id.layout_close,
            R.id.ll_activity_type2, R.id.ll_activity_type3, R.id.tv_saixuan1_item1, R.id.tv_saixuan1_item2, R.id.tv_saixuan1_item3,
            R.id.tv_saixuan2_item1, R.id.tv_saixuan2_item2, R.id.tv_saixuan2_item3, R.id.tv_saixuan3_item1, R.id.tv_saixuan3_item2, R.id.tv_saixuan3_item3,
            R.id.v_add_fabu_bg, R.id.v_adress_bg_c})
    public void onViewClicked(View view) {
        if (Global.getGlobalConfig() != null) {
            if (Global.getGlobalConfig().getIsPopup() == 1) {
                DialogManager.getInstance().showServiceWechatDialog((BaseActivity) getActivity());
                return;
            }
        }
        switch (view.getId()) {
            // The retry button on the empty-state view reloads from the first page.
            case R.id.btn_refresh:
                page = 1;
                requestDynamicList();
                break;
            case R.id.iv_select_sex:
                // The gender icon toggles panel two: an open panel slides up and closes; otherwise
                // the overlay is shown, the other panels are hidden, the address popup is slid
                // away and panel two slides in from -300 to 0.
                if (llActivitySaixuan2.getVisibility() == View.VISIBLE) {
                    hideFilterPanel(llActivitySaixuan2, ivActivitySanxuan2);
                } else {
                    rlDynamicChoiceLayout.setVisibility(View.VISIBLE);
                    llActivitySaixuan1.setVisibility(View.GONE);
                    llActivitySaixuan2.setVisibility(View.VISIBLE);
                    llActivitySaixuan3.setVisibility(View.GONE);
                    hideAddressPopup(llAdressLayoutPop);
                    ViewAnimUtils.translate(llActivitySaixuan2, 400, -300, 0, null);
                }
                break;
            case R.id.iv_add_dynamic:
                ViewAnimUtils.pulse(ivAddDynamic);
                // The publish button toggles the sheet. Opening also shows the dimmed background,
                // and closing is left to slideOutBottom, which hides both when its animation ends.
                if (rrlAddLayout.getVisibility() == View.VISIBLE) {
                    slideOutBottom(rrlAddLayout);
                } else {
                    rrlAddLayout.setVisibility(View.VISIBLE);
                    vAddFabBg.setVisibility(View.VISIBLE);
                    ViewAnimUtils.translate(rrlAddLayout, 400, 800, 0, null);
                }
                break;
            case R.id.ll_activity_type2:
                // The check reads llAdressLayout, the container, while closing acts on
                // llAdressLayoutPop; hideAddressPopup is what sets the container back to GONE.
                if (llAdressLayout.getVisibility() == View.GONE) {
                    showAddressPicker();
                } else {
                    hideAddressPopup(llAdressLayoutPop);
                }
                break;
            case R.id.ll_activity_type3:
                if (llActivitySaixuan3.getVisibility() == View.VISIBLE) {
                    hideFilterPanel(llActivitySaixuan3, ivActivitySanxuan3);
                } else {
                    rlDynamicChoiceLayout.setVisibility(View.VISIBLE);
                    llActivitySaixuan1.setVisibility(View.GONE);
                    llActivitySaixuan2.setVisibility(View.GONE);
                    llActivitySaixuan3.setVisibility(View.VISIBLE);
                    hideAddressPopup(llAdressLayoutPop);
                    ViewAnimUtils.translate(llActivitySaixuan3, 400, -300, 0, null);
                }
                break;
            case R.id.v_add_fabu_bg:
                slideOutBottom(rrlAddLayout);
                break;
            case R.id.v_adress_bg_c:
                hideAddressPopup(llAdressLayoutPop);
                break;
            case R.id.layout_dynamic:
                //发布动态
                startActivity(new Intent(getActivity(), AddDynamicActivity.class));
                // Each publish option closes the sheet right after starting its screen.
                slideOutBottom(rrlAddLayout);
                break;
            // Opens the card editor for the signed-in user's own id, so loginBean must already be
            // loaded, as initView ensures.
            case R.id.layout_card:
                //发布卡片
                ARouter.getInstance()
                        .build("/ui/user/CardInfoActivity")
                        .withString("targeId", loginBean.getAppUser().getId())
                        .withString("targeName", "我的")
                        .navigation();
                slideOutBottom(rrlAddLayout);
                break;
            case R.id.layout_close:
                slideOutBottom(rrlAddLayout);
                break;
            // Each item in panel one closes the panel, sets sortType to 0, 1 or 2 with the
            // matching label, reloads from page 1 and posts message "1" with tag 11122 on the
            // event bus.
            case R.id.tv_saixuan1_item1:
                hideFilterPanel(llActivitySaixuan1, ivActivitySanxuan1);
                setSortType(0);
                page = 1;
                tvActivityType1.setText("全部");
                requestDynamicList();
                EvBusUtils.postMsg("1", 11122);
                break;
            case R.id.tv_saixuan1_item2:
                hideFilterPanel(llActivitySaixuan1, ivActivitySanxuan1);
                setSortType(1);
                page = 1;
                tvActivityType1.setText("最新");
                requestDynamicList();
                EvBusUtils.postMsg("1", 11122);
                break;
            case R.id.tv_saixuan1_item3:
                hideFilterPanel(llActivitySaixuan1, ivActivitySanxuan1);
                setSortType(2);
                page = 1;
                tvActivityType1.setText("最热");
                requestDynamicList();
                EvBusUtils.postMsg("1", 11122);
                break;
            // Panel two items set type to 0, 1 or 2 and swap the gender icon to match; the reload
            // and icon change both run synchronously within the click, so their order between
            // items makes no difference.
            case R.id.tv_saixuan2_item1:
                hideFilterPanel(llActivitySaixuan2, ivActivitySanxuan2);
                setType(0);
                page = 1;
                ivSelectSex.setImageResource(R.mipmap.quanbu_sex);
                requestDynamicList();
                EvBusUtils.postMsg("1", 11122);
                break;
            case R.id.tv_saixuan2_item2:
                hideFilterPanel(llActivitySaixuan2, ivActivitySanxuan2);
                setType(1);
                page = 1;
                requestDynamicList();
                ivSelectSex.setImageResource(R.mipmap.qiehuannan);
                EvBusUtils.postMsg("1", 11122);
                break;
            case R.id.tv_saixuan2_item3:
                hideFilterPanel(llActivitySaixuan2, ivActivitySanxuan2);
                setType(2);
                page = 1;
                requestDynamicList();
                ivSelectSex.setImageResource(R.mipmap.qiehuannv);
                EvBusUtils.postMsg("1", 11122);
                break;
            // Panel three maps its items to trendsType 0, 2 and 1 in that order, so the second
            // item sends 2 and the third sends 1.
            case R.id.tv_saixuan3_item1:
                hideFilterPanel(llActivitySaixuan3, ivActivitySanxuan3);
                setTrendsType(0);
                page = 1;
                requestDynamicList();
                EvBusUtils.postMsg("1", 11122);
                break;
            case R.id.tv_saixuan3_item2:
                hideFilterPanel(llActivitySaixuan3, ivActivitySanxuan3);
                setTrendsType(2);
                page = 1;
                requestDynamicList();
                EvBusUtils.postMsg("1", 11122);
                break;
            case R.id.tv_saixuan3_item3:
                hideFilterPanel(llActivitySaixuan3, ivActivitySanxuan3);
                setTrendsType(1);
                page = 1;
                requestDynamicList();
                EvBusUtils.postMsg("1", 11122);
                break;
        }
    }

    /**
     * Slides the target from 0 down to 800, and only when that animation ends hides it along with
     * the publish background and the filter overlay; hiding it earlier would cut the animation
     * off.
     */
    public final void slideOutBottom(View target) {
        ViewAnimUtils.translate(target, 400, 0, 800, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                target.setVisibility(View.GONE);
                vAddFabBg.setVisibility(View.GONE);
                rlDynamicChoiceLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Slides a filter panel from 0 up to -300, then hides it, resets its arrow to the sanjiao_xia
     * image and hides the overlay. The openers slide panels back from -300 to 0, so both
     * directions use the same offset.
     */
    public final void hideFilterPanel(View target, ImageView arrowIcon) {
        ViewAnimUtils.translate(target, 400, 0, -300, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                target.setVisibility(View.GONE);
                arrowIcon.setImageResource(R.mipmap.sanjiao_xia);
                rlDynamicChoiceLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Passes 680 and offsets 0 to -800 to ViewAnimUtils.translate. When the animation ends,
     * slideInFromTop runs on llAdressLayoutPop while its container is set GONE, so the popup is
     * back at offset 0 the next time showAddressPicker makes the container visible.
     */
    public final void hideAddressPopup(View target) {
        ViewAnimUtils.translate(target, 680, 0, -800, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                slideInFromTop(llAdressLayoutPop);
                llAdressLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Sends a donation for the given post, signed with the user id followed by the post id. number
     * must be a decimal integer string, since Integer.parseInt throws on anything else; "20"
     * becomes price 20. The loading dialog shown here is dismissed in hideLoading.
     */
    public final void donateCoin(String number, String dynamicId) {
        AppUtils2.showLoadingDialogWithMessage(getActivity(), "正在投币...");
        BaseModel baseModel = new BaseModel();
        baseModel.setSign(SignUtils.sign(loginBean.getAppUser().getId() + dynamicId));
        baseModel.setToken(loginBean.getAppUser().getToken());
        baseModel.setUserId(loginBean.getAppUser().getId());
        baseModel.setAppVersion(AppUtils2.getVersionName(getActivity()));
        baseModel.setMobile(2);
        baseModel.setTrendsId(dynamicId);
        baseModel.setPrice(Integer.parseInt(number));
        presenter.addCoin(baseModel);

    }

    /**
     * Asks the user to confirm a 20-coin donation. Ticking the checkbox stores dashang_no_tis=1,
     * so the reward handler skips this dialog from then on and donates straight away; the close
     * button only dismisses.
     */
    public final void showDonateDialog(String dynamicId) {
        DialogManager.getInstance().showActivityPriceDialog((BaseActivity) getActivity(), new OnClickListener() {
            @Override
            public void onClick(DialogViewHolder holder, View v, BaseDialog dialog) {
                switch (v.getId()) {
                    case R.id.btn_dialog_sure:
                        CheckBox cbNoTis = (CheckBox) holder.getView(R.id.cb_no_tis);
                        if (cbNoTis.isChecked()) {
                            SpUtils.putInt("dashang_no_tis", 1);
                        }
                        donateCoin("20", dynamicId);
                        dialog.dismiss();
                        break;
                    case R.id.iv_dialog_close:
                        dialog.dismiss();
                        break;
                }
            }
        });

    }

    //点赞
    public final void toggleLaud(int position) {
        // Refuses a like on the user's own post; a post whose author id is null skips this check.
        if (dynamicList.get(position).getUserId() != null) {
            if (loginBean.getAppUser().getId().equals(dynamicList.get(position).getUserId())) {
                AppUtils2.showToast("不能自己给自己点赞哦！");
                return;
            }
        }

        if (dynamicList.get(position).getAction() == 1) {//已点赞状态，取消点赞操作
            // The like callbacks may run off the main thread, so each one returns if the fragment
            // is detached (getActivity() is null) and otherwise posts its work to the UI thread;
            // onError does nothing.
            UserManager.cancelLaud(dynamicList.get(position).getId(), "1", new UserManager.LaudCallback() {
                @Override
                public void onFailure() {
                    if (getActivity() == null) return;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppUtils2.showToast("取消失败，请稍后再试!");
                        }
                    });
                }

                @Override
                public void onSuccess() {
                    if (getActivity() == null) return;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Updates the row locally instead of reloading. With laudCount 5, a
                            // successful cancel leaves 4 and action 0, and a successful like
                            // leaves 6 and action 1. position is captured at tap time, so the row
                            // must still sit at that index when the callback runs.
                            dynamicList.get(position).setAction(0);
                            dynamicList.get(position).setLaudCount(dynamicList.get(position).getLaudCount() - 1);
                            dynamicAdapter.notifyDataSetChanged();
                        }
                    });
                }

                @Override
                public void onError() {
                }
            });
        } else {
            UserManager.laud(dynamicList.get(position).getId(), "1", new UserManager.LaudCallback() {
                @Override
                public void onFailure() {
                    if (getActivity() == null) return;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppUtils2.showToast("点赞失败，请稍后再试!");
                        }
                    });
                }

                @Override
                public void onSuccess() {
                    if (getActivity() == null) return;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dynamicList.get(position).setAction(1);
                            dynamicList.get(position).setLaudCount(dynamicList.get(position).getLaudCount() + 1);
                            dynamicAdapter.notifyDataSetChanged();
                        }
                    });
                }

                @Override
                public void onError() {
                }
            });
        }
    }

    /**
     * Asks the presenter for banner entries with sysNum "5" and noticeClass "1", signed with the
     * user id alone; the answer arrives in onBannerResult.
     */
    public final void requestNoticeCount() {
        BaseModel baseModel = new BaseModel();
        baseModel.setUserId(loginBean.getAppUser().getId());
        baseModel.setSysNum("5");
        baseModel.setNoticeClass("1");
        baseModel.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
        baseModel.setToken(loginBean.getAppUser().getToken());
        presenter.loadBanners(baseModel);
    }

    /**
     * Takes the current filters and page and builds a request for 10 rows per page. The signature
     * joins type with the user id as text, so type 2 and id "u1" sign "2u1". Reads loginBean and
     * presenter, which initView sets.
     */
    public final void requestDynamicList() {
        BaseModel baseModel = new BaseModel();
        baseModel.setUserId(loginBean.getAppUser().getId());
        baseModel.setType(type + "");
        baseModel.setMobile(2);
        baseModel.setAppVersion(AppUtils2.getVersionName(getActivity()));
        baseModel.setPage(page);
        baseModel.setPageSize(10);
        baseModel.setCity(city);
        baseModel.setSortType(sortType);
        baseModel.setSign(SignUtils.sign(type + loginBean.getAppUser().getId()));
        baseModel.setToken(loginBean.getAppUser().getToken());
        baseModel.setTrendsOrCard(trendsType);
        presenter.loadDynamics(baseModel);
    }

    /**
     * A non-empty page 1 replaces the feed, and later pages append. An empty page 1 clears the
     * list, shows the empty-state view and toasts the server message, while an empty later page
     * only shows the end-of-list toast. Any status other than 200 shows the server message and
     * leaves the list as it was.
     */
    @Override
    public void onDynamicListResult(BaseObjectBean<List<DynamicBean>> dynamicBeanBeanObjectBean) {
        if (dynamicBeanBeanObjectBean.getStatus() == 200) {
            if (dynamicBeanBeanObjectBean.getData() != null && dynamicBeanBeanObjectBean.getData().size() > 0) {
                llNodata.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                if (page == 1) {
                    dynamicList.clear();
                    dynamicList.addAll(dynamicBeanBeanObjectBean.getData());
                } else {
                    dynamicList.addAll(dynamicBeanBeanObjectBean.getData());
                }
                dynamicAdapter.notifyDataSetChanged();
            } else {
                if (page == 1) {
                    //没数据了
                    llNodata.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                    dynamicList.clear();
                    tvNodataTxt.setText("抱歉！暂时还没有您想要的数据。");
                    dynamicAdapter.notifyDataSetChanged();
                    ToastUtils.s(getActivity(), dynamicBeanBeanObjectBean.getMsg());
                } else {
                    ToastUtils.s(getActivity(), "已经到底了哦！再拉也没用");
                }
            }
        } else {
            ToastUtils.s(getActivity(), dynamicBeanBeanObjectBean.getMsg());
        }

    }

    /**
     * Order matters here: the presenter is attached and loginBean loaded before the first
     * requestDynamicList and requestNoticeCount, and dynamicList exists before the adapter is
     * built around it. Registering with EventBus is what lets onMessageEvent receive post updates.
     */
    @Override
    public void initView(View view) {
        //注册Eventbus
        EventBus.getDefault().register(this);
        ivSelectSex.setVisibility(View.GONE);
        presenter = new DynamicPresenter();
        presenter.attachView(this);
        loginBean = SpUtils.getLoginBean();

        dynamicList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerCityView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerPrivnceView.setLayoutManager(new LinearLayoutManager(getActivity()));
        dynamicAdapter = new DynamicAdapter(dynamicList);
        dynamicAdapter.setData(dynamicList);
        dynamicAdapter.setPlayingPosition(1);
        recyclerView.setAdapter(dynamicAdapter);
        tvActivityType1.setText("最新");
        requestDynamicList();
        requestNoticeCount();
        setupScrollListener();
        cityList = new ArrayList<>();
        // Pull-to-refresh resets paging and scrollY and shows the banner again, since the scroll
        // listener only shows it when scrollY is exactly 0; load-more only advances page so the
        // result appends. Both indicators are stopped in hideLoading or onError.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                scrollY = 0;
                requestDynamicList();
                requestNoticeCount();
                banner.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                requestDynamicList();
            }
        });
        setupBanner();
        dynamicAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only posts with trendsType 1 to 4 open the detail screen; taps on other values
                // do nothing.
                if (dynamicList.get(position).getTrendsType() == 1 || dynamicList.get(position).getTrendsType() == 2 || dynamicList.get(position).getTrendsType() == 3 || dynamicList.get(position).getTrendsType() == 4) {
                    if (Global.getGlobalConfig() != null) {
                        if (Global.getGlobalConfig().getIsPopup() == 1) {
                            DialogManager.getInstance().showServiceWechatDialog((BaseActivity) getActivity());
                            return;
                        }
                    }
                    ARouter
                            .getInstance()
                            .build("/ui/dynamic/DynamicInfoActivity")
                            .withString("dynamic_id", dynamicList.get(position).getId())
                            .navigation();
                }
            }
        });

        dynamicAdapter.setEnrollListener(new DynamicAdapter.EnrollListener() {
            @Override
            public void onEnroll(int position) {
                if (Global.getGlobalConfig() != null) {
                    if (Global.getGlobalConfig().getIsPopup() == 1) {
                        DialogManager.getInstance().showServiceWechatDialog((BaseActivity) getActivity());
                        return;
                    }
                }
                if (dynamicList.get(position).getIsEnroll() == 0) {// 未报名
                    // enrollUserId, enrollPosition and greetingText are kept for onDynamicResult,
                    // which marks the item and opens the chat with this greeting after a
                    // successful sign-up.
                    enrollUserId = dynamicList.get(position).getUserId();
                    enrollPosition = position;
                    // With no interest text, index is (int)(Math.random()*7), so 0 to 6; a random
                    // value of 0.99 gives 6.93 and index 6, the last greeting. Otherwise the
                    // greeting names the author's interest.
                    if (TextUtils.isEmpty(dynamicList.get(position).getMakeFiendSkill())) {
                        int index = (int) (0 + Math.random() * (6 - 0 + 1));
                        greetingText = greetings[index];
                    } else {
                        greetingText = "你好！你比较喜欢" + dynamicList.get(position).getMakeFiendSkill() + "吗？我们可以一起交流一下么？";
                    }
                    //加好友
                    UserManager.follow(dynamicList.get(position).getUserId(), null, true);
                    //报名接口
                    BaseModel baseModel = new BaseModel();
                    baseModel.setAppVersion(AppUtils2.getVersionName(getActivity()));
                    baseModel.setMobile(2);
                    baseModel.setCareId(dynamicList.get(position).getUserId());
                    baseModel.setUserId(loginBean.getAppUser().getId());
                    baseModel.setToken(loginBean.getAppUser().getToken());
                    baseModel.setSign(SignUtils.sign(loginBean.getAppUser().getId() + dynamicList.get(position).getUserId()));
                    // The result comes back to onDynamicResult with tag 7, which finishes this
                    // flow using the saved fields.
                    presenter.signUp(baseModel);
                }
            }
        });

        dynamicAdapter.setLikeListener(new DynamicAdapter.LikeListener() {
            @Override
            public void onClick(int position) {
                if (Global.getGlobalConfig() != null) {
                    if (Global.getGlobalConfig().getIsPopup() == 1) {
                        DialogManager.getInstance().showServiceWechatDialog((BaseActivity) getActivity());
                        return;
                    }
                }
                toggleLaud(position);
            }
        });

        dynamicAdapter.setRewardListener(new DynamicAdapter.RewardListener() {
            @Override
            public void onReward(int position) {
                if (Global.getGlobalConfig() != null) {
                    if (Global.getGlobalConfig().getIsPopup() == 1) {
                        DialogManager.getInstance().showServiceWechatDialog((BaseActivity) getActivity());
                        return;
                    }
                }
                // On the user's own post, the reward button opens CoinActivity with the post's id,
                // author and coin count instead of donating.
                if (dynamicList.get(position).getUserId() != null) {
                    if (dynamicList.get(position).getUserId().equals(loginBean.getAppUser().getId())) {
                        CoinActivity.launch(getActivity(), dynamicList.get(position).getId(), dynamicList.get(position).getUserId(), dynamicList.get(position).getCoinNum());
                        return;
                    }
                }
                dynamicId = dynamicList.get(position).getId();
                clickPosition = position;
                rewardUserId = dynamicList.get(position).getUserId();
                coinNum = dynamicList.get(position).getCoinNum();
                // When the no-reminder flag is set the donation is sent at once; otherwise the
                // confirmation dialog decides.
                if ((int) SpUtils.get("dashang_no_tis", 0) == 1) {
                    donateCoin("20", dynamicId);
                } else {
                    showDonateDialog(dynamicList.get(position).getId());
                }
            }
        });
    }

    /**
     * Returns early when tvActivityType1 is null, so no view is touched without a binding. Status
     * 200 branches on the tag: 7 marks enrollPosition as enrolled, adds one to its enroll count
     * and opens the chat with greetingText; 12 adds 20 coins at clickPosition, matching the fixed
     * donation amount. Status 405 offers a recharge dialog routing to GifListActivity; other
     * statuses show the server message.
     */
    @Override
    public void onDynamicResult(BaseObjectBean<DynamicBean> dynamicBeanBeanObjectBean) {
        if (tvActivityType1 == null) return;
        if (dynamicBeanBeanObjectBean.getStatus() == 200) {
            switch (dynamicBeanBeanObjectBean.getTag()) {
                case 7:
                    AppUtils2.showToast("报名成功");
                    dynamicList.get(enrollPosition).setIsEnroll(1);
                    dynamicList.get(enrollPosition).setEnrollTimes(dynamicList.get(enrollPosition).getEnrollTimes() + 1);
                    dynamicAdapter.notifyDataSetChanged();
                    ChartActivity.startConversation(getActivity(), enrollUserId, dynamicList.get(enrollPosition).getNick(), "0", greetingText);
                    break;
                case 12:
                    AppUtils2.showToast("打赏成功");
                    dynamicList.get(clickPosition).setCoinNum(dynamicList.get(clickPosition).getCoinNum() + 20);
                    dynamicAdapter.notifyDataSetChanged();
                    break;
            }
        } else if (dynamicBeanBeanObjectBean.getStatus() == 405) {
            AppUtils2.showTwoButtonDialog(getActivity(), "温馨提示", "您当前金豆余额不足，是否去充值", "取消", "充值", null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/ui/user/GifListActivity").navigation();
                }
            });
        } else {
            AppUtils2.showToast(dynamicBeanBeanObjectBean.getMsg());
        }
    }

    /**
     * Scrolls the refresh layout back to the top and calls autoRefresh, which runs the same
     * onRefresh path as a manual pull.
     */
    public void resetRefresh() {
        refreshLayout.scrollTo(0, 0);
        refreshLayout.autoRefresh();
    }

    /**
     * Only stores the name; callers must reset page and request the list themselves, as the city
     * click handler does.
     */
    public void setCity(String name) {
        this.city = name;
    }

    /**
     * Builds both pickers on first use, with cityAdapter serving as the built marker; later calls
     * only show the container again and keep the last selection. Province data comes from the bean
     * stored under "xbapp_adress_loacal", and the city column starts with the entries of province
     * 0.
     */
    public final void showAddressPicker() {
        if (cityAdapter == null) {
            slideInFromTop(llAdressLayoutPop);
            provinceList = SpUtils.getBean("xbapp_adress_loacal").getList();
            cityList.addAll(provinceList.get(0).getReal());
            provinceAdapter = new ProvinceAdapter(provinceList);
            provinceAdapter.setData(provinceList);
            recyclerPrivnceView.setAdapter(provinceAdapter);
            cityAdapter = new CityAdapter(cityList);
            cityAdapter.setData(cityList);
            recyclerCityView.setAdapter(cityAdapter);
            provinceAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Swaps the city column to the tapped province's entries and marks that
                    // province with action 6; provinceIndex then moves to it so the next different
                    // tap can clear it.
                    cityList.clear();
                    cityList.addAll(provinceList.get(position).getReal());
                    provinceList.get(position).setAction(6);
                    cityAdapter.notifyDataSetChanged();

                    // 再次点击已选中的省份时不取消其选中状态
                    if (provinceIndex != position) {
                        provinceList.get(provinceIndex).setAction(0);
                    }
                    provinceIndex = position;
                    provinceAdapter.notifyDataSetChanged();
                }
            });

            cityAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    tvActivityType2.setText(cityList.get(position));
                    hideAddressPopup(llAdressLayoutPop);
                    // The nationwide entry maps to an empty city, which requestDynamicList sends
                    // unchanged.
                    if (cityList.get(position).equals("全国")) {
                        setCity("");
                    } else {
                        setCity(cityList.get(position));
                    }
                    page = 1;
                    requestDynamicList();
                    EvBusUtils.postMsg("1", 11122);
                }
            });
            llAdressLayout.setVisibility(View.VISIBLE);
        } else {
            llAdressLayout.setVisibility(View.VISIBLE);

        }
    }

    public void setTrendsType(int trendsType) {
        this.trendsType = trendsType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    /**
     * Stops both refresh and load-more, dismisses the progress dialog from a donation and posts
     * message "2" with tag 11133; the null check skips all of this when the view is not bound.
     */
    @Override
    public void hideLoading() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            AppUtils2.dismissProgressDialog();
            EvBusUtils.postMsg("2", 11133);

        }

    }

    /**
     * Only stops the refresh and load-more indicators; no message is shown, and page keeps
     * whatever value it had.
     */
    @Override
    public void onError(String error) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Animates the target's offset from -800 back to 0 with no end listener, so its visibility
     * stays as the caller left it.
     */
    public final void slideInFromTop(View target) {
        ViewAnimUtils.translate(target, 600, -800, 0, null);
    }


    /**
     * 收到动态更新后替换列表中对应的动态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only tag 1120 is handled, and its payload must be a DynamicBean or the cast throws. The
        // loop keeps going after a match, so every row with that id is replaced.
        switch (event.getTagid()) {
            case 1120:
                if (event.getEventMsg() != null) {
                    DynamicBean dynamicBean = (DynamicBean) event.getEventMsg();
                    if (dynamicList != null) {
                        for (int i = 0; i < dynamicList.size(); i++) {
                            if (dynamicList.get(i).getId().equals(dynamicBean.getId())) {
                                dynamicList.set(i, dynamicBean);
                                dynamicAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * 设置广告
     */
    public final void setupBanner() {
        // Width is the stored screen width (720 if none is stored) minus 24dp, and height keeps an
        // 80:351 ratio. For example, 720 minus 48px at density 2 gives 672 wide and 672*80/351 =
        // 153 high after integer division.
        int screenWidth = SpUtils.getInt("boy_screenWidth", 720) - DisplayUtils.dp2px(getActivity(), 24.0F);
        int height = screenWidth * 80 / 351;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, height);
        banner.setLayoutParams(params);


        //设置指示器
        banner.addBannerLifecycleObserver(this)
                .setIndicatorGravity(1)
                .setIndicator(new CircleIndicator(getActivity()));

    }

    /**
     * On success the list is saved in bannerList for the click listener, and a new adapter and
     * listener are installed each time, so a refresh replaces the banners instead of adding to
     * them. Clicks route by noticeType: 1 opens post details with noticeUrl as the post id, 2
     * opens the in-app web page unless the URL is empty, 4 passes the URL to an external VIEW
     * intent, and other types do nothing.
     */
    @Override
    public void onBannerResult(BaseObjectBean<List<BaseArrayBean.BannerBean>> baseArrayBeanBaseObjectBean) {
        if (baseArrayBeanBaseObjectBean.getStatus() == 200 && baseArrayBeanBaseObjectBean.getData() != null) {
            AppUtils2.logFooter("size==>" + baseArrayBeanBaseObjectBean.getData().size());
            bannerList = baseArrayBeanBaseObjectBean.getData();
            //设置数据
            banner.setAdapter(new BannerAdapter(getActivity(), baseArrayBeanBaseObjectBean.getData()));
            banner.start();
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    AppUtils2.logFooter("111111111====>" + position);
                    if (bannerList != null) {
                        switch (bannerList.get(position).getNoticeType()) {
                            case 1://跳转动态详情
                                ARouter
                                        .getInstance()
                                        .build("/ui/dynamic/DynamicInfoActivity")
                                        .withString("dynamic_id", bannerList.get(position).getNoticeUrl())
                                        .navigation();
                                break;
                            case 2://跳转内嵌页
                                if (TextUtils.isEmpty(bannerList.get(position).getNoticeUrl())) {
                                    return;
                                }
                                ARouter.getInstance()
                                        .build("/ui/WebActivity")
                                        .withString("title", bannerList.get(position).getTitle())
                                        .withString("web_url", bannerList.get(position).getNoticeUrl())
                                        .navigation();
                                break;
                            case 4://跳转网页
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse(bannerList.get(position).getNoticeUrl());
                                intent.setData(content_url);
                                startActivity(intent);
                                break;
                        }
                    }
                }
            });

        } else {
            ToastUtils.s(getActivity(), baseArrayBeanBaseObjectBean.getMsg());
        }
    }

    public final void setupScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The banner hides only once the running total passes 420 and shows again only
                // when it is back to exactly 0. Between 1 and 420 it keeps its current state, so
                // small scrolls near either limit do not toggle it.
                scrollY += dy;
                if (scrollY <= 400) {
                    if (scrollY == 0) {
                        banner.setVisibility(View.VISIBLE);
                    }
                } else if (scrollY > 420) {
                    banner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        });
    }

    /**
     * Left empty; the donation path shows its own loading dialog in donateCoin instead.
     */
    @Override
    public void showLoading() {
    }

}
