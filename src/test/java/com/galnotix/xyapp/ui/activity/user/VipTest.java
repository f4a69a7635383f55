package com.galnotix.xyapp.ui.activity.user;

import static com.galnotix.xyapp.ui.activity.pay.PayTest.payDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galnotix.xyapp.R;
import com.galnotix.xyapp.bean.LoginBean;
import com.galnotix.xyapp.testing.AppTest;
import com.galnotix.xyapp.ui.activity.MainActivity;
import com.galnotix.xyapp.ui.activity.WebActivity;
import com.galnotix.xyapp.ui.activity.pay.PayActivity;
import com.galnotix.xyapp.ui.activity.pay.PayHelpActivity;
import com.galnotix.xyapp.ui.activity.pay.PayTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.Model;
import unnamed.SpUtils;

/** The member centre and buying VIP; the registration fee; the registration VIP screen. */
public class VipTest extends AppTest {

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps a plan, chooses Alipay and returns the payment screen's Intent (not opened). */
    static Intent order(Activity a, int plan) {
        click(a.findViewById(plan));
        click(payDialog((androidx.fragment.app.FragmentActivity) a).findViewById(R.id.tv_item_1));
        Intent pay = nextScreen();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        return pay;
    }

    static Model.User serverUser(LoginBean me) {
        return server.user(me.getAppUser().getId());
    }

    @Test
    public void theMemberCentreShowsThePlansAndTheirOrders() {
        LoginBean me = loggedIn(1, "会员" + newPhone());
        VipInfoActivity vip = PayTest.vipCentre().get();
        assertEquals("会员中心", text(vip, R.id.tv_top_title));
        assertEquals(me.getAppUser().getNick(), text(vip, R.id.tv_username));
        waitFor("the days", () -> "暂未开通会员".equals(text(vip, R.id.tv_vip_time)));
        assertEquals("￥18", text(vip, R.id.tv_price2));
        assertEquals("2.57元/天", text(vip, R.id.tv_day2));
        assertEquals("￥38", text(vip, R.id.tv_price30));
        assertEquals("1.27元/天", text(vip, R.id.tv_day30));
        assertEquals("￥88", text(vip, R.id.tv_price90));
        assertEquals("0.73元/天", text(vip, R.id.tv_day90));
        assertEquals("￥198元", text(vip, R.id.tv_super_vip_price));
        assertEquals("1个月   6.60元/天", text(vip, R.id.tv_super_vip_danjia));

        Object[][] plans = {{R.id.tv_price2, "8", "1800", "开通7天会员", "相约会员充值"},
                {R.id.tv_price30, "2", "3800", "开通1个月会员", "相约会员充值"},
                {R.id.tv_price90, "3", "8800", "开通季会员", "相约会员充值"},
                {R.id.tv_open_super_vip, "6", "19800", "开通超级会员", "相约超级会员充值"}};
        for (Object[] plan : plans) {
            Intent pay = order(vip, (Integer) plan[0]);
            assertEquals("1", pay.getStringExtra("type"));
            assertEquals(plan[1], pay.getStringExtra("kind"));
            assertEquals(plan[2], pay.getStringExtra("price"));
            assertEquals("xyapp-" + plan[3], pay.getStringExtra("detail"));
            assertEquals(plan[4], pay.getStringExtra("depict"));
        }
    }

    @Test
    public void theMemberCentreLinksToTheAgreementPrivilegesAndHelp() {
        loggedIn(2, "会员" + newPhone());
        VipInfoActivity vip = PayTest.vipCentre().get();
        click(vip.findViewById(R.id.tv_1));
        Intent web = nextScreen();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("会员协议", web.getStringExtra("title"));
        assertEquals("https://www.app-site.example/agreement/menber_agree.html", web.getStringExtra("web_url"));
        click(vip.findViewById(R.id.tv_look_vip_tequan));
        web = nextScreen();
        assertEquals("会员特权", web.getStringExtra("title"));
        assertEquals("https://www.app-site.example/agreement/menber_privilege.html", web.getStringExtra("web_url"));
        click(vip.findViewById(R.id.tv_top_right));
        assertEquals(PayHelpActivity.class.getName(), nextScreen().getComponent().getClassName());
        click(vip.findViewById(R.id.tv_jifen_why));
        waitFor("the explanation", () -> vip.getSupportFragmentManager().findFragmentByTag("DialogTypeNew") != null);
    }

    @Test
    public void aMemberSeesTheDaysLeftAndASuperMemberTheRenewal() {
        LoginBean me = loggedIn(1, "会员" + newPhone());
        Model.User u = serverUser(me); // memberships the server confirmed earlier
        u.vipState = 3;
        u.vipLv = 2;
        u.vipUntil = System.currentTimeMillis() + 10L * 24 * 3600 * 1000 - 60_000;
        VipInfoActivity vip = PayTest.vipCentre().get();
        waitFor("the days", () -> "剩余：10天".equals(text(vip, R.id.tv_vip_time)));
        assertEquals(View.VISIBLE, vip.findViewById(R.id.tv_vip_lv).getVisibility());
        assertEquals("vip2", text(vip, R.id.tv_vip_start));

        LoginBean other = loggedIn(1, "超级" + newPhone());
        serverUser(other).vipState = 8;
        VipInfoActivity svip = PayTest.vipCentre().get();
        waitFor("the renewal", () -> "续费".equals(text(svip, R.id.tv_open_super_vip)));
        assertEquals(View.GONE, svip.findViewById(R.id.tv_vip_time).getVisibility());
        assertEquals("svip1", text(svip, R.id.tv_vip_lv));
    }

    /** The fee screen, opened the way login opens it for a man who hasn't paid the fee. */
    static ActivityController<UserPayActivity> feeScreen() {
        ARouter.getInstance().build("/ui/user/UserPayActivity").navigation();
        ActivityController<UserPayActivity> c = Robolectric.buildActivity(UserPayActivity.class, nextScreen()).setup();
        waitFor("the fee", () -> "只需￥33".equals(text(c.get(), R.id.tv_register_pay_money)));
        return c;
    }

    @Test
    public void theRegistrationFeeGateHoldsWhileUnpaid() {
        LoginBean me = loggedIn(1, "收费" + newPhone());
        ActivityController<UserPayActivity> c = feeScreen();
        UserPayActivity fee = c.get();
        try {
            click(fee.findViewById(R.id.ll_register_pay));
            PayActivity pay = PayTest.alipay(fee).get();
            waitFor("Alipay's answer", () -> "支付失败".equals(lastToast()));
            assertTrue(pay.isFinishing());
            Model.Order order = PayTest.orders(me).get(0);
            assertEquals("8", order.type);
            assertEquals("0", order.kind);
            assertEquals(3300, order.price);
            assertEquals("xyapp-永久高端用户", order.detail);
            assertEquals(0, serverUser(me).registerPay);
            assertFalse("the gate stays", fee.isFinishing());

            fee.onBackPressed();
            assertEquals(LoginselectActivity.class.getName(), nextScreen().getComponent().getClassName());
        } finally {
            c.destroy();
        }
    }

    @Test
    public void aPaidFeeOpensTheMainScreen() {
        LoginBean me = loggedIn(1, "收费" + newPhone());
        ActivityController<UserPayActivity> c = feeScreen();
        try {
            c.pause();
            serverUser(me).registerPay = 1; // the server confirms the fee (test-only)
            PayTest.weChatAnswers(0);
            c.resume();
            assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
            assertTrue(c.get().isFinishing());
            assertEquals(1, SpUtils.getLoginBean().getAppUser().getRegisterPay());
            assertEquals(me.getAppUser().getToken(), SpUtils.getLoginBean().getAppUser().getToken());
        } finally {
            c.destroy();
        }
    }

    @Test
    public void theRegistrationVipScreenOpensMainOnlyOnceTheFeeIsPaid() {
        LoginBean me = loggedIn(1, "注册会员" + newPhone());
        ActivityController<RegisterVipInfoActivity> c = Robolectric.buildActivity(RegisterVipInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegisterVipInfoActivity.class)).setup();
        RegisterVipInfoActivity reg = c.get();
        try {
            waitFor("the prices", () -> "￥38".equals(text(reg, R.id.tv_price30)));
            assertEquals("0.73元/天", text(reg, R.id.tv_day90));
            assertEquals("6", order(reg, R.id.tv_open_super_vip).getStringExtra("kind"));

            c.pause();
            PayTest.weChatAnswers(0); // a paid event, but the server has no fee
            LoginBean before = reg.loginBean;
            c.resume();
            waitFor("the refresh", () -> reg.loginBean != before);
            assertEquals(0, reg.loginBean.getAppUser().getRegisterPay());
            assertFalse(reg.isFinishing());

            c.pause();
            serverUser(me).registerPay = 1; // the server confirms the fee (test-only)
            PayTest.weChatAnswers(0);
            c.resume();
            waitFor("the main screen", reg::isFinishing);
            assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
        } finally {
            c.destroy();
        }
    }
}
