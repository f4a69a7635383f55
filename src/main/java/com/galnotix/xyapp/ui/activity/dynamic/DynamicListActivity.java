/*
 * Shows one user's posts (dynamics) in a paged list with pull-to-refresh and load-more, and
 * handles the delete, like, enroll and coin reward actions on each item. The user is named by the
 * "targeid" intent extra. Each request is a BaseModel carrying the login user's id, token and a
 * SignUtils signature, and is passed to DynamicPresenter. Results come back through the
 * CommentMsgView callbacks onDynamicListResult and onDynamicResult, which switch to the UI thread
 * and change dynamicList in place before notifying the adapter. The page, selectedIndex,
 * clickedIndex and enroll target fields hold state between starting a request and handling its
 * result, so the reward and enroll actions set them before calling the presenter.
 */
package com.galnotix.xyapp.ui.activity.dynamic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.BaseMvpActivity;
import com.galnotix.xyapp.bean.BaseArrayBean;
import com.galnotix.xyapp.bean.BaseModel;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.DynamicBean;
import com.galnotix.xyapp.bean.Global;
import com.galnotix.xyapp.bean.LoginBean;
import com.galnotix.xyapp.ui.activity.rongyun.ChartActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils2;
import unnamed.AudioPlayerUtils;
import unnamed.BaseDialog;
import unnamed.BaseRecyclerAdapter;
import unnamed.CommentMsgView;
import unnamed.DialogManager;
import unnamed.DialogViewHolder;
import unnamed.DynamicAdapter;
import unnamed.DynamicPresenter;
import unnamed.OnClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.SignUtils;
import unnamed.SpUtils;
import unnamed.AppUtils2;
import unnamed.UserManager;

/**
 * 指定用户动态列表
 */
public class DynamicListActivity extends BaseMvpActivity<DynamicPresenter> implements CommentMsgView {

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_nodata_icon)
    public ImageView ivNodataIcon;
    @BindView(R.id.tv_nodata_txt)
    public TextView tvNodataTxt;
    @BindView(R.id.btn_refresh)
    public Button btnRefresh;
    @BindView(R.id.ll_nodata)
    public LinearLayout llNodata;

    /**
     * User id whose dynamics are listed, read from the "targeid" extra. Comparing it with the
     * login user's id picks the owner behaviour: adapter view mode, empty-state wording and what
     * the refresh button does.
     */
    public String targetId;
    public DynamicAdapter adapter;
    public LoginBean loginBean;
    public List<DynamicBean> dynamicList;
    /**
     * 1-based page number sent with each list request. Refresh resets it to 1 and load-more adds
     * 1. onDynamicListResult replaces the list only when it is 1 and appends otherwise.
     */
    public int page = 1;
    /**
     * Id and list position of the item being rewarded. They are set before the request so the
     * success branch can add the coins to the right item.
     */
    public String selectedTrendId;
    public int selectedIndex = 0;
    /**
     * Owner id, nickname and position of the item whose enroll request is pending, plus the
     * greeting built from its skill. The enroll success branch uses all four to mark the item and
     * open a chat.
     */
    public String targetUserId = "";
    public String targetNick = "";
    public int clickedIndex = 0;
    public String greetingText = "";

    /**
     * Starts this screen for the given user id. The extra key "targeid" must match the one
     * initView reads.
     */
    public static void launch(Context context, String userId) {
        Intent intent = new Intent(context, DynamicListActivity.class);
        intent.putExtra("targeid", userId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic_list;
    }

    @Override
    public void initView() {
        tvTopTitle.setText("动态");
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);

        // Read before the adapter is created because the owner check below needs both ids.
        targetId = getIntent().getStringExtra("targeid");
        loginBean = SpUtils.getLoginBean();
        presenter = new DynamicPresenter();
        presenter.attachView(this);
        dynamicList = new ArrayList<>();
        adapter = new DynamicAdapter(dynamicList);
        // Viewing one's own list switches the adapter to mode 1. Other users' lists keep whatever
        // mode the adapter starts with.
        if (targetId.equals(loginBean.getAppUser().getId())) {
            adapter.setViewMode(1);
        }
        adapter.setData(dynamicList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Starting at page 1, two load-more pulls request page 3. A pull-to-refresh then asks for
        // page 1 again, and its result replaces the whole list.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                requestDynamics();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                ++page;
                requestDynamics();
            }
        });
        // First load, with page still 1.
        requestDynamics();
        adapter.setDeleteListener(new DynamicAdapter.DeleteListener() {
            @Override
            public void onDelete(int position) {
                // Nothing is deleted until the dialog's confirming action fires. Its listener,
                // passed after the null, runs the delete for the captured position.
                AppUtils2.showTwoButtonDialog(DynamicListActivity.this, "温馨提示", "您确定要删除该条动态么？", "取消", "删除", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteDynamic(position);
                    }
                });
            }
        });

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the detail screen by route path, passing the clicked item's id as
                // "dynamic_id".
                ARouter.getInstance().build("/ui/dynamic/DynamicInfoActivity")
                        .withString("dynamic_id", dynamicList.get(position).getId())
                        .navigation();
            }
        });

        adapter.setEnrollListener(new DynamicAdapter.EnrollListener() {
            @Override
            public void onEnroll(int position) {
                //点击立即报名
                if (dynamicList.get(position).getIsEnroll() == 0) {
                    // Only items with isEnroll 0 send a request. The fields set here are read
                    // later by the enroll branch of onDynamicResult.
                    targetUserId = dynamicList.get(position).getUserId();
                    targetNick = dynamicList.get(position).getNick();
                    clickedIndex = position;
                    greetingText = "你好，你比较喜欢" + dynamicList.get(position).getMakeFiendSkill() + "吗？我们可以一起交流一下么？";
                    // Follows the item's owner alongside the enroll request, with no callback.
                    UserManager.follow(dynamicList.get(position).getUserId(),null,true);
                    BaseModel baseModel = new BaseModel();
                    baseModel.setAppVersion(AppUtils2.getVersionName(DynamicListActivity.this));
                    baseModel.setMobile(2);
                    baseModel.setCareId(dynamicList.get(position).getUserId());
                    baseModel.setUserId(loginBean.getAppUser().getId());
                    baseModel.setToken(loginBean.getAppUser().getToken());
                    // The signature is the login user's id followed by the owner's id. Each
                    // request in this class signs its own ids in its own order, so the order must
                    // be kept.
                    baseModel.setSign(SignUtils.sign(loginBean.getAppUser().getId() + dynamicList.get(position).getUserId()));
                    presenter.signUp(baseModel);
                }
            }
        });
        adapter.setLikeListener(new DynamicAdapter.LikeListener() {
            @Override
            public void onClick(int position) {
                //喜欢事件
                if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                    // When the global config has isPopup set to 1, the service dialog replaces the
                    // like. A null config goes straight to likeItem.
                    DialogManager.getInstance().showServiceWechatDialog(DynamicListActivity.this);
                } else {
                    likeItem(position);
                }
            }
        });

        adapter.setRewardListener(new DynamicAdapter.RewardListener() {
            @Override
            public void onReward(int position) {
                //打赏事件
                if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                    DialogManager.getInstance().showServiceWechatDialog(DynamicListActivity.this);
                } else {
                    // Rewarding one's own item opens CoinActivity instead, with its id, owner and
                    // current coin count.
                    if (dynamicList.get(position).getUserId().equals(loginBean.getAppUser().getId())) {
                        CoinActivity.launch(DynamicListActivity.this, dynamicList.get(position).getId(), dynamicList.get(position).getUserId(),dynamicList.get(position).getCoinNum());
                    } else {
                        selectedTrendId = dynamicList.get(position).getId();
                        selectedIndex = position;
                        // The stored flag "dashang_no_tis" is 1 once the user ticked the checkbox
                        // in the reward dialog, so the fixed 20-coin reward is sent without asking
                        // again. The stored value is read with 0 as default and cast to Integer.
                        if ((Integer) SpUtils.get("dashang_no_tis", 0) == 1) {
                            sendReward("20", selectedTrendId);
                        } else {
                            showRewardDialog(dynamicList.get(position).getId());
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends a coin reward for a dynamic. price is parsed with Integer.parseInt, so it must be a
     * plain decimal string such as "20"; otherwise NumberFormatException is thrown before any
     * request is made.
     */
    public final void sendReward(String price, String trendId) {
        AppUtils2.showLoadingDialogWithMessage(this, "正在投币...");
        BaseModel baseModel = new BaseModel();
        baseModel.setSign(SignUtils.sign(loginBean.getAppUser().getId() + trendId));
        baseModel.setToken(loginBean.getAppUser().getToken());
        baseModel.setUserId(loginBean.getAppUser().getId());
        baseModel.setAppVersion(AppUtils2.getVersionName(this));
        baseModel.setMobile(2);
        baseModel.setTrendsId(trendId);
        baseModel.setPrice(Integer.parseInt(price));
        presenter.addCoin(baseModel);
    }

    /**
     * Asks for confirmation before a 20-coin reward. Confirming with the checkbox ticked stores
     * "dashang_no_tis" as 1 so later rewards skip this dialog. Both the confirm and close buttons
     * dismiss it.
     */
    public final void showRewardDialog(String trendId) {
        DialogManager.getInstance().showActivityPriceDialog(DynamicListActivity.this, new OnClickListener() {
            @Override
            public void onClick(DialogViewHolder holder, View view, BaseDialog baseDialog) {
                switch (view.getId()) {
                    case R.id.btn_dialog_sure:
                        CheckBox cbNoTis = (CheckBox) holder.findViewById(R.id.cb_no_tis);
                        if (cbNoTis.isChecked()) {
                            SpUtils.put("dashang_no_tis", 1);
                        }
                        sendReward("20", trendId);
                        baseDialog.dismiss();
                        break;
                    case R.id.iv_dialog_close:
                        baseDialog.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * Deletes the item at position, signing the dynamic id before the user id. On success the
     * result handler reloads from page 1 rather than removing the row locally.
     */
    public final void deleteDynamic(int position) {
        AppUtils2.showLoadingDialogWithMessage(this, "正在删除数据...");
        BaseModel baseModel = new BaseModel();
        baseModel.setUserId(loginBean.getAppUser().getId());
        baseModel.setSign(SignUtils.sign(dynamicList.get(position).getId() + loginBean.getAppUser().getId()));
        baseModel.setId(dynamicList.get(position).getId());
        baseModel.setToken(loginBean.getAppUser().getToken());
        presenter.deleteDynamic(baseModel);
    }

    /**
     * Toggles the like on an item: action 1 means already liked, so it cancels; otherwise it
     * likes. Own items are refused with a toast before any call.
     */
    public final void likeItem(int position) {
        if (loginBean.getAppUser().getId().equals(dynamicList.get(position).getUserId())) {
            AppUtils2.showToast("不能自己给自己点赞哦！");
            return;
        }
        if (dynamicList.get(position).getAction() == 1) {
            UserManager.cancelLaud(dynamicList.get(position).getId(), "1", new UserManager.LaudCallback() {
                @Override
                public void onSuccess() {
                    // Posted with runOnUiThread so the list and adapter are only touched on the UI
                    // thread. For example, laudCount 5 becomes 4 and action becomes 0.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dynamicList.get(position).setAction(0);
                            dynamicList.get(position).setLaudCount(dynamicList.get(position).getLaudCount() - 1);
                            adapter.notifyDataSetChanged();
                        }
                    });
                }

                @Override
                public void onFailure() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppUtils2.showToast("取消失败，请稍后再试!");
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
                public void onSuccess() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Mirror of the cancel case: action goes from 0 to 1 and laudCount
                            // from 5 to 6.
                            dynamicList.get(position).setAction(1);
                            dynamicList.get(position).setLaudCount(dynamicList.get(position).getLaudCount() + 1);
                            adapter.notifyDataSetChanged();
                        }
                    });
                }

                @Override
                public void onFailure() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppUtils2.showToast("点赞失败，请稍后再试!");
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
     * Requests the current page of targetId's dynamics, 10 per page. The signature is targetId
     * followed by the login user's id.
     */
    public final void requestDynamics() {
        BaseModel baseModel = new BaseModel();
        baseModel.setAppVersion(AppUtils2.getVersionName(this));
        baseModel.setMobile(2);
        baseModel.setOtherId(targetId);
        baseModel.setUserId(loginBean.getAppUser().getId());
        baseModel.setPage(page);
        baseModel.setPageSize(10);
        baseModel.setSign(SignUtils.sign(targetId + loginBean.getAppUser().getId()));
        baseModel.setToken(loginBean.getAppUser().getToken());
        presenter.loadTaTrends(baseModel);
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onBannerResult(BaseObjectBean<List<BaseArrayBean.BannerBean>> bean) {

    }

    @Override
    public void onDynamicListResult(BaseObjectBean<List<DynamicBean>> result) {
        // Returns early when the bound views are gone. The rest runs on the UI thread and only
        // handles results tagged 13.
        if (tvNodataTxt == null) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (result.getTag() == 13) {
                    if (result.getStatus() == 200) {
                        // A non-empty page shows the list. Page 1 replaces the contents and later
                        // pages append, so page 2 with 10 items grows a 10-item list to 20.
                        if (result.getData() != null && result.getData().size() > 0) {
                            refreshLayout.setVisibility(View.VISIBLE);
                            llNodata.setVisibility(View.GONE);
                            if (page == 1) {
                                if (dynamicList != null) dynamicList.clear();
                                dynamicList.addAll(result.getData());
                            } else {
                                dynamicList.addAll(result.getData());
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty page 1 clears the list and shows the empty state, worded
                            // for the owner or for another user. An empty later page leaves the
                            // screen as it is.
                            if (page == 1) {
                                dynamicList.clear();
                                refreshLayout.setVisibility(View.GONE);
                                llNodata.setVisibility(View.VISIBLE);
                                if (loginBean.getAppUser().getId().equals(targetId)) {
                                    tvNodataTxt.setText("您还没有发布过动态哦，赶紧去发布一条吧！");
                                    btnRefresh.setText("去发布");
                                } else {
                                    tvNodataTxt.setText("Ta还没有发布过动态哦!");
                                    btnRefresh.setText("在看看其他内容");
                                }
                            }
                        }
                    } else {
                        // Any status other than 200 hides the list and shows the server message in
                        // the empty-state text.
                        refreshLayout.setVisibility(View.GONE);
                        llNodata.setVisibility(View.VISIBLE);
                        tvNodataTxt.setText(result.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // Ends both the refresh and load-more animations and dismisses the progress dialog, but
        // only while the refresh layout is bound.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            AppUtils2.dismissProgressDialog();
        }
    }

    @Override
    public void onDynamicResult(BaseObjectBean<DynamicBean> result) {
        if (tvNodataTxt == null) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The tag tells which request this reply belongs to. Tags not listed here are
                // ignored.
                switch (result.getTag()) {
                    case 14:
                        //删除结果
                        if (result.getStatus() == 200) {
                            showToast("删除成功");
                            // The list reloads from page 1, so any pages loaded beyond it are
                            // dropped when the result replaces the list.
                            page = 1;
                            requestDynamics();
                        } else {
                            showToast(result.getMsg());
                        }
                        break;
                    case 7:
                        //报名结果
                        if (result.getStatus() == 200) {
                            AppUtils2.showToast("报名成功");
                            // Uses clickedIndex and the target fields saved when enroll was
                            // tapped, then opens a conversation with the owner carrying the
                            // prepared greeting.
                            dynamicList.get(clickedIndex).setIsEnroll(1);
                            adapter.notifyDataSetChanged();
                            ChartActivity.startConversation(DynamicListActivity.this, targetUserId, targetNick, "0", greetingText);
                        } else {
                            AppUtils2.showToast(result.getMsg());
                        }
                        break;
                    case 12:
                        //打赏结果
                        if (result.getStatus() == 200) {
                            AppUtils2.showToast("打赏成功");
                            // Adds the same fixed 20 that sendReward sends, so a coin count of 40
                            // shows as 60.
                            dynamicList.get(selectedIndex).setCoinNum(dynamicList.get(selectedIndex).getCoinNum() + 20);
                            adapter.notifyDataSetChanged();
                        } else if (result.getStatus() == 405) {
                            AppUtils2.showTwoButtonDialog(DynamicListActivity.this, "温馨提示", "您当前金豆余额不足，是否去充值", "取消", "充值", null, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ARouter.getInstance().build("/ui/user/GifListActivity").navigation();
                                }
                            });
                        } else {
                            AppUtils2.showToast(result.getMsg());
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared audio player instance when the screen is destroyed.
        AudioPlayerUtils.getInstance().release();
    }

    @OnClick({R.id.iv_top_back, R.id.btn_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh:
                // On one's own list the button reloads if items exist, or opens AddDynamicActivity
                // when the list is empty, matching its "去发布" label. On another user's list it
                // closes the screen.
                if (targetId.equals(loginBean.getAppUser().getId())) {
                    if (dynamicList != null && dynamicList.size() > 0) {
                        page = 1;
                        requestDynamics();
                    } else {
                        startActivity(new Intent(this, AddDynamicActivity.class));
                    }
                } else {
                    finish();
                }
                break;
            case R.id.iv_top_back:
                finish();
                break;
        }
    }
}
