/*
 * Shows the user's bean count and how many beans make one yuan, and opens the exchange dialog. The
 * rate is computed once in initView from the stored price config. The count is fetched on every
 * onResume, and again when an EventBus event with tag 102 arrives; its reply comes back through
 * onLoginResult with tag 17. The activity registers with EventBus in initView and unregisters in
 * onDestroy.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.BaseMvpActivity;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.LoginBean;
import com.galnotix.xyapp.eventmessage.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import unnamed.AccountPresenter;
import unnamed.DialogManager;
import unnamed.LoginView;
import unnamed.SignUtils;
import unnamed.SpUtils;

/**
 * 金豆管理: 我的金豆, 兑换成余额
 */
public class DiamondBanneceActivity extends BaseMvpActivity<AccountPresenter> implements LoginView {
    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_dia_num)
    public TextView tvDiaNum;
    @BindView(R.id.tv_dia_rate)
    public TextView tvDiaRate;
    @BindView(R.id.btn_dia_exchange)
    public Button btnDiaExchange;

    /**
     * Read in initView; loadBalance takes its user id and token, so a stored login must exist.
     */
    public LoginBean loginBean;
    /** 我的金豆, 余额请求回来之前为 0 */
    public int dia = 0;
    /** 多少金豆兑换1元 (100 / xbapp_price.globalScale, globalScale 是每个金豆的分数), 没有配置时为 0 */
    public int diaPerYuan = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_diamond_balance;
    }

    @Override
    public void initView() {
        tvTopTitle.setText("金豆管理");
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);
        loginBean = SpUtils.getLoginBean();
        presenter = new AccountPresenter();
        presenter.attachView(this);
        tvDiaNum.setText("我的金豆：0");
        BaseBean priceConfig = SpUtils.getBean("xbapp_price");
        if (priceConfig != null && priceConfig.getGlobalScale() > 0) {
            // Integer division: globalScale 5 gives 20 beans per yuan, 3 gives 33, and any value
            // above 100 gives 0, which leaves exchange disabled.
            diaPerYuan = 100 / priceConfig.getGlobalScale();
        }
        // The rate line keeps its layout text when no rate could be computed.
        if (diaPerYuan > 0) {
            tvDiaRate.setText("每" + diaPerYuan + "金豆可兑换1元余额");
        }
        // Must be paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadBalance();
    }

    public final void loadBalance() {
        presenter.getBalance(loginBean.getAppUser().getToken(), loginBean.getAppUser().getId(), SignUtils.sign(loginBean.getAppUser().getId()));
    }

    /**
     * 兑换成功 (102) 后刷新金豆
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // tvDiaNum is null after the views are unbound, so a late event sends no request.
        if (event != null && event.getTagid() == 102 && tvDiaNum != null) {
            loadBalance();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.btn_dia_exchange:
                // Exchange stays blocked until a rate exists. The dialog gets the count as last
                // loaded, which is 0 if no reply has arrived yet.
                if (diaPerYuan <= 0) {
                    showToast("暂时不能兑换，请稍后再试");
                } else {
                    DialogManager.getInstance().showExchangeDialog(this, dia, diaPerYuan);
                }
                break;
        }
    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> bean) {
        if (tvDiaNum == null || bean == null) return;
        // tag 17: 余额
        if (bean.getTag() == 17 && bean.getStatus() == 200 && bean.getData() != null) {
            // Only a successful tag 17 reply with data changes the count; other tags and failures
            // leave it as is.
            dia = bean.getData().getDia();
            tvDiaNum.setText("我的金豆：" + dia);
        }
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> bean) {

    }

    @Override
    public void onStringResult(BaseObjectBean<String> bean) {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onDestroy() {
        // Unregistered here so the bus no longer delivers events to a destroyed page.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
