package com.galnotix.xyapp.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.testing.AppTest;
import com.galnotix.xyapp.ui.activity.MainActivity;
import com.galnotix.xyapp.ui.activity.StartActivity;
import com.galnotix.xyapp.ui.activity.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import unnamed.BaseDialog;
import unnamed.DeviceUtils;
import unnamed.SpUtils;

/**
 * SMS-code login on the login-select screen (its privacy dialog, agreement box and agreement
 * pages), one-key login, password login, password reset, the registration-fee gate,
 * tourist browsing.
 */
public class LoginTest extends AppTest {

    // ---- helpers a user's steps need

    /** The login-select screen as a later launch without a stored user opens it (privacy accepted unless asked). */
    static LoginselectActivity loginSelect(boolean privacyAccepted) {
        SpUtils.put("first_open", 1);
        if (privacyAccepted) SpUtils.putInt("isfist_home", 1);
        Robolectric.buildActivity(StartActivity.class).setup();
        return open(nextScreen());
    }

    /** A registered user of this device; returns the phone. */
    static String registered(int sex) {
        String phone = newPhone();
        server.createUser(phone, "a123456", sex, "u" + phone, DeviceUtils.getDeviceId(RuntimeEnvironment.getApplication()));
        return phone;
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void toast(String text) {
        waitFor("toast " + text, () -> text.equals(lastToast()));
    }

    static void opens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** The app's dialog (BaseDialog) shown last on the screen. */
    static BaseDialog baseDialog(FragmentActivity a) {
        shadowOf(Looper.getMainLooper()).idle();
        BaseDialog last = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseDialog && ((BaseDialog) f).getDialog() != null && ((BaseDialog) f).getDialog().isShowing()) last = (BaseDialog) f;
        }
        return last;
    }

    static void simNumber(String phone) {
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setLine1Number(phone);
    }

    /** SecVerify's authorization page, once it shows. */
    static AlertDialog authPage() {
        waitFor("the authorization page", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Sends the code to the phone typed on the screen and returns it as the SMS brings it. */
    static String sendCode(Activity a, int sendId, String phone) {
        click(a, sendId);
        waitFor("the countdown", () -> text(a, sendId).startsWith("重新获取("));
        return server.lastSmsCode(phone);
    }

    static LoginselectActivity codeLogin(String phone) {
        LoginselectActivity s = loginSelect(true);
        type(s, R.id.et_phone, phone);
        String code = sendCode(s, R.id.tv_send_code, phone);
        type(s, R.id.et_code, code);
        ((CheckBox) s.findViewById(R.id.cb_yinshitiaoli)).setChecked(true);
        click(s, R.id.login);
        return s;
    }

    static LoginManualActivity manualLogin() {
        LoginselectActivity s = loginSelect(true);
        ((CheckBox) s.findViewById(R.id.cb_yinshitiaoli)).setChecked(true);
        click(s, R.id.btn_login);
        LoginActivity login = open(nextScreen());
        click(login, R.id.tv_login_manual);
        return open(nextScreen());
    }

    // ---- SMS-code login and the login-select screen

    @Test
    public void firstOpenAsksToAcceptThePrivacyPolicy() {
        LoginselectActivity s = loginSelect(false);
        BaseDialog privacy = baseDialog(s);
        click(privacy.getView().findViewById(R.id.btn_dialog_sure));
        assertEquals("必须同意隐私政策才能使用哦", lastToast());
        assertTrue(privacy.getDialog().isShowing());
        ((CheckBox) privacy.getView().findViewById(R.id.cb_privte)).setChecked(true);
        click(privacy.getView().findViewById(R.id.btn_dialog_sure));
        assertNull(baseDialog(s));
    }

    @Test
    public void agreementLinksOpenTheWebPage() {
        LoginselectActivity s = loginSelect(true);
        click(s, R.id.tv_conceal);
        assertEquals("https://www.app.example/agreement/hide_agree.html", nextScreen().getStringExtra("web_url"));
        click(s, R.id.tv_protocol);
        Intent page = nextScreen();
        opens(WebActivity.class, page);
        WebActivity web = open(page);
        assertEquals("用户协议", text(web, R.id.tv_top_title));
        assertEquals("https://www.app.example/agreement/user_agree.html", shadowOf(web.webview).getLastLoadedUrl());
    }

    @Test
    public void loginAndRegisterNeedTheAgreementBox() {
        LoginselectActivity s = loginSelect(true);
        click(s, R.id.btn_login);
        assertEquals("必须同意《用户协议》和《隐私权政策》才能使用哦！", ((TextView) baseDialog(s).getView().findViewById(R.id.tv_page_hint)).getText().toString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void smsCodeLoginOpensTheMainScreen() {
        String phone = registered(2);
        codeLogin(phone);
        opens(MainActivity.class, nextScreen());
        toast("登录成功");
        assertEquals(server.userByPhone(phone).token, SpUtils.getString("app_token", ""));
        assertEquals(phone, SpUtils.getLoginBean().getAppUser().getPhoneNum());
    }

    @Test
    public void smsCodeLoginChecksPhoneAndCode() {
        LoginselectActivity s = loginSelect(true);
        ((CheckBox) s.findViewById(R.id.cb_yinshitiaoli)).setChecked(true);
        click(s, R.id.tv_send_code);
        assertEquals("请输入电话号码", lastToast());
        String phone = registered(2);
        type(s, R.id.et_phone, phone);
        click(s, R.id.login);
        assertEquals("请输入验证码", lastToast());
        sendCode(s, R.id.tv_send_code, phone);
        type(s, R.id.et_code, "0000");
        click(s, R.id.login);
        toast("验证码错误");
        assertNull(SpUtils.getLoginBean());
    }

    @Test
    public void aClosedLoginScreenNoLongerHearsTheSmsCode() {
        SpUtils.put("first_open", 1);
        SpUtils.putInt("isfist_home", 1);
        Robolectric.buildActivity(StartActivity.class).setup();
        ActivityController<LoginselectActivity> closed = Robolectric.buildActivity(LoginselectActivity.class, nextScreen()).setup();
        closed.destroy();
        LoginselectActivity s = loginSelect(true);
        String phone = registered(2);
        type(s, R.id.et_phone, phone);
        sendCode(s, R.id.tv_send_code, phone);
        assertFalse(shadowOf(closed.get().countDownTimer).hasStarted());
    }

    @Test
    public void smsCodeLoginOfANewPhoneGoesOnToRegistration() {
        String phone = newPhone();
        LoginselectActivity s = codeLogin(phone);
        opens(RegisterUserInfoActivity.class, nextScreen());
        assertEquals(phone, RegisterBaseActivty.registerBean.getPhoneNum());
        assertEquals(text(s, R.id.et_code), RegisterBaseActivty.registerBean.getCheckCode());
        // Each new account gets its own password, not one written in the code
        String password = RegisterBaseActivty.registerBean.getPassword();
        codeLogin(newPhone());
        opens(RegisterUserInfoActivity.class, nextScreen());
        assertNotEquals(password, RegisterBaseActivty.registerBean.getPassword());
    }

    // ---- the registration-fee gate

    @Test
    public void maleUserWithoutTheFeeLandsOnThePayScreenAndStaysUnpaid() {
        String phone = registered(1);
        codeLogin(phone);
        Intent next = nextScreen();
        opens(UserPayActivity.class, next);
        UserPayActivity pay = open(next);
        waitFor("the price", () -> "只需￥33".equals(text(pay, R.id.tv_register_pay_money)));
        click(pay, R.id.ll_register_pay);
        assertTrue(baseDialog(pay) != null);
        pay.onBackPressed();
        opens(LoginselectActivity.class, nextScreen());
        assertEquals(0, server.userByPhone(phone).registerPay);
    }

    // ---- one-key login

    @Test
    public void loginButtonOpensOneKeyLoginWhichUsesTheSimNumber() {
        String phone = registered(2);
        simNumber("+86" + phone);
        LoginselectActivity s = loginSelect(true);
        ((CheckBox) s.findViewById(R.id.cb_yinshitiaoli)).setChecked(true);
        click(s, R.id.btn_login);
        Intent next = nextScreen();
        opens(LoginActivity.class, next);
        LoginActivity login = open(next);
        click(login, R.id.btn_key_login);
        AlertDialog page = authPage();
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), shadowOf(page).getTitle().toString());
        click(page.getButton(AlertDialog.BUTTON_POSITIVE));
        opens(MainActivity.class, nextScreen());
        assertEquals(server.userByPhone(phone).token, SpUtils.getString("app_token", ""));
        assertTrue(login.isFinishing());
    }

    @Test
    public void oneKeyLoginFailuresAndCancel() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.btn_key_login);
        waitFor("the tip", () -> baseDialog(login) != null);
        assertEquals("无法读取本机号码，请使用其他方式登录",
                ((TextView) baseDialog(login).getView().findViewById(R.id.tv_page_hint)).getText().toString());

        simNumber(newPhone());
        click(login, R.id.btn_key_login);
        authPage().cancel();
        toast("取消验证");

        click(login, R.id.btn_key_login);
        click(authPage().getButton(AlertDialog.BUTTON_POSITIVE));
        toast("该手机号还未注册");
        assertTrue(!login.isFinishing());
    }

    // ---- password login

    @Test
    public void passwordLoginFromThisDevice() {
        String phone = registered(2);
        LoginManualActivity m = manualLogin();
        type(m, R.id.et_phone, phone);
        type(m, R.id.et_password, "a123456");
        click(m, R.id.btn_key_login);
        opens(MainActivity.class, nextScreen());
        toast("登录成功");
        assertEquals(server.userByPhone(phone).token, SpUtils.getString("app_token", ""));
    }

    @Test
    public void passwordLoginChecksFormatAndPassword() {
        String phone = registered(2);
        LoginManualActivity m = Robolectric.buildActivity(LoginManualActivity.class).setup().get();
        type(m, R.id.et_phone, "12345");
        click(m, R.id.btn_key_login);
        assertEquals("请填写正确的手机号", lastToast());
        type(m, R.id.et_phone, phone);
        type(m, R.id.et_password, "123456");
        click(m, R.id.btn_key_login);
        assertEquals("请填写6-20位数字和字母组合密码", lastToast());
        type(m, R.id.et_password, "b123456");
        click(m, R.id.btn_key_login);
        toast("手机号或密码错误");
    }

    @Test
    public void passwordLoginFromANewDeviceAsksForAnSmsCode() {
        String phone = newPhone();
        server.createUser(phone, "a123456", 2, "u" + phone, "another-phone");
        LoginManualActivity m = Robolectric.buildActivity(LoginManualActivity.class).setup().get();
        type(m, R.id.et_phone, phone);
        type(m, R.id.et_password, "a123456");
        click(m, R.id.btn_key_login);
        toast("非常用设备登录，需要短信验证哦！");
        assertEquals("非常用设备", text(m, R.id.tv_login_title));
        assertEquals(View.VISIBLE, m.findViewById(R.id.ll_login_code_tag).getVisibility());

        click(m, R.id.btn_key_login);
        assertEquals("请输入验证码", lastToast());
        String code = sendCode(m, R.id.tv_send_code, phone);
        assertEquals("验证码已发送", lastToast());
        type(m, R.id.et_code, code);
        click(m, R.id.btn_key_login);
        opens(MainActivity.class, nextScreen());
        assertTrue(server.userByPhone(phone).devices.contains(DeviceUtils.getDeviceId(m)));
    }

    // ---- reset the password

    @Test
    public void forgottenPasswordIsResetWithAnSmsCode() {
        String phone = registered(2);
        LoginManualActivity m = manualLogin();
        click(m, R.id.tv_forget_pwd);
        UpdatePwdActivity u = open(nextScreen());
        assertEquals(View.VISIBLE, u.findViewById(R.id.et_phone).getVisibility());
        click(u, R.id.tv_sure);
        assertEquals("请输入电话号码", lastToast());
        type(u, R.id.et_phone, phone);
        click(u, R.id.tv_sure);
        assertEquals("请输入验证码", lastToast());
        String code = sendCode(u, R.id.tv_send_code, phone);
        type(u, R.id.et_code, code);
        click(u, R.id.tv_sure);
        assertEquals("请输入新密码", lastToast());
        type(u, R.id.et_pwd, "b654321");
        click(u, R.id.tv_sure);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_two_button_btn_two));
        toast("修改成功");
        opens(LoginselectActivity.class, nextScreen());
        assertEquals("b654321", server.userByPhone(phone).password);
    }

    @Test
    public void passwordResetWithAWrongCodeIsRefused() {
        String phone = registered(2);
        UpdatePwdActivity u = Robolectric.buildActivity(UpdatePwdActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UpdatePwdActivity.class).putExtra("phone_num", phone)).setup().get();
        assertEquals("当前绑定的手机尾号为：" + phone.substring(7), text(u, R.id.tv_user_phone));
        sendCode(u, R.id.tv_send_code, phone);
        type(u, R.id.et_code, "0000");
        type(u, R.id.et_pwd, "b654321");
        click(u, R.id.tv_sure);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_two_button_btn_two));
        toast("验证码错误");
        assertEquals("a123456", server.userByPhone(phone).password);
    }

    // ---- tourist

    @Test
    public void touristBrowsesWomenAndIsAskedToRegister() {
        registered(2);
        LoginselectActivity s = loginSelect(true);
        assertEquals(View.VISIBLE, s.findViewById(R.id.user).getVisibility());
        click(s, R.id.user);
        Dialog sex = ShadowDialog.getLatestDialog();
        assertEquals("男", ((TextView) sex.findViewById(R.id.dialog_two_button_btn_one)).getText().toString());
        click(sex.findViewById(R.id.dialog_two_button_btn_one));
        Intent next = nextScreen();
        assertEquals(2, next.getIntExtra("sexStr", 0));
        YoukeActivity youke = open(next);
        RecyclerView list = youke.findViewById(R.id.recycler_view);
        waitFor("the rows", () -> list.getChildCount() > 0);
        for (int i = 0; i < youke.adapter.getItemCount(); i++) assertEquals(2, youke.adapter.getData().get(i).getSex());

        // what pulling up does (onLoadMore); the refresh layout has no footer to pull here
        youke.page++;
        youke.requestList();
        toast("登录后可查看更多哦");

        click(list.getChildAt(0).findViewById(R.id.cl_item_user_lauout));
        click(baseDialog(youke).getView().findViewById(R.id.btn_register));
        opens(LoginselectActivity.class, nextScreen());
    }

    @Test
    public void touristEntryOnlyWhenTheConfigAllowsIt() {
        server.config().put("is_tourist", 0);
        try {
            assertEquals(View.GONE, loginSelect(true).findViewById(R.id.user).getVisibility());
        } finally {
            server.config().put("is_tourist", 1);
        }
    }
}
