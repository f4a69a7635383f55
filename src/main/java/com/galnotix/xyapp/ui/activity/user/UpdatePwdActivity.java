/*
 * Lets a user reset the password by phone verification code. initView takes a phone number from
 * the launch intent, or shows a phone field when none is passed, and prepares a 60-second resend
 * countdown. Tapping send encrypts the phone number with an RSA public key and asks
 * AccountPresenter for a code. Tapping confirm validates the inputs, asks for confirmation and
 * sends the phone, code, new password and a signature. Replies come back through onLoginResult,
 * where the tag picks the request: tag 52 starts the countdown, and tag 53 closes this screen and
 * MainActivity and routes to the login selection page. The phone field is shared state, refreshed
 * from the input before each request.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.BaseMvpActivity;
import com.galnotix.xyapp.base.Baseapplicton;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseModel;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.LoginBean;
import com.galnotix.xyapp.ui.activity.MainActivity;

import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.util.List;

import unnamed.AccountPresenter;
import unnamed.AppUtils2;
import unnamed.Base64Utils;
import unnamed.CodeCountDownTimer;
import unnamed.LoginView;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.RsaUtils;
import unnamed.SignUtils;

public class UpdatePwdActivity extends BaseMvpActivity<AccountPresenter> implements LoginView {

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.tv_user_phone)
    public TextView tvUserPhone;
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.tv_send_code)
    public TextView tvSendCode;
    @BindView(R.id.et_pwd)
    public EditText etPwd;
    @BindView(R.id.tv_sure)
    public RoundTextView tvSure;
    @BindView(R.id.et_phone)
    public EditText etPhone;

    /**
     * Phone number used by both requests. It starts as the intent extra and is replaced by the
     * phone input whenever that input holds text.
     */
    public String phone;
    /**
     * Created in initView and started only by a successful tag 52 reply, so it must exist before
     * any reply arrives.
     */
    public CodeCountDownTimer countDownTimer;

    /**
     * Starts this screen with the phone under the phone_num key, which initView reads. Passing
     * null or an empty string makes the screen ask for the number instead.
     */
    public static void launch(Context mContext, String phone){
        mContext.startActivity(new Intent(mContext, UpdatePwdActivity.class).putExtra("phone_num", phone));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_user_pwd;
    }

    @Override
    public void initView() {
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        tvTopTitle.setText("密码修改");
        phone = getIntent().getStringExtra("phone_num");
        presenter = new AccountPresenter();
        presenter.attachView(this);
        // When no phone is passed in, the editable phone field replaces the masked label.
        if(TextUtils.isEmpty(phone)){
            etPhone.setVisibility(View.VISIBLE);
            tvUserPhone.setVisibility(View.GONE);
        }else {
            // Shows everything from index 7 on, so 12345678901 is shown as 8901.
            tvUserPhone.setText("当前绑定的手机尾号为：" + phone.substring(7));
        }
        // Runs 60000 ms in total and ticks every 1000 ms. The tick text casts before dividing, so
        // 59000 ms left shows 59. The null checks skip updates once the views have been cleared.
        countDownTimer = new CodeCountDownTimer(60000, 1000, this, millisUntilFinished -> {
            if (tvSendCode == null) return;
            tvSendCode.setClickable(false);
            tvSendCode.setText("重新获取(" + (int) millisUntilFinished / 1000 + ")");
            tvSendCode.setTextColor(Color.parseColor("#999999"));
        }, () -> {
            if (tvSendCode == null) return;
            tvSendCode.setClickable(true);
            tvSendCode.setText("重新获取");
            tvSendCode.setTextColor(Color.parseColor("#FF8F5D"));
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void showLoading() {

    }

    @OnClick({R.id.iv_top_back, R.id.tv_send_code, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_send_code:
                // Typed input wins over the intent phone whenever it is not empty, so the number
                // can be changed after launch.
                if(TextUtils.isEmpty(phone)) {
                    phone = etPhone.getText().toString();
                }
                if (!TextUtils.isEmpty(etPhone.getText())){
                    phone =etPhone.getText().toString();
                }
                if(TextUtils.isEmpty(phone)){
                    showToast("请输入电话号码");
                    return;
                }
                if(TextUtils.isEmpty(phone)){
                    showToast("请输入电话号码");
                    return;
                }
                sendVerifyCode();
                break;
            case R.id.tv_sure:
                if(TextUtils.isEmpty(phone)) {
                    phone = etPhone.getText().toString();
                }
                if (!TextUtils.isEmpty(etPhone.getText())){
                    phone =etPhone.getText().toString();
                }
                if(TextUtils.isEmpty(phone)){
                    showToast("请输入电话号码");
                    return;
                }
                if(TextUtils.isEmpty(etCode.getText())){
                    showToast("请输入验证码");
                    return;
                }
                if(TextUtils.isEmpty(etPwd.getText())){
                    showToast("请输入新密码");
                    return;
                }
                // The request is built only inside the confirm listener, so the code and password
                // are read when the user confirms, not when they were validated. The cancel button
                // gets no listener.
                AppUtils2.showTwoButtonDialog(UpdatePwdActivity.this, "温馨提示", "您确定要设为该密码么？",
                        "取消", "确认",
                        null, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                BaseModel model = new BaseModel();
                                model.setPhone(phone);
                                model.setCode(etCode.getText().toString());
                                model.setPwd(etPwd.getText().toString());
                                // The signature input is the password text twice followed by the
                                // phone, so password ab and phone 123 give abab123.
                                model.setSign(SignUtils.sign(etPwd.getText().toString()+etPwd.getText().toString()+phone));
                                // The loading dialog opened here is closed through hideLoading.
                                AppUtils2.showLoadingDialogWithMessage(UpdatePwdActivity.this, "真正重置，请稍后...");
                                presenter.updatePassword(model);
                            }
                        });
                break;
        }
    }

    /**
     * 发送验证码
     */
    public final void sendVerifyCode() {
        // Opens the loading dialog, RSA-encrypts the phone's bytes with the embedded public key
        // and Base64-encodes the result. The model then carries the phone only in that encoded
        // form, with mobile set to 2.
        AppUtils2.showLoadingDialogWithMessage(this, "验证码发送中...");
        try {
            PublicKey pubKey2 = RsaUtils.getPublicKey("MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAK88IudXnOtR+ITzNOPmRNrAQoxglFHcF/dqfa5/f7O3\n5gR5iPq5w1EAW+3QLsNAcRoaU8NFfgy+jIvYDFZjN2kCAwEAAQ==");
            byte[] result2 = RsaUtils.encrypt(phone.getBytes(), pubKey2);
            String a = Base64Utils.encode(result2);
            BaseModel model = new BaseModel();
            model.setMobile(2);
            model.setPhone(a);
            presenter.getForgetCode(model);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        } catch (Exception e) {
            AppUtils2.logFooter("getcode_erro==>"+e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> result) {
        // A null title means the views have already been unbound, so a reply arriving after that
        // is dropped.
        if (tvTopTitle == null) return;
        switch (result.getTag()) {
            case 52:
                // runOnUiThread moves the handling onto the main thread, because toasts and the
                // timer touch the UI.
                runOnUiThread(() -> {
                    if (result.getStatus() == 200) {
                        countDownTimer.start();
                    } else {
                        showToast(result.getMsg());
                    }
                });
                break;
            case 53:
                runOnUiThread(() -> {
                    if (result.getStatus() == 200) {
                        showToast("修改成功");
                        // MainActivity is looked up by its simple class name and finished when
                        // present, so it does not stay in the back stack under the login page.
                        if(Baseapplicton.getActivity(MainActivity.class.getSimpleName())!=null){
                            Baseapplicton.getActivity(MainActivity.class.getSimpleName()).finish();
                        }
                        ARouter.getInstance().build("/ui/user/LoginselectActivity").navigation();
                        finish();
                    } else {
                        showToast(result.getMsg());
                    }
                });
                break;
        }

    }

    @Override
    public void hideLoading() {
        // Closes the progress dialog opened by sendVerifyCode or by the confirm listener.
        AppUtils2.dismissProgressDialog();
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> result) {

    }

    @Override
    public void onStringResult(BaseObjectBean<String> result) {

    }
}
