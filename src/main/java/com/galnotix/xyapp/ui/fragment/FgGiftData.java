/*
 * Shows a paged two-column grid of gifts or gift records, chosen by the pageType argument (1 asks
 * the presenter for getGiftList, 3 for getVipGiftList), and sends a chosen gift to the current
 * target. initView attaches the presenter, wires pull-to-refresh and load-more to the shared page
 * counter and issues the first load. Replies reach onLoginResult, which posts message 100 carrying
 * the requested page to messageHandler; page 1 replaces the adapter data and later pages append. A
 * failed later page steps page back so the next load asks for it again. buildGiftModel and
 * sendGift form and post the purchase request, and GiftSendObserver handles its reply.
 */
package com.galnotix.xyapp.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.BaseActivity;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseModel;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.LoginBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import unnamed.AccountPresenter;
import unnamed.ApiClient;
import unnamed.AppConstants;
import unnamed.AppUtils2;
import unnamed.BaseMvpFragment;
import unnamed.DialogManager;
import unnamed.GiftAdapter;
import unnamed.GiftItemClickListener;
import unnamed.LoginView;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.SignUtils;
import unnamed.UserManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Acts as the LoginView for AccountPresenter; list replies arrive in onLoginResult, while the
 * string and list callbacks do nothing.
 */
public class FgGiftData extends BaseMvpFragment<AccountPresenter> implements LoginView {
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
     * Defaults to 1 but is overwritten from the arguments in initView; only 1 and 3 lead to a
     * request in loadData, and any other value loads nothing.
     */
    public int pageType = 1;
    /**
     * One-based page index shared by refresh, load-more and the result handlers; when page 3 fails
     * it drops back to 2.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * Logged-in account, read again in initView and onResume; its token and id go into every
     * request.
     */
    public LoginBean user;
    /**
     * Within this fragment it is read and written only through the static accessors below.
     */
    public int giftPrice = 0;

    public GiftAdapter adapter;


    /**
     * The pageType goes into the arguments bundle so initView can read it back.
     */
    public static FgGiftData newInstance(int pageType) {
        Bundle args = new Bundle();
        args.putInt("pageType", pageType);
        FgGiftData fragment = new FgGiftData();
        fragment.setArguments(args);
        return fragment;
    }

    public static int getGiftPrice(FgGiftData fragment) {
        return fragment.giftPrice;
    }

    /**
     * Returns the value it stored, not the previous one.
     */
    public static int setGiftPrice(FgGiftData fragment, int giftPrice) {
        fragment.giftPrice = giftPrice;
        return giftPrice;
    }

    public static LoginBean getUser(FgGiftData fragment) {
        return fragment.user;
    }

    // Applies a loaded page of gifts (message 100) on the main thread
    @SuppressLint("HandlerLeak")
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // For message 100, obj must be the LoginBean posted by onLoginResult. Any other what is
            // ignored.
            if (msg.what == 100 && llNodata != null) {
                // The handler uses this data object directly and never goes back to the reply
                // wrapper.
                LoginBean loginBean = (LoginBean) msg.obj;

                // A missing or empty list shows the empty view on page 1 and leaves the grid
                // unchanged on later pages.
                if (loginBean.getList() != null && loginBean.getList().size() > 0) {
                    llNodata.setVisibility(View.GONE);
                    AppUtils2.logFooter("listSize_dynamic==>" + loginBean.getList().size());
                    // arg1 holds the page the request was made for, so page 1 replaces the list
                    // and any later page appends.
                    if (msg.arg1 == 1) {
                        // The adapter and its click listener are built once, on the first
                        // non-empty first page; later refreshes only swap the data.
                        if (adapter == null) {
                            adapter = new GiftAdapter(loginBean.getList());
                            adapter.setPageType(pageType);
                            adapter.setOnItemClickListener((view, position) -> {
                                String message;
                                String buttonText;
                                // A balance equal to the price counts as enough.
                                if (UserManager.getInstance().getLoginBean().getAppUser().getDiamondNum() < adapter.getData().get(position).getPrice()) {
                                    message = "您的金豆不足不能兑换当前礼物";
                                    buttonText = "充值";
                                } else {
                                    message = "兑换礼物后将直接送出哦";
                                    buttonText = "兑换";
                                }
                                // A members-only gift overrides the balance message for non-members
                                if (UserManager.getInstance().getLoginBean().getAppUser().getVipState() < 2 && adapter.getData().get(position).getState() == 1) {
                                    message = "您还不是会员，不能兑换会员礼物";
                                    buttonText = "成为会员";
                                }
                                // The dialog gets the gift and the chosen prompt and button text,
                                // and GiftItemClickListener gets this fragment and the tapped
                                // position.
                                DialogManager.getInstance().showGiftDialog((BaseActivity) getActivity(), adapter.getData().get(position), message, buttonText, new GiftItemClickListener(FgGiftData.this, position));
                            });

                            recyclerView.setAdapter(adapter);
                        }
                        // Also runs right after the adapter is created, setting the same list it
                        // was built with.
                        adapter.setData(loginBean.getList());
                    } else {
                        adapter.addData(loginBean.getList());
                    }
                } else {
                    if (msg.arg1 == 1) {
                        llNodata.setVisibility(View.VISIBLE);
                    }

                }
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fg_listdata_refresh_layout;
    }


    @Override
    public void initView(View view) {
        // Throws if the fragment was created without arguments, so it must come from newInstance.
        pageType = getArguments().getInt("pageType");
        user = UserManager.getInstance().getLoginBean();
        presenter = new AccountPresenter();
        presenter.attachView(this);
        // Two columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always starts over at page 1, and the handler then replaces the whole
                // list.
                page = 1;
                loadData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadData();
            }
        });
        // First load for the current page, normally 1.
        loadData();
    }

    public final void loadData() {
        switch (pageType) {
            case 1:
                requestGifts();
                break;
            case 3:
                requestGiftRecords();
                break;
        }
    }

    /**
     * Requests one page of gifts with the current page and pageSize; the reply comes back through
     * onLoginResult.
     */
    public final void requestGifts() {
        BaseModel params = new BaseModel();
        params.setRows(pageSize);
        params.setPage(page);
        params.setToken(user.getAppUser().getToken());
        params.setUserId(user.getAppUser().getId());
        presenter.getGiftList(params);
    }


    /**
     * Same parameters as requestGifts, sent through the presenter's VIP gift list call.
     */
    public final void requestGiftRecords() {
        BaseModel params = new BaseModel();
        params.setRows(pageSize);
        params.setPage(page);
        params.setToken(user.getAppUser().getToken());
        params.setUserId(user.getAppUser().getId());
        presenter.getVipGiftList(params);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the account so requests after returning use the current token and balance.
        user = UserManager.getInstance().getLoginBean();
    }

    @Override
    public void onStringResult(BaseObjectBean<String> baseObjectBean) {

    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> baseObjectBean) {

        // A null view means the layout is not bound, so the reply is dropped without touching
        // page.
        if (tvNodataTxt == null) {
            return;
        }
        // Both tags are handled the same way, except that tag 151 is posted at once and tag 15
        // after 200 ms.
        switch (baseObjectBean.getTag()) {
            case 151:
                if (baseObjectBean == null || baseObjectBean.getStatus() != 200) {
                    AppUtils2.logFooter("msg===>" + baseObjectBean.getMsg() + "code==>" + baseObjectBean.getStatus());
                    AppUtils2.showToast(baseObjectBean.getMsg());
                    // A failed later page is undone so the next load-more asks for it again; a
                    // failed first page shows the empty view with the server message.
                    if (page > 1) {
                        page--;
                    } else {
                        llNodata.setVisibility(View.VISIBLE);
                        tvNodataTxt.setText("" + baseObjectBean.getMsg());
                    }
                } else {
                    Message msg = new Message();
                    msg.obj = baseObjectBean.getData();
                    msg.what = 100;
                    // Passes the page the reply belongs to, which the handler uses to choose
                    // between replacing and appending.
                    msg.arg1 = page;
                    messageHandler.sendMessage(msg);

                }
                break;
            case 15:
                if (baseObjectBean == null || baseObjectBean.getStatus() != 200) {
                    AppUtils2.logFooter("msg===>" + baseObjectBean.getMsg() + "code==>" + baseObjectBean.getStatus());
                    AppUtils2.showToast("" + baseObjectBean.getMsg());
                    if (page > 1) {
                        page--;
                    } else {
                        llNodata.setVisibility(View.VISIBLE);
                        tvNodataTxt.setText("" + baseObjectBean.getMsg());
                    }
                } else {
                    Message msg = new Message();
                    msg.obj = baseObjectBean.getData();
                    msg.what = 100;
                    msg.arg1 = page;
                    messageHandler.sendMessageDelayed(msg, 200);

                }
                break;
        }

    }


    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> baseObjectBean) {

    }

    @Override
    public void onError(String str) {
        // Rolls back only the page counter; unlike a failed reply in onLoginResult it shows no
        // empty view.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Ends both the refresh and the load-more indicator, whichever one was running.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }

    }

    @OnClick(value = {R.id.btn_refresh})
    public void onViewClicked() {
        // The retry button reloads from the first page.
        page = 1;
        loadData();
    }

    /**
     * Builds the purchase request for one gift sent to AppConstants.currentTargetId.
     */
    public final BaseModel buildGiftModel(BaseBean bean) {
        BaseModel params = new BaseModel();
        // The sign comes from SignUtils.sign over the gift id, user id and target id combined in
        // that order, so the target must be set before this runs.
        params.setSign(SignUtils.sign(bean.getId() + user.getAppUser().getId() + AppConstants.currentTargetId));
        params.setToken(user.getAppUser().getToken());
        params.setUserId(user.getAppUser().getId());
        params.setGiftId(bean.getId());
        params.setName(bean.getName());
        params.setPrice(bean.getPrice());
        params.setImage(bean.getImage());
        params.setTargetId(AppConstants.currentTargetId);
        return params;
    }


    @SuppressLint("AutoDispose")
    public final void sendGift(BaseModel params) {
        // The dialog opened here is dismissed by GiftSendObserver on completion or error.
        AppUtils2.showLoadingDialogWithMessage(getActivity(), "礼物发送中...");
        AppUtils2.logFooter("getPrice1===>" + params.getPrice());
        AppUtils2.logFooter("getName1===>" + params.getName());
        // Only sign, token, gift id, target id and user id go to the server; name, price and image
        // stay in params for the observer.
        ApiClient.getInstance()
                .getApi()
                .buyGift(params.getSign(), params.getToken(), params.getGiftId(), params.getTargetId(), params.getUserId())
                .subscribe(new GiftSendObserver(this, params));

    }


}
