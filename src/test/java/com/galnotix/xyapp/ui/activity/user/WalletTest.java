package com.galnotix.xyapp.ui.activity.user;

import static com.galnotix.xyapp.ui.activity.pay.PayTest.payDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.bean.LoginBean;
import com.galnotix.xyapp.testing.AppTest;
import com.galnotix.xyapp.ui.activity.pay.PayActivity;
import com.galnotix.xyapp.ui.activity.pay.PayHelpActivity;
import com.galnotix.xyapp.ui.activity.pay.PayTest;
import com.galnotix.xyapp.ui.activity.setting.ProposalActivity;
import com.galnotix.xyapp.ui.activity.setting.ReFunActivity;
import com.galnotix.xyapp.ui.activity.setting.SettingActivity;
import com.galnotix.xyapp.ui.activity.setting.SettingTest;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import stubserver.Model;
import unnamed.BaseDialog;
import unnamed.SignUtils;
import unnamed.SpUtils;

/**
 * The gift box and recharging coins, gifts sent, gifts received and exchanged, the wallet,
 * coins to balance, cash, refund.
 */
public class WalletTest extends AppTest {

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String id(LoginBean u) {
        return u.getAppUser().getId();
    }

    /** A request from another phone to the stand-in (form fields), answering its JSON. */
    static JsonObject post(String path, String... form) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < form.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                return new JsonParser().parse(in).getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Another man, on his own phone, gives her a gift from the gift mall; returns his login. */
    static LoginBean giftFromAnotherPhone(String toId, String giftName) {
        LoginBean him = new com.google.gson.Gson().fromJson(server.createUser(newPhone(), "a123456", 1,
                "送礼" + newPhone(), "his-phone"), LoginBean.class);
        server.user(id(him)).dia = 100; // coins he bought earlier
        String token = him.getAppUser().getToken();
        String giftId = null;
        for (var g : post("/gift/selectAll", "page", "1", "rows", "20", "token", token, "userId", id(him))
                .getAsJsonObject("data").getAsJsonArray("list")) {
            if (giftName.equals(g.getAsJsonObject().get("name").getAsString())) giftId = g.getAsJsonObject().get("id").getAsString();
        }
        JsonObject sent = post("/gift/buy", "sign", SignUtils.sign(giftId + id(him) + toId), "token", token,
                "giftId", giftId, "targetId", toId, "userId", id(him));
        assertEquals(sent.toString(), 200, sent.get("status").getAsInt());
        return him;
    }

    /** Opens a screen from the Mine tab once the main screen has cached the price config. */
    static <T extends Activity> ActivityController<T> fromMine(Class<T> screen, int id) {
        Intent intent = SettingTest.fromMine(id);
        waitFor("the price config", () -> SpUtils.getBean("xbapp_price") != null);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    static RecyclerView list(Activity a, int minRows) {
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        waitFor("the list", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= minRows);
        return rv;
    }

    /** Row i of a list (0 is a header where the list has one), scrolled into view. */
    static View row(RecyclerView rv, int i) {
        rv.scrollToPosition(i);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The view of the BaseDialog shown under a tag. */
    static View dialog(FragmentActivity a, String tag) {
        View[] found = new View[1];
        waitFor("the dialog " + tag, () -> {
            Fragment f = a.getSupportFragmentManager().findFragmentByTag(tag);
            return f instanceof BaseDialog && f.isAdded() && (found[0] = f.getView()) != null;
        });
        return found[0];
    }

    @Test
    public void theGiftBoxShowsThePackagesTheBalanceAndItsLinks() {
        loggedIn(2, "礼物盒" + newPhone());
        GifListActivity box = fromMine(GifListActivity.class, R.id.cl_gift_list).get();
        assertEquals("礼物盒", text(box, R.id.tv_top_title));
        RecyclerView rv = list(box, 4);
        View header = row(rv, 0);
        waitFor("the balance", () -> "现金余额：0".equals(text(header, R.id.tv_my_balance)));
        assertEquals("最低提现额度为100元", text(header, R.id.tv_min_cash_num));
        assertEquals(View.VISIBLE, header.findViewById(R.id.rl_cash_layout).getVisibility());
        View first = row(rv, 1);
        assertEquals("60金豆", text(first, R.id.tv_details));
        assertEquals("￥6", text(first, R.id.tv_money));

        Object[][] links = {{R.id.tv_my_gift, MygiftListActivity.class}, {R.id.tv_send_gift, SendGiftListActivity.class},
                {R.id.tv_income, IncomDetailsActivity.class}, {R.id.btn_cash, CashActivity.class}};
        for (Object[] link : links) {
            click(header.findViewById((Integer) link[0]));
            assertEquals(((Class<?>) link[1]).getName(), nextScreen().getComponent().getClassName());
        }
        click(box.findViewById(R.id.tv_top_right));
        assertEquals(PayHelpActivity.class.getName(), nextScreen().getComponent().getClassName());
        IncomDetailsActivity income = open(new Intent(box, IncomDetailsActivity.class));
        assertEquals("收入明细", text(income, R.id.tv_top_title));

        loggedIn(1, "礼物盒" + newPhone());
        GifListActivity his = fromMine(GifListActivity.class, R.id.cl_gift_list).get();
        View hisHeader = row(list(his, 4), 0);
        assertEquals(View.GONE, hisHeader.findViewById(R.id.ll_gift_income).getVisibility());
        assertEquals(View.GONE, hisHeader.findViewById(R.id.rl_cash_layout).getVisibility());
    }

    @Test
    public void coinsAreBoughtThroughThePayFlowAndCountOnlyOnceTheServerHasThePayment() {
        LoginBean me = loggedIn(1, "充值" + newPhone());
        ActivityController<GifListActivity> c = fromMine(GifListActivity.class, R.id.cl_gift_list);
        GifListActivity box = c.get();
        click(row(list(box, 4), 2));
        PayActivity pay = PayTest.alipay(box).get();
        waitFor("Alipay's answer", () -> "支付失败".equals(lastToast()));
        Model.Order order = PayTest.orders(me).get(0);
        assertEquals("2", order.type);
        assertEquals(3000, order.price);
        assertEquals("xyapp-充值300金豆", order.detail);
        assertEquals("unpaid", order.status);
        assertEquals(0, server.user(id(me)).dia);
        assertTrue(pay.isFinishing());

        c.pause();
        server.user(id(me)).dia = 300; // the server confirms the coins (test-only)
        PayTest.weChatAnswers(0);
        c.resume();
        TextView coins = row(list(box, 4), 0).findViewById(R.id.tv_diamond_num);
        waitFor("the coins", () -> "300".equals(coins.getText().toString()));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals("300", coins.getText().toString());
    }

    @Test
    public void aGiftShowsAmongTheSentOnesAndIsExchangedByItsReceiver() {
        LoginBean her = loggedIn(2, "收礼" + newPhone());
        LoginBean him = giftFromAnotherPhone(id(her), "玫瑰");

        GifListActivity box = fromMine(GifListActivity.class, R.id.cl_gift_list).get();
        click(row(list(box, 1), 0).findViewById(R.id.tv_my_gift));
        ActivityController<MygiftListActivity> c = Robolectric.buildActivity(MygiftListActivity.class, nextScreen()).setup();
        MygiftListActivity gifts = c.get();
        RecyclerView rows = list(gifts, 1);
        assertEquals(him.getAppUser().getNick(), text(row(rows, 0), R.id.tv_name));
        assertEquals("玫瑰", text(row(rows, 0), R.id.tv_details));
        assertEquals("10金豆", text(row(rows, 0), R.id.tv_money));
        click(gifts.findViewById(R.id.btn_duihuan));
        assertEquals("请先选择要兑换的礼物", lastToast());

        click(row(rows, 0));
        View confirm = dialog(gifts, "sayHello");
        assertEquals("兑换当前礼物可获得1元", text(confirm, R.id.tv_dialog_title));
        click(confirm.findViewById(R.id.btn_dialog_sure));
        waitFor("the exchange", () -> "兑换成功".equals(lastToast()));
        waitFor("the empty list", () -> gifts.llNodata.getVisibility() == View.VISIBLE);
        assertEquals(1, server.user(id(her)).money);
        click(gifts.findViewById(R.id.iv_top_back));
        assertEquals(Activity.RESULT_OK, shadowOf(gifts).getResultCode());

        // his side, when he logs in on this phone: the gift among the ones he sent
        SpUtils.saveLoginBean(him);
        SpUtils.putString("app_token", him.getAppUser().getToken());
        GifListActivity hisBox = fromMine(GifListActivity.class, R.id.cl_gift_list).get();
        click(row(list(hisBox, 1), 0).findViewById(R.id.tv_send_gift));
        SendGiftListActivity sent = open(nextScreen());
        RecyclerView sentRows = list(sent, 1);
        assertEquals(her.getAppUser().getNick(), text(row(sentRows, 0), R.id.tv_name));
        assertEquals("玫瑰", text(row(sentRows, 0), R.id.tv_details));
        assertEquals(90, server.user(id(him)).dia);
    }

    @Test
    public void theWalletShowsTheBalanceAndTheIncome() {
        loggedIn(2, "钱包" + newPhone());
        MoneyPackageActivity none = fromMine(MoneyPackageActivity.class, R.id.ll_mine_money).get();
        waitFor("the empty list", () -> none.llNodata.getVisibility() == View.VISIBLE);
        assertEquals("您还没有任何余额操作，快去打招呼、上传照片、视频设置微信都可以给你带来收益哦", text(none, R.id.tv_nodata_txt));

        LoginBean her = loggedIn(2, "钱包" + newPhone());
        LoginBean him = giftFromAnotherPhone(id(her), "香水");
        server.user(id(her)).dia = 25; // coins she got earlier
        post("/manGiftDepot/exchange", "giftId", receivedGiftId(her), "mobile", "null", "sign", "", // she exchanged it earlier
                "token", her.getAppUser().getToken(), "userId", id(her));
        MoneyPackageActivity wallet = fromMine(MoneyPackageActivity.class, R.id.ll_mine_money).get();
        RecyclerView rows = list(wallet, 1);
        assertEquals(him.getAppUser().getNick(), text(row(rows, 0), R.id.tv_name));
        assertEquals("使用礼物兑换成余额", text(row(rows, 0), R.id.tv_details));
        assertEquals("+9元", text(row(rows, 0), R.id.tv_money));
        waitFor("the balance", () -> "9".equals(text(wallet, R.id.tv_yue)) && "25".equals(text(wallet, R.id.tv_zuanshi)));
        assertEquals("9", text(wallet, R.id.tv_ketixian));
        assertTrue(text(wallet, R.id.tv_tixian_bili).contains("普通用户提现将收取20%手续费，会员用户收取10%手续费"));

        click(wallet.findViewById(R.id.ll_isopenprimiss));
        assertEquals("通知已开启", lastToast());
        click(wallet.findViewById(R.id.ll_zuanshi_guanli));
        assertEquals(DiamondBanneceActivity.class.getName(), nextScreen().getComponent().getClassName());
        click(wallet.findViewById(R.id.ll_tixian));
        assertEquals(CashActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    /** The id of a gift she received and hasn't exchanged. */
    static String receivedGiftId(LoginBean her) {
        return post("/manGiftDepot/myGift", "page", "1", "rows", "10", "sign", "", "token", her.getAppUser().getToken(),
                "userId", id(her)).getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
    }

    @Test
    public void coinsAreExchangedForBalanceInMultiplesOfTen() {
        LoginBean her = loggedIn(2, "兑换" + newPhone());
        server.user(id(her)).dia = 35; // coins she got earlier
        server.prices().put("globalScale", 5); // a coin is worth 5 fen
        try {
            MoneyPackageActivity wallet = fromMine(MoneyPackageActivity.class, R.id.ll_mine_money).get();
            click(wallet.findViewById(R.id.ll_zuanshi_guanli));
            DiamondBanneceActivity beans = open(nextScreen());
            waitFor("the coins", () -> "我的金豆：35".equals(text(beans, R.id.tv_dia_num)));
            assertEquals("每20金豆可兑换1元余额", text(beans, R.id.tv_dia_rate));

            click(beans.findViewById(R.id.btn_dia_exchange));
            View d = dialog(beans, "duihuanzuanshi");
            assertEquals("您共有        35金豆", text(d, R.id.total_dia_num));
            assertEquals("可兑换1元", text(d, R.id.tv_duihuan_value));
            EditText amount = d.findViewById(R.id.et_user_shenqing);
            click(d.findViewById(R.id.tv_commit));
            assertEquals("兑换金额不能为空哦", lastToast());
            amount.setText("15");
            click(d.findViewById(R.id.tv_commit));
            assertEquals("只能输入10的整数倍哦", lastToast());
            amount.setText("40");
            click(d.findViewById(R.id.tv_commit));
            waitFor("the refusal", () -> "金豆不足".equals(lastToast()));
            amount.setText("20");
            click(d.findViewById(R.id.tv_commit));
            waitFor("the exchange", () -> "兑换成功".equals(lastToast()));
            waitFor("the coins left", () -> "我的金豆：15".equals(text(beans, R.id.tv_dia_num)));
        } finally {
            server.prices().put("globalScale", 10);
        }
        assertEquals(1, server.user(id(her)).money); // the 1元 the screen promised for 20 coins
        assertEquals(15, server.user(id(her)).dia);
    }

    @Test
    public void cashRequestsCheckTheFieldsTheMinimumAndTheBalance() {
        LoginBean her = loggedIn(2, "提现" + newPhone());
        Model.User u = server.user(id(her)); // income she got earlier
        u.money = 150;
        u.position = 150;
        MoneyPackageActivity wallet = fromMine(MoneyPackageActivity.class, R.id.ll_mine_money).get();
        click(wallet.findViewById(R.id.ll_tixian));
        CashActivity cash = open(nextScreen());
        waitFor("the balance", () -> "可提现余额：150元".equals(text(cash, R.id.tv_cash_balance)));
        assertEquals("最低提现额度为100元", text(cash, R.id.tv_min_cash_num));

        String[][] tries = {{"", "", "", "请输入提现金额"}, {"120", "", "", "请输入支付宝账号"},
                {"120", "a@b.example", "", "请输入真实姓名"}, {"50", "a@b.example", "王芳", "最低提现额度为100元"},
                {"200", "a@b.example", "王芳", "可提现余额不足"}};
        for (String[] t : tries) {
            ((EditText) cash.findViewById(R.id.et_cash_money)).setText(t[0]);
            ((EditText) cash.findViewById(R.id.et_cash_account)).setText(t[1]);
            ((EditText) cash.findViewById(R.id.et_cash_name)).setText(t[2]);
            click(cash.findViewById(R.id.btn_cash_commit));
            assertEquals(t[3], lastToast());
        }
        ((EditText) cash.findViewById(R.id.et_cash_money)).setText("120");
        server.config().put("billOn", 0);
        try {
            click(cash.findViewById(R.id.btn_cash_commit));
            click(dialog(cash, "showDialogType_cash").findViewById(R.id.btn_dialog_sure));
            waitFor("the refusal", () -> "提现暂未开放".equals(lastToast()));
        } finally {
            server.config().put("billOn", 1);
        }

        click(cash.findViewById(R.id.btn_cash_commit));
        View d = dialog(cash, "showDialogType_cash");
        assertEquals("￥120", text(d, R.id.tv_dialog_title));
        assertEquals("a@b.example", text(d, R.id.tv_cash_card_num));
        click(d.findViewById(R.id.btn_dialog_sure));
        waitFor("the request", () -> "提现申请已提交，请等待审核".equals(lastToast()));
        assertTrue(cash.isFinishing());
        assertEquals(30, u.position);
        Map<String, String> sent = server.requests("drawCash").stream().filter(m -> id(her).equals(m.get("userId")))
                .findFirst().get();
        assertEquals("120", sent.get("money"));
        assertEquals("王芳", sent.get("name"));
        assertEquals("1", sent.get("accountKind"));
    }

    @Test
    public void aRefundRequestReachesTheServer() {
        LoginBean me = loggedIn(1, "退款" + newPhone());
        SettingActivity settings = open(SettingTest.fromMine(R.id.iv_top_right));
        click(settings.findViewById(R.id.cl_proposal));
        ProposalActivity proposal = open(nextScreen());
        assertEquals("退款申请", text(proposal, R.id.tv_top_right));
        click(proposal.findViewById(R.id.tv_top_right));
        ReFunActivity refund = open(nextScreen());
        click(refund.findViewById(R.id.btn_submit));
        assertEquals("请填写退款原因", lastToast());

        ((EditText) refund.findViewById(R.id.et_refund_content)).setText("误开了会员");
        ((EditText) refund.findViewById(R.id.et_refund_money)).setText("38");
        ((EditText) refund.findViewById(R.id.et_refund_account)).setText("me@pay.example");
        ((EditText) refund.findViewById(R.id.et_refund_name)).setText("李雷");
        click(refund.findViewById(R.id.btn_submit));
        View d = dialog(refund, "showDialogType_cash");
        assertEquals("退款提示", text(d, R.id.iv_dialog_icon));
        assertEquals("￥38", text(d, R.id.tv_dialog_title));
        click(d.findViewById(R.id.btn_dialog_sure));
        waitFor("the request", () -> "提交成功，我们将尽快处理！".equals(lastToast()));
        assertTrue(refund.isFinishing());
        List<Map<String, String>> sent = server.requests("refund");
        Map<String, String> mine = sent.stream().filter(m -> id(me).equals(m.get("userId"))).findFirst().get();
        assertEquals("38", mine.get("money"));
        assertEquals("误开了会员", mine.get("backContent"));
        assertEquals("me@pay.example", mine.get("contentNum"));
    }
}
