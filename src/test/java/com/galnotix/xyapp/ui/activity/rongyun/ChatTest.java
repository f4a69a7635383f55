package com.galnotix.xyapp.ui.activity.rongyun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.Baseapplicton;
import com.galnotix.xyapp.bean.LoginBean;
import com.galnotix.xyapp.testing.AppTest;
import com.galnotix.xyapp.ui.activity.money.GIftActivity;
import com.galnotix.xyapp.ui.activity.user.OtherInfoActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import unnamed.BaseDialog;
import unnamed.SpUtils;

/** Chatting with another user, from the profile's chat button. */
public class ChatTest extends AppTest {

    @Test
    public void greetingFromProfileIsSentThenTheChatLocksUntilUnlockedWithCoins() {
        LoginBean me = chatUser(1, "chatMan");
        LoginBean her = other(2, "chatWoman");
        OtherInfoActivity profile = openProfile(her);
        click(profile.findViewById(R.id.ll_say_hello));
        waitFor("the greeting picker", () -> picker() != null);
        AlertDialog picker = picker();
        String greeting = (String) picker.getListView().getAdapter().getItem(0);
        shadowOf(picker.getListView()).performItemClick(0);

        ChartActivity chat = ChatTest.<ChartActivity>openChat(nextScreen()).get();
        agree(chat);
        waitFor("the greeting", () -> texts(chat).contains(greeting));
        waitFor("the lock", () -> chat.status == 406);

        send(chat, "还在吗");
        assertFalse(texts(chat).contains("还在吗"));
        assertEquals(View.VISIBLE, chat.tvJiesuo.getVisibility());
        click(chat.findViewById(R.id.tv_hello_layout));
        assertEquals("请先解锁", lastToast());

        server.user(id(me)).dia = 150;
        click(chat.tvJiesuo);
        click(dialogView(chat, R.id.btn_dia_open));
        click(twoButton().findViewById(R.id.dialog_two_button_btn_two));
        waitFor("the unlock", () -> "解锁成功!".equals(lastToast()));
        assertEquals(50, server.user(id(me)).dia);
        send(chat, "解锁了");
        assertTrue(texts(chat).contains("解锁了"));
    }

    @Test
    public void signingUpOnAProfileOpensTheChatWithItsGreetingAndEmptyTextIsNotSent() {
        LoginBean me = chatUser(1, "signMan");
        LoginBean her = other(2, "signWoman");
        server.user(id(her)).makeFiendSkill = "唱歌";
        OtherInfoActivity profile = openProfile(her);
        click(profile.findViewById(R.id.tv_other_baoming_btn));
        Intent open = nextScreen();
        assertEquals("0", open.getData().getQueryParameter("zhPageType"));
        ChartActivity chat = ChatTest.<ChartActivity>openChat(open).get();
        agree(chat);
        String greeting = "你好！你比较喜欢唱歌吗？我们可以一起交流一下么？";
        waitFor("the greeting", () -> texts(chat).contains(greeting));
        int rows = texts(chat).size();
        send(chat, "");
        assertEquals(rows, texts(chat).size());
        assertEquals(1, RongIMClient.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, id(her), 5).size());
        assertTrue(server.user(id(her)).enrolledBy.contains(id(me)));
    }

    @Test
    public void unlockWithTooFewCoinsOffersTheRecharge() {
        chatUser(1, "poorMan");
        ChartActivity chat = chatFromProfile(other(2, "lockedWoman")).get();
        waitFor("the lock", () -> chat.status == 406);
        send(chat, "在吗");
        click(chat.tvJiesuo);
        click(dialogView(chat, R.id.btn_dia_open));
        click(twoButton().findViewById(R.id.dialog_two_button_btn_two));
        Dialog recharge = twoButton("您当前金豆不足以解锁聊天,立即充值？");
        click(recharge.findViewById(R.id.dialog_two_button_btn_two));
        assertEquals("com.galnotix.xyapp.ui.activity.user.GifListActivity", nextScreen().getComponent().getClassName());
    }

    @Test
    public void aWomanIsAskedToVerifyInsteadOfPaying() {
        chatUser(2, "lockedLady");
        ChartActivity chat = chatFromProfile(other(1, "quietMan")).get();
        waitFor("the lock", () -> chat.status == 406);
        send(chat, "你好");
        click(chat.tvJiesuo);
        assertTrue(dialogView(chat, R.id.tv_rz_now).isShown());
    }

    @Test
    public void theAgreementMustBeCheckedAndAnExpiredLoginEndsTheChat() {
        LoginBean me = chatUser(1, "expiredMan");
        OtherInfoActivity profile = openProfile(other(2, "someWoman"));
        settle(); // the profile's own requests answered before the login expires
        server.user(id(me)).token = "elsewhere";
        click(profile.findViewById(R.id.ll_say_hello));
        waitFor("the greeting picker", () -> picker() != null);
        shadowOf(picker().getListView()).performItemClick(0);
        ChartActivity chat = ChatTest.<ChartActivity>openChat(nextScreen()).get();
        waitFor("the 402", () -> "token失效，请重新登录".equals(lastToast()));
        assertEquals("com.galnotix.xyapp.ui.activity.user.LoginselectActivity", nextScreen().getComponent().getClassName());
        assertTrue(chat.isFinishing());
        assertEquals(null, SpUtils.getLoginBean());
    }

    @Test
    public void theAgreementNeedsItsBox() {
        chatUser(1, "carelessMan");
        ChartActivity chat = chatFromProfile(other(2, "anyWoman"), false).get();
        click(dialogView(chat, R.id.btn_dialog_sure));
        assertEquals("必须同意该条约才能使用哦", lastToast());
        assertEquals(0, SpUtils.getInt("isfist_chart", 0));
    }

    @Test
    public void signingUpToTheCardInTheChatGreetsAndOpensItsRedPacket() {
        LoginBean me = chatUser(2, "cardLady");
        server.review(id(me), "realPhoto", true);
        LoginBean him = other(1, "cardMan");
        server.user(id(him)).myType = "阳光型";
        server.user(id(him)).makeFiendSkill = "看电影";
        server.createRedPacket(id(him), 50, 1, true);
        ChartActivity chat = chatFromProfile(him).get();
        waitFor("the card", () -> "阳光型".equals(chat.tvCardMytype.getText().toString()));
        assertEquals("看电影", chat.tvCardMakeskill.getText().toString());
        assertEquals("报名", chat.tvBaomingCard.getText().toString());
        assertTrue(chat.tvCardTis.getText().toString().startsWith("极速报名，前5名报名会获得金豆红包哦！"));

        click(chat.tvBaomingCard);
        waitFor("the sign-up", () -> "报名成功".equals(lastToast()));
        assertEquals("已报名", chat.tvBaomingCard.getText().toString());
        assertTrue(server.user(id(him)).enrolledBy.contains(id(me)));
        assertTrue(texts(chat).contains("你好！你比较喜欢看电影吗？我们可以一起交流一下么？"));

        click(dialogView(chat, R.id.iv_open_redpaper));
        TextView amount = (TextView) dialogView(chat, R.id.tv_txt_2);
        assertEquals("50金豆", amount.getText().toString());
        assertEquals(50, server.user(id(me)).dia);
    }

    @Test
    public void anUnverifiedUserIsSentToVerificationByTheRedPacket() {
        LoginBean me = chatUser(1, "unverifiedMan");
        LoginBean her = other(2, "packetWoman");
        server.createRedPacket(id(her), 30, 2, true);
        ChartActivity chat = chatFromProfile(her).get();
        waitFor("the card", () -> chat.llChartCardLayout.getVisibility() == View.VISIBLE);
        click(chat.tvBaomingCard);
        click(dialogView(chat, R.id.iv_open_redpaper));
        Dialog verify = twoButton("您还没有完成真人认证，避免再次错过红包赶紧去认证吧!");
        click(verify.findViewById(R.id.dialog_two_button_btn_two));
        assertEquals("com.galnotix.xyapp.ui.activity.user.AuthenticationActivity", nextScreen().getComponent().getClassName());
        assertEquals(0, server.user(id(me)).dia);
    }

    @Test
    public void aGiftBoughtInTheChatIsSentAsAMessage() {
        LoginBean me = chatUser(2, "giftLady");
        server.review(id(me), "realPhoto", true);
        coins(me, 100);
        LoginBean him = other(1, "giftMan");
        ActivityController<ChartActivity> chat = chatFromProfile(him);
        click(plugin(chat.get(), "礼物"));
        chat.pause().stop();
        GIftActivity mall = open(nextScreen());
        assertEquals("100", mall.tvDiamandNum.getText().toString());
        click(item(mall, "玫瑰"));
        assertEquals("兑换礼物后将直接送出哦", ((TextView) dialogView(mall, R.id.tv_dialog_content)).getText().toString());
        click(dialogView(mall, R.id.btn_dialog_sure));
        waitFor("the gift", () -> "赠送成功".equals(lastToast()));
        assertTrue(mall.isFinishing());
        assertEquals(90, server.user(id(me)).dia);
        assertEquals(90, SpUtils.getLoginBean().getAppUser().getDiamondNum());

        chat.restart().resume();
        waitFor("the gift message", () -> texts(chat.get()).contains("玫瑰x1"));
    }

    @Test
    public void theGiftMallSendsThePoorToRechargeAndNonMembersToMembership() {
        LoginBean me = chatUser(1, "giftPoorMan");
        coins(me, 5);
        ActivityController<ChartActivity> chat = chatFromProfile(other(2, "giftWoman"));
        click(plugin(chat.get(), "礼物"));
        GIftActivity mall = open(nextScreen());
        click(item(mall, "玫瑰"));
        assertEquals("您的金豆不足不能兑换当前礼物", ((TextView) dialogView(mall, R.id.tv_dialog_content)).getText().toString());
        click(dialogView(mall, R.id.btn_dialog_sure));
        assertEquals("com.galnotix.xyapp.ui.activity.user.GifListActivity", nextScreen().getComponent().getClassName());

        mall.viewpager.setCurrentItem(1);
        click(item(mall, "跑车"));
        assertEquals("您还不是会员，不能兑换会员礼物", ((TextView) dialogView(mall, R.id.tv_dialog_content)).getText().toString());
        click(dialogView(mall, R.id.btn_dialog_sure));
        assertEquals("com.galnotix.xyapp.ui.activity.user.VipInfoActivity", nextScreen().getComponent().getClassName());
        assertEquals(5, server.user(id(me)).dia);
    }

    @Test
    public void picturesCameraShotsAndFilesAreSentThroughThePlugins() {
        chatUser(2, "mediaLady");
        server.review(SpUtils.getLoginBean().getAppUser().getId(), "realPhoto", true);
        ChartActivity chat = chatFromProfile(other(1, "mediaMan")).get();
        click(plugin(chat, "图片"));
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/1")));
        click(plugin(chat, "拍摄"));
        Intent shot = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        shadowOf(chat).receiveResult(shot, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        click(plugin(chat, "文件"));
        Intent file = shadowOf(chat).getNextStartedActivityForResult().intent;
        shadowOf(chat).receiveResult(file, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://downloads/2")));
        waitFor("the three messages", () -> texts(chat).stream().filter(t -> t.equals("[图片]")).count() == 2
                && texts(chat).contains("[文件]"));
    }

    @Test
    public void myPositionIsPickedOnTheMapAndSent() {
        chatUser(2, "placeLady");
        server.review(SpUtils.getLoginBean().getAppUser().getId(), "realPhoto", true);
        ChartActivity chat = chatFromProfile(other(1, "placeMan")).get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.5);
        here.setLongitude(114.3);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        click(plugin(chat, "位置"));
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        ActivityController<SendPositionActivity> map = openChat(pick);
        waitFor("a fix", () -> map.get().latitude == 30.5);
        click(map.get().tvTopRight);
        Intent result = shadowOf(map.get()).getResultIntent();
        assertEquals(114.3, result.getDoubleExtra("lng", 0), 0);
        assertTrue(result.getStringExtra("thumb").contains("location=114.3,30.5"));
        shadowOf(chat).receiveResult(pick, shadowOf(map.get()).getResultCode(), result);
        waitFor("the place", () -> texts(chat).stream().anyMatch(t -> t.startsWith("[位置]")));
    }

    @Test
    public void withoutAFixNoPositionIsSent() {
        chatUser(2, "lostLady");
        server.review(SpUtils.getLoginBean().getAppUser().getId(), "realPhoto", true);
        ChartActivity chat = chatFromProfile(other(1, "lostMan")).get();
        click(plugin(chat, "位置"));
        ActivityController<SendPositionActivity> map = openChat(shadowOf(chat).getNextStartedActivityForResult().intent);
        click(map.get().tvTopRight);
        assertEquals(map.get().getString(R.string.rc_location_temp_failed), lastToast());
        assertFalse(map.get().isFinishing());
    }

    // ---- helpers

    /** A logged-in user whose chat is connected, as the app does at its start with a stored login. */
    static LoginBean chatUser(int sex, String nick) {
        LoginBean me = loggedIn(sex, nick + System.nanoTime() % 100000);
        Baseapplicton.configureOfflineMessages();
        return me;
    }

    static LoginBean other(int sex, String nick) {
        return new Gson().fromJson(server.createUser(newPhone(), "a123456", sex, nick + System.nanoTime() % 100000, "other-device"), LoginBean.class);
    }

    static String id(LoginBean bean) {
        return bean.getAppUser().getId();
    }

    static OtherInfoActivity openProfile(LoginBean user) {
        ARouter.getInstance().build("/ui/user/OtherInfoActivity").withString("targeId", id(user)).navigation();
        OtherInfoActivity profile = open(nextScreen());
        waitFor("the profile", () -> shows(profile, user.getAppUser().getNick()));
        return profile;
    }

    /** Opens the chat screen the system resolves for the app's rong:// VIEW intent. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> openChat(Intent implicit) {
        Intent intent = new Intent(implicit);
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        try {
            return Robolectric.buildActivity((Class<T>) Class.forName(info.activityInfo.name), intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The profile's chat button (with the greeting picker when she has not been greeted yet). */
    static ActivityController<ChartActivity> chatFromProfile(LoginBean user) {
        return chatFromProfile(user, true);
    }

    static ActivityController<ChartActivity> chatFromProfile(LoginBean user, boolean agree) {
        OtherInfoActivity profile = openProfile(user);
        click(profile.findViewById(R.id.ll_say_hello));
        waitFor("the chat or the greeting picker", () -> picker() != null
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        if (picker() != null) shadowOf(picker().getListView()).performItemClick(0);
        ActivityController<ChartActivity> chat = openChat(nextScreen());
        if (agree) agree(chat.get());
        return chat;
    }

    static AlertDialog picker() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof AlertDialog && d.isShowing() ? (AlertDialog) d : null;
    }

    /** The first-chat agreement: accepted with its box checked. */
    static void agree(FragmentActivity chat) {
        if (SpUtils.getInt("isfist_chart", 0) == 0) {
            ((CheckBox) dialogView(chat, R.id.cb_privte)).setChecked(true);
            click(dialogView(chat, R.id.btn_dialog_sure));
        }
    }

    static void send(Activity chat, String text) {
        View root = chat.getWindow().getDecorView();
        ((EditText) root.findViewWithTag("rc_edit_text")).setText(text);
        click(root.findViewWithTag("rc_send_toggle"));
        waitFor("the send", () -> true);
    }

    /** The user's coins, on the server and in the login the app keeps. */
    static void coins(LoginBean me, int dia) {
        server.user(id(me)).dia = dia;
        LoginBean stored = SpUtils.getLoginBean();
        stored.getAppUser().setDiamondNum(dia);
        SpUtils.saveLoginBean(stored);
    }

    /** A button of the chat's input panel. */
    static View plugin(Activity chat, String title) {
        List<View> found = new ArrayList<>();
        chat.getWindow().getDecorView().findViewsWithText((ArrayList<View>) (List<?>) found, title, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /** The list row (RecyclerView item) that shows the text. */
    static View item(Activity activity, String text) {
        View[] row = new View[1];
        waitFor("a row " + text, () -> {
            ArrayList<View> found = new ArrayList<>();
            activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            for (View v : found) {
                View child = v;
                while (child.getParent() instanceof View && !(child.getParent() instanceof RecyclerView)) {
                    child = (View) child.getParent();
                }
                if (child.getParent() instanceof RecyclerView && child.isShown()) {
                    row[0] = child;
                    return true;
                }
            }
            return false;
        });
        return row[0];
    }

    /** A view of a shown BaseDialog of the activity. */
    static View dialogView(FragmentActivity activity, int id) {
        View[] found = new View[1];
        waitFor("a dialog with the view", () -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof BaseDialog && f.getView() != null && f.getView().findViewById(id) != null) {
                    found[0] = f.getView().findViewById(id);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    static Dialog twoButton(String text) {
        waitFor("the dialog " + text, () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_two_button_tv_context) != null
                && text.contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_two_button_tv_context)).getText()));
        return ShadowDialog.getLatestDialog();
    }

    static Dialog twoButton() {
        waitFor("a two-button dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_two_button_btn_two) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The texts of the chat's message rows. */
    static List<String> texts(Activity chat) {
        List<String> out = new ArrayList<>();
        ListView list = chat.getWindow().getDecorView().findViewWithTag("rc_list");
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            collect(list.getAdapter().getView(i, null, list), out);
        }
        return out;
    }

    static boolean shows(Activity activity, String text) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out.contains(text);
    }

    static void collect(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
