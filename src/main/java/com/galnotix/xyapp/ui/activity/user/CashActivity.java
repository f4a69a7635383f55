/*
 * Withdraws balance from the signed-in user's account to an Alipay account. initView reads the
 * stored login and the "xbapp_price" config and shows the minimum. Each onResume asks the
 * presenter for the balance; the reply reaches onLoginResult with tag 17 and fills withdrawable.
 * The commit button validates the inputs against the minimum and withdrawable, then opens a
 * confirm dialog, and only its sure button calls addCash. The addCash reply is retagged TAG_CASH
 * and sent through the same onLoginResult, so one switch handles both requests.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.BaseMvpActivity;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseModel;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.LoginBean;

import java.util.List;

import unnamed.AccountPresenter;
import unnamed.AppUtils2;
import unnamed.BaseDialog;
import unnamed.DialogManager;
import unnamed.DialogViewHolder;
import unnamed.LoginView;
import unnamed.OnClickListener;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import unnamed.SignUtils;
import unnamed.SpUtils;

/**
 * 提现: 把可提现余额提到支付宝账号, 提交后等待审核
 */
public class CashActivity extends BaseMvpActivity<AccountPresenter> implements LoginView {
    /** 提现申请 */
    public static final int TAG_CASH = 65;
    /** 提现账号类型: 支付宝 */
    public static final String KIND_ALIPAY = "1";

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_cash_balance)
    public TextView tvCashBalance;
    @BindView(R.id.tv_min_cash_num)
    public TextView tvMinCashNum;
    @BindView(R.id.et_cash_money)
    public EditText etCashMoney;
    @BindView(R.id.et_cash_account)
    public EditText etCashAccount;
    @BindView(R.id.et_cash_name)
    public EditText etCashName;
    @BindView(R.id.btn_cash_commit)
    public Button btnCashCommit;

    /**
     * Read once in initView. onResume and addCash dereference its app user for the id and token,
     * so a stored login must exist before this page opens.
     */
    public LoginBean loginBean;
    /** xbapp_price: 最低提现额度 minDraw */
    public BaseBean priceConfig;
    /** 可提现 (元), 余额请求回来之前为 0 */
    public int withdrawable = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cash;
    }

    @Override
    public void initView() {
        tvTopTitle.setText("提现");
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);
        loginBean = SpUtils.getLoginBean();
        // The presenter is created and attached here, before onResume's first balance request uses
        // it.
        presenter = new AccountPresenter();
        presenter.attachView(this);
        // Placeholder until the tag 17 reply replaces it.
        tvCashBalance.setText("可提现余额：0元");
        priceConfig = SpUtils.getBean("xbapp_price");
        // Without the config, the minimum line keeps its layout text and checkAndConfirm skips the
        // minimum check.
        if (priceConfig != null) {
            tvMinCashNum.setText("最低提现额度为" + priceConfig.getMinDraw() + "元");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the page, so the balance is fetched again each time; the sign is
        // computed over the user id alone.
        presenter.getBalance(loginBean.getAppUser().getToken(), loginBean.getAppUser().getId(), SignUtils.sign(loginBean.getAppUser().getId()));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.btn_cash_commit:
                checkAndConfirm();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure: amount, account, name, minimum, balance.
     * Example with minDraw 10 and withdrawable 50: entering 5 fails the minimum, 60 fails the
     * balance, and 20 reaches the dialog.
     */
    public final void checkAndConfirm() {
        String money = etCashMoney.getText().toString().trim();
        final String account = etCashAccount.getText().toString().trim();
        final String name = etCashName.getText().toString().trim();
        // The amount text is trimmed, so surrounding spaces are accepted; zero or a negative
        // number is treated the same as no input.
        if (TextUtils.isEmpty(money) || Integer.parseInt(money) <= 0) {
            showToast("请输入提现金额");
            return;
        }
        if (TextUtils.isEmpty(account)) {
            showToast("请输入支付宝账号");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            showToast("请输入真实姓名");
            return;
        }
        // Kept final so the dialog callback can capture it together with account and name.
        final int amount = Integer.parseInt(money);
        if (priceConfig != null && amount < priceConfig.getMinDraw()) {
            showToast("最低提现额度为" + priceConfig.getMinDraw() + "元");
            return;
        }
        // withdrawable stays 0 until the balance reply arrives, so before then any positive amount
        // is refused here.
        if (amount > withdrawable) {
            showToast("可提现余额不足");
            return;
        }
        // Nothing is sent until the dialog's sure button is pressed; the close icon only
        // dismisses.
        DialogManager.getInstance().showCashInfoDialog(this, "￥" + amount, "预计3个工作日内到账", account, new OnClickListener() {
            @Override
            public void onClick(DialogViewHolder holder, View v, BaseDialog dialog) {
                switch (v.getId()) {
                    case R.id.btn_dialog_sure:
                        dialog.dismiss();
                        addCash(amount, account, name);
                        break;
                    case R.id.iv_dialog_close:
                        dialog.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * 提交提现申请
     */
    public final void addCash(int amount, String account, String name) {
        // The request carries the whole amount as a string, the account in contentNum, kind
        // KIND_ALIPAY and the real name, signed over the user id.
        BaseModel model = new BaseModel();
        model.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
        model.setToken(loginBean.getAppUser().getToken());
        model.setUserId(loginBean.getAppUser().getId());
        model.setContentNum(account);
        model.setKind(KIND_ALIPAY);
        model.setMoney("" + amount);
        model.setName(name);
        // This loading dialog is closed by either onError or onComplete below.
        AppUtils2.showLoadingDialogWithMessage(this, "正在提交...");
        presenter.userModel.addCash(model)
                .compose(RxSchedulers.applySchedulers())
                .to(bindAutoDispose())
                .subscribe(new ResponseObserver<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSuccess(BaseObjectBean<LoginBean> bean) {
                        // The tag lets onLoginResult tell this reply apart from the tag 17 balance
                        // reply.
                        bean.setTag(TAG_CASH);
                        onLoginResult(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppUtils2.dismissProgressDialog();
                        CashActivity.this.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        AppUtils2.dismissProgressDialog();
                    }
                });
    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> bean) {
        // tvTopTitle is null once the views are unbound, so a reply arriving after that is
        // dropped.
        if (tvTopTitle == null || bean == null) return;
        switch (bean.getTag()) {
            case 17: // 余额
                if (bean.getStatus() == 200 && bean.getData() != null && !TextUtils.isEmpty(bean.getData().getPosition())) {
                    // The balance arrives as a string in the position field; for example "120"
                    // gives withdrawable 120 and the text shows 120 yuan.
                    withdrawable = Integer.parseInt(bean.getData().getPosition());
                    tvCashBalance.setText("可提现余额：" + withdrawable + "元");
                }
                break;
            case TAG_CASH:
                // Only success closes the page. Otherwise the server message is shown and the form
                // stays filled for another try.
                if (bean.getStatus() == 200) {
                    showToast("提现申请已提交，请等待审核");
                    finish();
                } else {
                    // Appending "" turns a missing message into the text "null" instead of passing
                    // null.
                    showToast(bean.getMsg() + "");
                }
                break;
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
}
