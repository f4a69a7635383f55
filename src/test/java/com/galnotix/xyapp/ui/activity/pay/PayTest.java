package com.galnotix.xyapp.ui.activity.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.Global;
import com.galnotix.xyapp.bean.LoginBean;
import com.galnotix.xyapp.testing.AppTest;
import com.galnotix.xyapp.ui.activity.WebActivity;
import com.galnotix.xyapp.ui.activity.setting.SettingTest;
import com.galnotix.xyapp.ui.activity.user.VipInfoActivity;
import com.galnotix.xyapp.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stubserver.Model;
import unnamed.BaseDialog;

/** Paying an order (Alipay, WeChat Pay, the paid event 1002), payment help. */
public class PayTest extends AppTest {

    /** Opens the member centre from the Mine tab and waits for its prices. */
    public static ActivityController<VipInfoActivity> vipCentre() {
        ActivityController<VipInfoActivity> c = Robolectric.buildActivity(VipInfoActivity.class,
                SettingTest.fromMine(R.id.ll_mine_vip)).setup();
        waitFor("the prices", () -> c.get().priceBean != null);
        return c;
    }

    /** The pay dialog (choice of channel) on the screen. */
    public static View payDialog(FragmentActivity a) {
        View[] found = new View[1];
        waitFor("the pay dialog", () -> {
            Fragment f = a.getSupportFragmentManager().findFragmentByTag("showDialogType4_1");
            return f instanceof BaseDialog && (found[0] = f.getView()) != null && f.isAdded();
        });
        return found[0];
    }

    /** Chooses Alipay in the pay dialog and returns the payment screen the app opens. */
    public static ActivityController<PayActivity> alipay(FragmentActivity a) {
        click(payDialog(a).findViewById(R.id.tv_item_1));
        return open(nextScreen(), false);
    }

    /**
     * Starts the payment screen. With holdOrder the stand-in answers the order only once the screen is up
     * (its requests wait while a test holds it), so a test can step through what follows.
     */
    public static ActivityController<PayActivity> open(Intent intent, boolean holdOrder) {
        if (!holdOrder) return Robolectric.buildActivity(PayActivity.class, intent).setup();
        synchronized (server) {
            return Robolectric.buildActivity(PayActivity.class, intent).setup();
        }
    }

    /**
     * Test-only double of a payment that went through at Alipay: the served SDK can't reach Alipay here
     * and answers a failure; this hands the payment screen, in place of that answer, the result the SDK
     * gives for a paid order ("9000"), the way the SDK's answer reaches it (message 1 on its handler).
     * The screen must have been opened with holdOrder.
     */
    public static void alipayPaid(PayActivity pay) {
        long end = System.currentTimeMillis() + 10_000;
        while (pay.indentId == null) { // the order comes back and the SDK is called
            if (System.currentTimeMillis() > end) throw new AssertionError("no order");
            if (!shadowOf(Looper.getMainLooper()).isIdle()) shadowOf(Looper.getMainLooper()).runOneTask();
            else sleep();
        }
        while (!pay.mHandler.hasMessages(1)) { // the SDK's own answer, not handled yet
            if (System.currentTimeMillis() > end) throw new AssertionError("no answer from the SDK");
            sleep();
        }
        pay.mHandler.removeMessages(1);
        pay.mHandler.obtainMessage(1, Map.of("resultStatus", "9000", "result", "", "memo", "")).sendToTarget();
    }

    private static void sleep() {
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Test-only double of WeChat handing back the result of a payment: the WeChat SDK's own channel
     * (MMessageActV2, the way WeChat calls an app) sends the PayResp to the app's WXPayEntryActivity.
     */
    public static WXPayEntryActivity weChatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = "prepay";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        return AppTest.open(nextScreen());
    }

    /** The user's orders at the server. */
    public static List<Model.Order> orders(LoginBean me) {
        return server.orders(me.getAppUser().getId());
    }

    /** Puts the channel switches of the global config the app holds; returns the config it held. */
    static BaseBean channels(int aliPayState, int wechatPayState) {
        BaseBean held = Global.getGlobalConfig();
        Gson gson = new Gson();
        BaseBean config = gson.fromJson(gson.toJson(server.config()), BaseBean.class);
        config.setAliPayState(aliPayState);
        config.setWechatPayState(wechatPayState);
        Global.setGlobalConfig(config);
        return held;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void anAlipayOrderIsCreatedAndNothingPaysIt() {
        LoginBean me = loggedIn(1, "pay" + newPhone());
        VipInfoActivity vip = vipCentre().get();
        click(vip.findViewById(R.id.tv_price30));
        View dialog = payDialog(vip);
        assertEquals("请选择支付方式", text(dialog, R.id.tv_hint));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_item_2).getVisibility());

        PayActivity pay = alipay(vip).get();
        waitFor("Alipay's answer", () -> "支付失败".equals(lastToast()));
        assertTrue(pay.isFinishing());
        Model.Order order = orders(me).get(0);
        assertEquals("1", order.type);
        assertEquals("2", order.kind);
        assertEquals(3800, order.price);
        assertEquals("1", order.transactionType);
        assertEquals("xyapp-开通1个月会员", order.detail);
        assertEquals("unpaid", order.status);
        assertEquals(1, server.user(me.getAppUser().getId()).vipState);
    }

    @Test
    public void theChannelsFollowTheConfig() {
        loggedIn(2, "pay" + newPhone());
        VipInfoActivity vip = vipCentre().get();
        BaseBean held = channels(0, 1);
        try {
            click(vip.findViewById(R.id.tv_price2));
            View dialog = payDialog(vip);
            assertEquals(View.GONE, dialog.findViewById(R.id.tv_item_1).getVisibility());
            assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_item_2).getVisibility());
            click(dialog.findViewById(R.id.tv_cancel));
            waitFor("the dialog to close", () -> vip.getSupportFragmentManager().findFragmentByTag("showDialogType4_1") == null);

            channels(0, 0);
            click(vip.findViewById(R.id.tv_price2));
            dialog = payDialog(vip);
            assertEquals("支付系统升级中，请稍后再试", text(dialog, R.id.tv_hint));
            assertEquals(View.GONE, dialog.findViewById(R.id.tv_item_1).getVisibility());
            assertEquals(View.GONE, dialog.findViewById(R.id.tv_item_2).getVisibility());
        } finally {
            Global.setGlobalConfig(held);
        }
    }

    @Test
    public void weChatPayNeedsTheWeChatApp() {
        LoginBean me = loggedIn(1, "pay" + newPhone());
        VipInfoActivity vip = vipCentre().get();
        click(vip.findViewById(R.id.tv_open_super_vip));
        View dialog = payDialog(vip);
        // the user looks at the choice for a moment: this toast helper drops a toast that comes within
        // 1.5 s of its last one (the feed on the main screen shows one when it loads)
        try {
            Thread.sleep(1600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        click(dialog.findViewById(R.id.tv_item_2));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("您未安装最新版本微信，不支持微信支付，请安装或升级微信版本"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(orders(me).isEmpty());
    }

    @Test
    public void aWeChatOrderGoesToWeChatAndThePageClosesOnReturn() {
        LoginBean me = loggedIn(1, "pay" + newPhone());
        VipInfoActivity vip = vipCentre().get();
        click(vip.findViewById(R.id.tv_price90));
        click(payDialog(vip).findViewById(R.id.tv_item_1));
        // the page the dialog opens for WeChat Pay when WeChat is installed: the same, with channel "2"
        Intent weChat = nextScreen().putExtra("payType", "2").putExtra("transaction_type", "2");
        ActivityController<PayActivity> c = open(weChat, false);
        waitFor("the order", () -> orders(me).size() == 1);
        waitFor("the prepay id", () -> c.get().indentId != null);
        Model.Order order = orders(me).get(0);
        assertEquals("2", order.transactionType);
        assertEquals("3", order.kind);
        assertEquals(8800, order.price);
        assertEquals(order.indentId, c.get().indentId);
        assertFalse(c.get().isFinishing());

        c.pause().resume(); // off to WeChat and back
        assertTrue(c.get().isFinishing());
        assertEquals("unpaid", orders(me).get(0).status);
    }

    @Test
    public void anAlipaySuccessPostsThePaidEventAndTheServerStillDecides() {
        LoginBean me = loggedIn(1, "pay" + newPhone());
        ActivityController<VipInfoActivity> vip = vipCentre();
        click(vip.get().findViewById(R.id.tv_price2));
        click(payDialog(vip.get()).findViewById(R.id.tv_item_1));
        Intent intent = nextScreen();
        vip.pause();
        ActivityController<PayActivity> pay = open(intent, true);
        alipayPaid(pay.get());
        waitFor("the success", () -> "支付成功".equals(lastToast()));
        waitFor("the page to close", () -> pay.get().isFinishing());

        LoginBean before = vip.get().loginBean;
        vip.resume(); // the member centre refreshes the user: the server has no payment, no membership
        waitFor("the refresh", () -> vip.get().loginBean != before);
        assertEquals("暂未开通会员", text(vip.get().getWindow().getDecorView(), R.id.tv_vip_time));
        assertEquals(1, server.user(me.getAppUser().getId()).vipState);
        assertEquals("unpaid", orders(me).get(0).status);
    }

    @Test
    public void weChatsResultIsShownAndOnlySuccessPostsThePaidEvent() {
        LoginBean me = loggedIn(1, "pay" + newPhone());
        ActivityController<VipInfoActivity> vip = vipCentre();
        vip.pause();
        weChatAnswers(-2);
        assertEquals("支付失败", lastToast());
        vip.resume();
        assertFalse(vip.get().needRefresh);

        vip.pause();
        // the server confirms a month of membership (test-only: nothing in the app or stand-in does)
        Model.User u = server.user(me.getAppUser().getId());
        u.vipState = 2;
        u.vipUntil = System.currentTimeMillis() + 30L * 24 * 3600 * 1000 - 60_000;
        WXPayEntryActivity result = weChatAnswers(0);
        assertEquals("支付成功", lastToast());
        assertTrue(result.isFinishing());
        assertTrue(vip.get().needRefresh);
        vip.resume();
        waitFor("the membership", () -> "剩余：30天".equals(text(vip.get().getWindow().getDecorView(), R.id.tv_vip_time)));
        assertEquals(View.VISIBLE, vip.get().findViewById(R.id.tv_vip_lv).getVisibility());
    }

    @Test
    public void anOrderTheServerRefusesClosesWithItsMessage() {
        LoginBean me = loggedIn(1, "pay" + newPhone());
        VipInfoActivity vip = vipCentre().get();
        click(vip.findViewById(R.id.tv_price30));
        settle(); // the member centre's own requests answered before the login expires
        server.user(me.getAppUser().getId()).token = "signed-in-elsewhere";
        PayActivity pay = alipay(vip).get();
        waitFor("the refusal", () -> "token失效，请重新登录".equals(lastToast()));
        assertTrue(pay.isFinishing());
        assertTrue(orders(me).isEmpty());
    }

    @Test
    public void helpLeadsToTheFeedbackPage() {
        loggedIn(2, "pay" + newPhone());
        VipInfoActivity vip = vipCentre().get();
        click(vip.findViewById(R.id.tv_price30));
        click(payDialog(vip).findViewById(R.id.iv_hlep));
        PayHelpActivity help = AppTest.open(nextScreen());
        assertEquals("留言", text(help.getWindow().getDecorView(), R.id.tv_top_title));
        assertTrue("the pay dialog stays", vip.getSupportFragmentManager().findFragmentByTag("showDialogType4_1") != null);

        click(help.findViewById(R.id.btn_backf));
        Intent web = nextScreen();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://app.example/h5/Contact", web.getStringExtra("web_url"));
        assertEquals("问题反馈", web.getStringExtra("title"));
    }
}
