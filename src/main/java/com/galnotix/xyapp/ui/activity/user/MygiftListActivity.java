/*
 * Lists the gifts the logged-in user has received, one page at a time, and exchanges a chosen gift
 * after a price query and a confirmation. initView attaches the presenter and requests page 1.
 * Refresh resets pageNum to 1 and load-more increments it. Each list reply goes through
 * onListResult, which replaces the rows on page 1 and appends them otherwise. A row tap or the
 * exchange button runs showExchangeDialog(gift), and the price reply opens the dialog. Confirming
 * calls exchangeGift, and a successful reply sets exchanged and reloads page 1. The back key turns
 * exchanged into the result code.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.BaseMvpActivity;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseModel;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.LoginBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import unnamed.AccountPresenter;
import unnamed.ApiClient;
import unnamed.AppUtils2;
import unnamed.BaseDialog;
import unnamed.DialogManager;
import unnamed.DialogViewHolder;
import unnamed.GiftListAdapter;
import unnamed.LoginView;
import unnamed.OnClickListener;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import unnamed.SignUtils;
import unnamed.SpUtils;

/**
 * 我的礼物: 收到的礼物, 选中一个兑换成余额.
 * 由礼物盒 (GifListActivity) 以 request code 20 打开, 兑换过礼物时返回 RESULT_OK.
 */
public class MygiftListActivity extends BaseMvpActivity<AccountPresenter> implements LoginView {
    /** 收到的礼物列表 */
    public static final int TAG_MY_GIFT = 63;
    /** 兑换礼物 */
    public static final int TAG_EXCHANGE = 64;

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.btn_duihuan)
    public Button btnDuihuan;
    @BindView(R.id.iv_nodata_icon)
    public ImageView ivNodataIcon;
    @BindView(R.id.tv_nodata_txt)
    public TextView tvNodataTxt;
    @BindView(R.id.btn_refresh)
    public Button btnRefresh;
    @BindView(R.id.ll_nodata)
    public LinearLayout llNodata;

    /**
     * Read once in initView. Every request takes the user id, a sign made from it and the token
     * from here, so a saved login with an app user is required.
     */
    public LoginBean loginBean;
    public GiftListAdapter adapter;
    /**
     * A value of 1 makes onListResult replace the rows, and anything larger makes it append them.
     * Load-more raises it before requesting, so after pages 1 and 2 the next load-more asks for
     * page 3.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    /** 点过的礼物, 兑换按钮兑换它 */
    public BaseBean selectedGift;
    /** 这次打开后兑换过礼物 */
    public boolean exchanged = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mygift_list;
    }

    @Override
    public void initView() {
        tvTopTitle.setText("我的礼物");
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);
        btnDuihuan.setText("兑换");
        tvNodataTxt.setText("您还没有收到礼物哦");
        btnRefresh.setText("刷新");
        loginBean = SpUtils.getLoginBean();
        presenter = new AccountPresenter();
        presenter.attachView(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                loadGiftList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                loadGiftList();
            }
        });
        loadGiftList();
    }

    /**
     * 加载收到的礼物
     */
    public final void loadGiftList() {
        // The request reads pageNum when it is built, so callers set it first, to 1 for a full
        // reload.
        BaseModel model = new BaseModel();
        model.setPage(pageNum);
        model.setRows(pageSize);
        model.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
        model.setToken(loginBean.getAppUser().getToken());
        model.setUserId(loginBean.getAppUser().getId());
        presenter.userModel.getMyGiftList(model)
                .compose(RxSchedulers.applySchedulers())
                .to(bindAutoDispose())
                .subscribe(new ResponseObserver<BaseObjectBean<List<BaseBean>>>() {
                    @Override
                    public void onSuccess(BaseObjectBean<List<BaseBean>> bean) {
                        bean.setTag(TAG_MY_GIFT);
                        onListResult(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The activity's onError(String) is named through MygiftListActivity.this
                        // because the observer's own onError(Throwable) hides every outer method
                        // of that name. hideLoading then stops the refresh or load-more animation,
                        // which onComplete also does after a success.
                        MygiftListActivity.this.onError(e.getMessage());
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    /**
     * 兑换一个礼物
     */
    public final void exchangeGift(BaseBean gift) {
        BaseModel model = new BaseModel();
        // The gift id says what to exchange; the identity fields are built as in loadGiftList.
        model.setGiftId(gift.getId());
        model.setMobile(2);
        model.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
        model.setToken(loginBean.getAppUser().getToken());
        model.setUserId(loginBean.getAppUser().getId());
        // This loading dialog is closed in onError or onComplete, not in onSuccess, so it stays up
        // while onLoginResult runs.
        AppUtils2.showLoadingDialogWithMessage(this, "正在兑换...");
        presenter.userModel.changeGift(model)
                .compose(RxSchedulers.applySchedulers())
                .to(bindAutoDispose())
                .subscribe(new ResponseObserver<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSuccess(BaseObjectBean<LoginBean> bean) {
                        bean.setTag(TAG_EXCHANGE);
                        onLoginResult(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppUtils2.dismissProgressDialog();
                        MygiftListActivity.this.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        AppUtils2.dismissProgressDialog();
                    }
                });
    }

    /**
     * 兑换前先问服务器这件礼物能兑换多少钱 (getPrice), 再确认
     */
    public final void showExchangeDialog(final BaseBean gift) {
        // On status 200 the price string goes into the title as it came, so data 12.5 gives a
        // title ending in 12.5元. Any other status only shows the server message and opens no
        // dialog.
        ApiClient.getInstance().getApi().getGiftPrice(gift.getId(), SignUtils.sign(loginBean.getAppUser().getId()),
                        loginBean.getAppUser().getToken(), loginBean.getAppUser().getId())
                .compose(RxSchedulers.applySchedulers())
                .to(bindAutoDispose())
                .subscribe(new ResponseObserver<BaseObjectBean<String>>() {
                    @Override
                    public void onSuccess(BaseObjectBean<String> bean) {
                        if (bean.getStatus() == 200) {
                            showExchangeDialog(gift, "兑换当前礼物可获得" + bean.getData() + "元");
                        } else {
                            showToast(bean.getMsg() + "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MygiftListActivity.this.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Only the confirm button starts the exchange, and it dismisses the dialog first. The close
     * icon just dismisses it, and clicks on any other id are ignored.
     */
    public final void showExchangeDialog(final BaseBean gift, String title) {
        DialogManager.getInstance().showGiftExchangeDialog(this, gift, title, "兑换后礼物将转入您的余额", "兑换", new OnClickListener() {
            @Override
            public void onClick(DialogViewHolder holder, View v, BaseDialog dialog) {
                switch (v.getId()) {
                    case R.id.btn_dialog_sure:
                        dialog.dismiss();
                        exchangeGift(gift);
                        break;
                    case R.id.iv_dialog_close:
                        dialog.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * 返回礼物盒时交回结果
     */
    public void onViewClicked() {
        // RESULT_OK means at least one gift was exchanged since this screen opened.
        setResult(exchanged ? RESULT_OK : RESULT_CANCELED);
    }

    /**
     * The exchange button acts on selectedGift. A row tap sets it, and a successful exchange or an
     * empty first page clears it.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.btn_duihuan:
                if (selectedGift == null) {
                    showToast("请先选择要兑换的礼物");
                } else {
                    showExchangeDialog(selectedGift);
                }
                break;
            case R.id.btn_refresh:
                pageNum = 1;
                loadGiftList();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity so that the opener
        // receives it.
        onViewClicked();
        super.onBackPressed();
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> bean) {
        // A null title view is taken as a sign the views are gone, so no view is touched. Replies
        // with another tag are ignored.
        if (tvTopTitle == null || bean.getTag() != TAG_MY_GIFT) return;
        if (bean.getStatus() != 200) {
            showToast(bean.getMsg() + "");
            return;
        }
        // Non-empty data shows the list. Empty data changes the screen only on page 1, so a
        // load-more past the last page leaves the screen as it is.
        if (bean.getData() != null && bean.getData().size() > 0) {
            llNodata.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            // Built from the first non-empty page. Its click listener stores the tapped row as
            // selectedGift and starts the price query at once.
            if (adapter == null) {
                adapter = new GiftListAdapter(bean.getData(), recyclerview);
                adapter.setOnItemClickListener((view, position) -> {
                    selectedGift = adapter.getData().get(position);
                    showExchangeDialog(selectedGift);
                });
                recyclerview.setAdapter(adapter);
            } else if (pageNum == 1) {
                adapter.setData(bean.getData());
            } else {
                adapter.addData(bean.getData());
            }
        } else if (pageNum == 1) {
            //没有数据
            selectedGift = null;
            // Clearing the selection keeps the exchange button from acting on a gift that is no
            // longer listed.
            if (adapter != null) {
                adapter.setData(null);
            }
            llNodata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> bean) {
        // Only exchange replies are handled. A success marks exchanged for the back-key result,
        // drops the selection and reloads page 1 so the list matches the server again.
        if (tvTopTitle == null || bean.getTag() != TAG_EXCHANGE) return;
        if (bean.getStatus() == 200) {
            showToast("兑换成功");
            exchanged = true;
            selectedGift = null;
            pageNum = 1;
            loadGiftList();
        } else {
            // A null or empty server message falls back to a fixed failure text.
            showToast(TextUtils.isEmpty(bean.getMsg()) ? "兑换失败" : bean.getMsg());
        }
    }

    @Override
    public void onStringResult(BaseObjectBean<String> bean) {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void hideLoading() {
        // loadGiftList serves both refresh and load-more, so both animations are ended. The null
        // check covers calls made after the views are cleared.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }
}
