/*
 * Collects a refund request (reason, amount, account and real name), checks the four fields in
 * that order, and asks for confirmation in a dialog. It then submits the request through the
 * presenter's userModel. The response is tagged TAG_REFUND and passed to onLoginResult, which
 * finishes the screen on status 200 and otherwise shows the server's message. The loading dialog
 * opens just before the request and closes on error or completion.
 */
package com.galnotix.xyapp.ui.activity.setting;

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
 * 退款申请 (意见反馈页右上角进入): 原因, 金额, 退款到的支付宝账号
 */
public class ReFunActivity extends BaseMvpActivity<AccountPresenter> implements LoginView {
    /** 退款申请 */
    public static final int TAG_REFUND = 66;
    /** 退款账号类型: 支付宝 */
    public static final String KIND_ALIPAY = "1";

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.et_refund_content)
    public EditText etRefundContent;
    @BindView(R.id.et_refund_money)
    public EditText etRefundMoney;
    @BindView(R.id.et_refund_account)
    public EditText etRefundAccount;
    @BindView(R.id.et_refund_name)
    public EditText etRefundName;
    @BindView(R.id.btn_submit)
    public Button btnSubmit;

    /**
     * Read from SpUtils in initView. submitRefund takes the user id, the token and the signed
     * input from it.
     */
    public LoginBean loginBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund;
    }

    @Override
    public void initView() {
        tvTopTitle.setText("退款申请");
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);
        loginBean = SpUtils.getLoginBean();
        // Attached so that submitRefund can use presenter.userModel directly.
        presenter = new AccountPresenter();
        presenter.attachView(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.btn_submit:
                checkAndConfirm();
                break;
        }
    }

    public final void checkAndConfirm() {
        // All four inputs are trimmed, so fields holding only spaces count as empty.
        final String content = etRefundContent.getText().toString().trim();
        final String money = etRefundMoney.getText().toString().trim();
        final String account = etRefundAccount.getText().toString().trim();
        final String name = etRefundName.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("请填写退款原因");
            return;
        }
        // The amount must be a positive whole number. For example, "0" is rejected, while "50"
        // passes and the dialog shows "￥50".
        if (TextUtils.isEmpty(money) || Integer.parseInt(money) <= 0) {
            showToast("请输入退款金额");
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
        // The checked values are captured as finals, so the dialog submits exactly what was
        // checked even if the fields change while it is open. Close dismisses the dialog without
        // submitting.
        DialogManager.getInstance().showRefundDialog(this, "￥" + money, account, new OnClickListener() {
            @Override
            public void onClick(DialogViewHolder holder, View v, BaseDialog dialog) {
                switch (v.getId()) {
                    case R.id.btn_dialog_sure:
                        dialog.dismiss();
                        submitRefund(content, money, account, name);
                        break;
                    case R.id.iv_dialog_close:
                        dialog.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * 提交退款申请
     */
    public final void submitRefund(String content, String money, String account, String name) {
        BaseModel model = new BaseModel();
        // The sign covers only the user id. The account goes into contentNum, and kind is always
        // KIND_ALIPAY.
        model.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
        model.setToken(loginBean.getAppUser().getToken());
        model.setUserId(loginBean.getAppUser().getId());
        model.setContentNum(account);
        model.setKind(KIND_ALIPAY);
        model.setMobile(2);
        model.setMoney(money);
        model.setName(name);
        model.setContent(content);
        AppUtils2.showLoadingDialogWithMessage(this, "正在提交...");
        presenter.userModel.tuikuan(model)
                .compose(RxSchedulers.applySchedulers())
                .to(bindAutoDispose())
                .subscribe(new ResponseObserver<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSuccess(BaseObjectBean<LoginBean> bean) {
                        // The tag is set here because onLoginResult ignores any result that does
                        // not carry TAG_REFUND.
                        bean.setTag(TAG_REFUND);
                        onLoginResult(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppUtils2.dismissProgressDialog();
                        // Qualified with ReFunActivity.this because the observer's own
                        // onError(Throwable) would otherwise hide the activity's onError(String).
                        ReFunActivity.this.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        AppUtils2.dismissProgressDialog();
                    }
                });
    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> bean) {
        // A null tvTopTitle means the bindings are cleared. Any tag other than TAG_REFUND belongs
        // to another request.
        if (tvTopTitle == null || bean == null || bean.getTag() != TAG_REFUND) return;
        if (bean.getStatus() == 200) {
            showToast("提交成功，我们将尽快处理！");
            finish();
        } else {
            // Appending "" turns a null message into the text "null" instead of passing null.
            showToast(bean.getMsg() + "");
        }
    }

    /**
     * Required by LoginView. This screen has no list result.
     */
    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> bean) {

    }

    @Override
    public void onStringResult(BaseObjectBean<String> bean) {

    }

    /**
     * Left empty, so errors passed here show no message.
     */
    @Override
    public void onError(String msg) {

    }
}
