/*
 * Relays one purchase to Alipay or WeChat. start packs the order fields and a signature into an
 * intent and opens this screen for a result. initView reads those fields back into a BaseModel and
 * asks the presenter to create an order of the chosen kind. The presenter's reply reaches
 * onLoginResult, which hands the returned order data to the matching payment SDK. Alipay's result
 * comes back through mHandler and, on success, notifyPaySuccess posts an event and closes the
 * screen. On the WeChat path the screen closes when it resumes after pausing. Failures and errors
 * also finish the screen.
 */
package com.galnotix.xyapp.ui.activity.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.BaseMvpActivity;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseModel;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.LoginBean;
import com.galnotix.xyapp.bean.PayMsg;
import com.galnotix.xyapp.eventmessage.EvBusUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.List;
import java.util.Map;

import unnamed.AccountPresenter;
import unnamed.AppUtils2;
import unnamed.AuthResult;
import unnamed.PayResult;
import unnamed.SignUtils;
import unnamed.SpUtils;
import unnamed.UserManager;
import unnamed.UserView;
import unnamed.WxManager;

//支付中转页面
public class PayActivity extends BaseMvpActivity<AccountPresenter> implements UserView {
    /**
     * Passed to startActivityForResult by start, so the calling activity can recognise this
     * screen's result by it.
     */
    public static int REQUEST_CODE = 1211;
    /**
     * These fields are filled from the intent extras in initView. payType is "1" for Alipay and
     * "2" for WeChat, and requestPay and onPause compare against those values.
     */
    public String payType;
    public String transactionType;
    public String type;
    public String kind;
    public String price;
    public String detail;
    public String depict;
    public String otherId;
    public LoginBean loginUser;


    @BindView(R.id.payLayout)
    public ConstraintLayout payLayout;
    /**
     * Message codes in mHandler that tell an Alipay payment result apart from an authorisation
     * result.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Set in onPause only when payType is "2", so the next onResume closes this screen after the
     * WeChat app has been in front.
     */
    public boolean paid = false;
    public String indentId;//支付宝或者微信的订单Id

    /**
     * A Handler built with no Looper uses the looper of the thread that creates it, here the
     * activity's thread. The SDK results posted from the background thread are therefore handled
     * where toasts and finish can run.
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by payV2. Any status other than "9000",
                    // including a missing one, shows a failure message and closes the screen.
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        notifyPaySuccess();
                    } else {
                        showToast("支付失败");
                        finish();
                    }
                    break;
                }
                // Success needs both status "9000" and result code "200". The screen closes in
                // both outcomes.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // 成功
                        Toast.makeText(PayActivity.this, "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        // 失败
                        Toast.makeText(PayActivity.this, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                        AppUtils2.logFooter("授权失败" + String.format("authCode:%s", authResult.getAuthCode()));
                    }
                    finish();
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * transaction_type gets the same value as payType, and detail is prefixed with the app name
     * and a dash. The signed text is userId + kind + price + depict + type joined with no
     * separator. For example, "u1", "2", "30", "d", "6" gives "u1230d6", so the order of the parts
     * decides the signature.
     */
    public static void start(Activity activity, String payType, String type, String kind, String price, String detail, String depict, String otherId) {
        LoginBean loginBean = UserManager.getInstance().getLoginBean();
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra("payType", payType);
        intent.putExtra("type", type);
        intent.putExtra("transaction_type", payType);
        intent.putExtra("kind", kind);
        intent.putExtra("price", price);
        intent.putExtra("detail", activity.getString(R.string.app_name) + "-" + detail);
        intent.putExtra("depict", depict);
        intent.putExtra("otherId", otherId);
        String userId = loginBean.getAppUser().getId();
        intent.putExtra("sign", SignUtils.sign((TextUtils.isEmpty(userId) ? loginBean.getAppUser().getId() : userId) + kind + price + depict + type));
        activity.startActivityForResult(intent, REQUEST_CODE);
        // Passing 0 for both animations opens this screen with no transition.
        activity.overridePendingTransition(0, 0);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_layout;
    }

    @Override
    public void initView() {
        payType = getIntent().getStringExtra("payType");// 1 : alipay, 2 : wechat
        transactionType = getIntent().getStringExtra("transaction_type");
        type = getIntent().getStringExtra("type");               //详细类型
        kind = getIntent().getStringExtra("kind");
        price = getIntent().getStringExtra("price");
        detail = getIntent().getStringExtra("detail");
        depict = getIntent().getStringExtra("depict");
        otherId = getIntent().getStringExtra("otherId");
        String sign = getIntent().getStringExtra("sign");

        loginUser = SpUtils.getLoginBean();
        // The presenter is attached before requestPay so that the order reply calls back into this
        // activity.
        presenter = new AccountPresenter();
        presenter.attachView(this);

        BaseModel model = new BaseModel();
        // Only types "6", "9" and "10" copy otherId into the model, each into its own field. Other
        // types send no otherId. Switching on a null String throws NullPointerException.
        switch (type) {
            case "6"://相册
                model.setAlbumId(otherId);
                break;
            case "9"://视频
                model.setVideoUserId(otherId);
                break;
            case "10"://微信
                model.setWechatUserId(otherId);
                break;
        }

        model.setTransactionType(transactionType);
        model.setType(type);
        model.setKind(kind);
        // price must be a whole-number string. "30" gives 30, while "30.5" or null throws
        // NumberFormatException.
        model.setPrice(Integer.parseInt(price));
        model.setDetail(detail);
        model.setDepict(depict);
        model.setSign(sign);
        String userId = loginUser.getAppUser().getId();
        model.setUserId(TextUtils.isEmpty(userId) ? loginUser.getAppUser().getId() : userId);
        String token = loginUser.getAppUser().getToken();
        model.setToken(TextUtils.isEmpty(token) ? loginUser.getAppUser().getToken() : token);
        model.setMobile(2);
        model.setSysNum("5");
        requestPay(model);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> data) {
        if (data != null) {
            // Tag 30 is the Alipay order reply and tag 31 the WeChat one. Other tags, and a null
            // reply, are ignored and leave the screen open. Only the Alipay failure shows the
            // server message before closing.
            switch (data.getTag()) {
                case 30:
                    if (data.getStatus() == 200) {
                        startAliPay(data.getData());
                    } else {
                        showToast(data.getMsg());
                        finish();
                    }
                    break;
                case 31:
                    if (data.getStatus() == 200) {
                        startWeChatPay(data.getData());
                    } else {
                        finish();
                    }
                    break;
            }
        }
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> data) {

    }

    @Override
    public void onStringResult(BaseObjectBean<String> data) {

    }

    @Override
    public void onError(String ex) {
        // Any presenter error closes the screen without paying.
        finish();
    }

    @Override
    public void hideLoading() {
        AppUtils2.dismissProgressDialog();
    }

    @Override
    public void showLoading() {

    }

    /**
     * A payType other than "1" or "2" sends no request, and nothing in this class then closes the
     * screen.
     */
    public final void requestPay(BaseModel model) {
        if ("1".equals(payType)) {//支付宝支付
            presenter.addAlipayOrder(model);
        } else if ("2".equals(payType)) {//微信支付
            presenter.addWechatOrder(model);
        }
    }

    @Override
    public void onPause() {
        // Removes the exit animation. On the WeChat path any pause counts as paid, since handing
        // the request to the WeChat app sends this screen to the background.
        overridePendingTransition(0, 0);
        super.onPause();
        if ("2".equals(payType)) {
            paid = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The WeChat path closes here without notifyPaySuccess, which is only called from the
        // Alipay result branch of mHandler.
        if (paid) {
            finish();
        }
    }

    //阿里Pay
    public final void startAliPay(LoginBean loginBean) {
        // indentId is saved so notifyPaySuccess can attach it to the event. payV2 blocks until
        // Alipay returns, so it runs on a new thread and sends its result map to mHandler.
        indentId = loginBean.indentId;
        final String orderInfo = loginBean.orderString;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    //微信Pay
    public final void startWeChatPay(LoginBean bean) {
        // Copies the server's prepay fields into a WeChat PayReq and hands it to the shared WeChat
        // API. No result is read back in this class.
        indentId = bean.getIndentId();
        PayReq request = new PayReq();
        request.appId = bean.getAppid();
        request.partnerId = bean.getPartnerid();
        request.prepayId = bean.getPrepayid();
        request.packageValue = bean.getPackageX();
        request.nonceStr = bean.getNoncestr();
        request.timeStamp = bean.getTimestamp();
        request.sign = bean.getSign();
        WxManager.getInstance().getWxApi().sendReq(request);
    }

    public final void notifyPaySuccess() {
        // The event carries type, payType, otherId, a success flag and the order id, and is posted
        // under code 1002 for other screens to react to.
        PayMsg notifyMsg = new PayMsg(type, payType, otherId, true);
        notifyMsg.setIndentId(indentId);
        EvBusUtils.postMsg(notifyMsg, 1002);
        showToast("支付成功");
        // While payLayout is bound, finish waits 500 ms on its message queue. Otherwise the screen
        // closes at once.
        if (payLayout != null) {
            payLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 500);

        } else {
            finish();
        }

    }

}
