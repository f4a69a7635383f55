package com.galnotix.xyapp.ui.activity.rongyun;

import static com.galnotix.xyapp.ui.activity.rongyun.ChatTest.chatUser;
import static com.galnotix.xyapp.ui.activity.rongyun.ChatTest.collect;
import static com.galnotix.xyapp.ui.activity.rongyun.ChatTest.dialogView;
import static com.galnotix.xyapp.ui.activity.rongyun.ChatTest.id;
import static com.galnotix.xyapp.ui.activity.rongyun.ChatTest.openChat;
import static com.galnotix.xyapp.ui.activity.rongyun.ChatTest.other;
import static com.galnotix.xyapp.ui.activity.rongyun.ChatTest.shows;
import static com.galnotix.xyapp.ui.activity.rongyun.ChatTest.texts;
import static com.galnotix.xyapp.ui.fragment.HomeTest.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.Baseapplicton;
import com.galnotix.xyapp.bean.DestroyAfterLookMessage;
import com.galnotix.xyapp.bean.LoginBean;
import com.galnotix.xyapp.bean.RadPaperMessage;
import com.galnotix.xyapp.testing.AppTest;
import com.galnotix.xyapp.ui.activity.BigImageActivity;
import com.galnotix.xyapp.ui.activity.MainActivity;
import com.galnotix.xyapp.ui.activity.StartActivity;
import com.galnotix.xyapp.ui.activity.SystemMsgActivity;
import com.galnotix.xyapp.ui.activity.dynamic.CommentTest;
import com.galnotix.xyapp.ui.fragment.FeedTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;
import unnamed.SpUtils;

/** The message tab's conversations, system notices and the special message types. */
public class MessagesTest extends AppTest {

    static final Conversation.ConversationType PRIVATE = Conversation.ConversationType.PRIVATE;
    static final Conversation.ConversationType SYSTEM = Conversation.ConversationType.SYSTEM;

    @Test
    public void theMessageTabListsConversationsWithUnreadCountsAndOpensTheChat() {
        LoginBean me = chatUser(2, "listWoman");
        LoginBean her = other(1, "listMan");
        RongIMClient.getInstance().insertIncomingMessage(PRIVATE, id(her), id(her), TextMessage.obtain("晚上好"));
        call("/lv2/appUser/xingBarOtherPage", "userId", id(her), "token", her.getAppUser().getToken(), "otherId", id(me));
        MainActivity main = messageTab();
        assertTrue(rows(main).contains(id(her) + " (1)"));
        waitFor("the visit's notice", () -> rows(main).contains("谁看过我 (1)"));

        clickRow(main, "晚上好");
        Intent open = nextScreen();
        assertEquals("0", open.getData().getQueryParameter("zhPageType"));
        ChartActivity chat = ChatTest.<ChartActivity>openChat(open).get();
        assertTrue(texts(chat).contains("晚上好"));
        assertEquals(0, RongIMClient.getInstance().getUnreadCount(PRIVATE, id(her)));

        clickRow(main, "有人看了你的主页");
        assertEquals("com.galnotix.xyapp.ui.activity.user.LookMeActivity", nextScreen().getComponent().getClassName());
        assertEquals(0, RongIMClient.getInstance().getUnreadCount(SYSTEM, "谁看过我"));
    }

    @Test
    public void aMessageSentToAUserWaitsInHerListWhenSheLogsIn() {
        LoginBean me = chatUser(2, "senderLady");
        server.review(id(me), "realPhoto", true);
        LoginBean him = other(1, "receiverMan");
        ChartActivity chat = ChatTest.chatFromProfile(him).get();
        ChatTest.send(chat, "周末有空吗");

        SpUtils.saveLoginBean(him);
        SpUtils.putString("app_token", him.getAppUser().getToken());
        Baseapplicton.configureOfflineMessages();
        MainActivity main = messageTab();
        assertTrue(rows(main).contains("周末有空吗"));
        assertTrue(rows(main).contains(id(me) + " (1)"));
    }

    /** The server's notices (a comment on my post, a post in my city) and another system conversation. */
    @Test
    public void systemNoticesOpenTheirOwnScreens() {
        LoginBean me = chatUser(2, "noticeWoman");
        server.review(id(me), "realPhoto", true);
        LoginBean her = other(1, "noticeMan");
        server.review(id(her), "realPhoto", true);
        server.user(id(me)).city = server.user(id(her)).city = "城" + id(me);
        String post = FeedTest.post(me, "今天天气好", null);
        CommentTest.comment(her, post, "真不错");
        FeedTest.post(her, "周末约饭", null);
        RongIMClient.getInstance().insertIncomingMessage(SYSTEM, "活动小助手", "活动小助手", TextMessage.obtain("周末活动报名开始了"));
        MainActivity main = messageTab();

        String comment = her.getAppUser().getNick() + "评论了你的动态：真不错";
        clickRow(main, comment);
        SystemMsgActivity notices = open(nextScreen());
        waitFor("the notice", () -> shows(notices, comment));

        clickRow(main, "同城的" + her.getAppUser().getNick() + "发布了新动态");
        assertEquals("com.galnotix.xyapp.ui.activity.SameCityActivity", nextScreen().getComponent().getClassName());

        clickRow(main, "周末活动报名开始了");
        SysChartActivity helper = ChatTest.<SysChartActivity>openChat(nextScreen()).get();
        assertEquals("活动小助手", helper.tvTopTitle.getText().toString());
        assertTrue(shows(helper, "周末活动报名开始了"));
        assertEquals(View.GONE, helper.findViewById(R.id.rc_extension).getVisibility());
    }

    @Test
    public void thePopupGateStopsTheListFromOpeningChats() {
        chatUser(1, "gatedMan");
        LoginBean her = other(2, "gatedWoman");
        RongIMClient.getInstance().insertIncomingMessage(PRIVATE, id(her), id(her), TextMessage.obtain("看到请回复"));
        server.config().put("isPopup", 1);
        try {
            MainActivity main = messageTab();
            clickRow(main, "看到请回复");
            assertEquals("客服微信:service_demo01", ((TextView) dialogView(main, R.id.tv_tis)).getText().toString());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            server.config().put("isPopup", 0);
        }
    }

    @Test
    public void aBurnAfterReadingPhotoOpensOnceAndAPaperRedPacketIsOpened() {
        LoginBean me = chatUser(2, "burnLady");
        server.review(id(me), "realPhoto", true);
        LoginBean him = other(1, "burnMan");
        String packet = server.createRedPacket(id(him), 20, 1, false);
        RongIMClient.getInstance().insertIncomingMessage(PRIVATE, id(him), id(him),
                DestroyAfterLookMessage.obtain(id(him), "http://img.example/p1.jpg", "r1", 1));
        RongIMClient.getInstance().insertIncomingMessage(PRIVATE, id(him), id(him), RadPaperMessage.obtain(id(him), "恭喜发财", packet));
        MainActivity main = messageTab();
        clickRow(main, id(him) + " (2)");
        ChartActivity chat = ChatTest.<ChartActivity>openChat(nextScreen()).get();
        ChatTest.agree(chat);
        assertTrue(texts(chat).contains("照片只能看一次"));

        click(row(chat, "照片只能看一次").findViewById(R.id.ll_yuehoujifen_bg));
        Intent photo = nextScreen();
        assertEquals(BigImageActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals("http://img.example/p1.jpg", photo.getStringExtra("image_url"));
        waitFor("the photo marked as seen", () -> texts(chat).contains("照片已查看"));

        View paper = row(chat, "恭喜发财").findViewById(R.id.ll_redpaper_bg);
        paper.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
        TextView amount = (TextView) dialogView(chat, R.id.tv_txt_2);
        assertEquals("20金豆", amount.getText().toString());
        assertEquals(20, server.user(id(me)).dia);
    }

    // ---- helpers

    /** The logged-in user starts the app and taps the message tab. */
    public static MainActivity messageTab() {
        feePaid();
        Robolectric.buildActivity(StartActivity.class).setup();
        MainActivity main = open(nextScreen());
        main.bottomNavigationBar.selectTab(2);
        waitFor("the conversation list", () -> main.getWindow().getDecorView().findViewWithTag("rc_list") != null);
        // screens the other tabs opened on the way (the location settings when no fix)
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            shadowOf(main).getNextStartedActivity();
        }
        return main;
    }

    public static List<String> rows(Activity main) {
        List<String> out = new ArrayList<>();
        ListView list = main.getWindow().getDecorView().findViewWithTag("rc_list");
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            collect(list.getAdapter().getView(i, null, list), out);
        }
        return out;
    }

    public static void clickRow(Activity main, String text) {
        ListView list = main.getWindow().getDecorView().findViewWithTag("rc_list");
        waitFor("a row " + text, () -> rows(main).contains(text));
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            List<String> out = new ArrayList<>();
            View row = list.getAdapter().getView(i, null, list);
            collect(row, out);
            if (out.contains(text)) {
                list.performItemClick(row, i, i);
                waitFor("the click", () -> true);
                return;
            }
        }
    }

    /** The chat row that shows the text. */
    static View row(Activity chat, String text) {
        ListView list = chat.getWindow().getDecorView().findViewWithTag("rc_list");
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> out = new ArrayList<>();
            collect(list.getChildAt(i), out);
            if (out.contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }
}
