/*
 * Robolectric tests that drive the app's user-list screens against the test server from AppTest.
 * The visitors screen is reached from the Mine tab and the same-city screen through a system
 * notice in the message list. The greet-several, search and customer-service screens are built
 * directly with Robolectric. Each test first sets up users, visits or posts through the server
 * helpers, so the screen's first load already sees that data. HomeTest helpers then find rows and
 * follow started intents, and editText finds the greeting dialog's input by type.
 */
package com.galnotix.xyapp.ui.activity;

import static com.galnotix.xyapp.ui.fragment.HomeTest.call;
import static com.galnotix.xyapp.ui.fragment.HomeTest.main;
import static com.galnotix.xyapp.ui.fragment.HomeTest.next;
import static com.galnotix.xyapp.ui.fragment.HomeTest.nick;
import static com.galnotix.xyapp.ui.fragment.HomeTest.other;
import static com.galnotix.xyapp.ui.fragment.HomeTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.Baseapplicton;
import com.galnotix.xyapp.bean.LoginBean;
import com.galnotix.xyapp.testing.AppTest;
import com.galnotix.xyapp.ui.activity.user.LookMeActivity;
import com.galnotix.xyapp.ui.activity.user.OtherInfoActivity;
import com.galnotix.xyapp.ui.activity.user.SayHelloActivity;
import com.galnotix.xyapp.ui.activity.user.UserSeachActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

/**
 * B.6 visitors, B.8 same city, and the user lists no screen of the app opens (B.3 greet several,
 * B.5 search, B.9 customer service): the first commit binds no view to them, so they start here as
 * the system would start them.
 */
public class ListsTest extends AppTest {

    /**
     * Depth-first search that returns the first EditText at or under root, visiting children in
     * index order, or null when there is none. The loop condition tests instanceof before casting,
     * so a leaf view skips the loop. The greeting test needs it because the dialog's field is
     * reached only through the window's decor view.
     */
    static EditText editText(View root) {
        if (root instanceof EditText) return (EditText) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) root).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void visitorsShowWhoViewedMeAndWhomIViewed() {
        LoginBean me = loggedIn(2, nick("被看女"));
        String myId = me.getAppUser().getId();
        String visitor = nick("来访男"), visited = nick("被我看男");
        String visitorId = other(1, visitor), visitedId = other(1, visited);
        call("/lv2/appUser/xingBarOtherPage", "userId", visitorId, "token", server.user(visitorId).token, "otherId", myId);
        call("/lv2/appUser/xingBarOtherPage", "userId", myId, "token", me.getAppUser().getToken(), "otherId", visitedId);
        MainActivity main = main();
        // Tab 3 is the tab MainTest uses for Mine, and its group-list entry is the one MainTest
        // maps to LookMeActivity.
        main.bottomNavigationBar.selectTab(3);
        main.findViewById(R.id.cl_group_list).performClick();
        LookMeActivity visitors = open(next(LookMeActivity.class));

        row(visitors.visitorsFragment.getView(), visitor);
        // One visit made today gives a total of 1 and a today count of 1. The counter text must
        // match exactly, spacing included.
        assertEquals("总访问人数：1    今日访问人数：1", visitors.tvUserNum.getText().toString());
        row(visitors.visitedFragment.getView(), visited);
    }

    @Test
    public void sameCityListsPostsOfMyCityFromItsNotice() {
        LoginBean me = loggedIn(1, nick("同城男"));
        Baseapplicton.configureOfflineMessages(); // the IM login a start with a stored user makes
        String city = nick("城");
        // Only her city is set to mine. The far user keeps a different city, so she is the
        // expected row and the far user must not appear.
        server.user(me.getAppUser().getId()).city = city;
        String herNick = nick("同城女"), farNick = nick("外地女");
        String herId = other(2, herNick), farId = other(2, farNick);
        server.user(herId).city = city;
        // Both posters get the same authRealPhoto value and the same post, so city is the only
        // difference between them.
        for (String id : new String[]{herId, farId}) {
            server.user(id).authRealPhoto = 1;
            call("/lv2/trends/addTrends2", "userId", id, "token", server.user(id).token,
                    "trends", Map.of("content", "周末约饭", "image1", "a.jpg"));
        }
        // A system message that the same-city notice row is built from. Tapping it in the message
        // list is what opens SameCityActivity.
        RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.SYSTEM, "同城动态", "同城动态",
                TextMessage.obtain("附近有新动态"));
        MainActivity main = main();
        main.bottomNavigationBar.selectTab(2);
        // The conversation list is found by its view tag, not by an id. The wait covers the
        // asynchronous load of conversations.
        ListView notices = main.getWindow().getDecorView().findViewWithTag("rc_list");
        waitFor("the notice", () -> notices.getAdapter() != null && notices.getAdapter().getCount() > 0);
        // Builds an adapter view for each position and clicks the one showing the notice text,
        // passing the position as the id as well.
        for (int i = 0; i < notices.getAdapter().getCount(); i++) {
            View item = notices.getAdapter().getView(i, null, notices);
            if (MainTest.text(item, "附近有新动态") != null) notices.performItemClick(item, i, i);
        }
        SameCityActivity sameCity = open(next(SameCityActivity.class));

        row(sameCity.recyclerView, herNick);
        // Checks the backing items as well as the rows, so a far post anywhere in the data fails
        // the test.
        assertTrue(sameCity.items.stream().noneMatch(b -> farNick.equals(b.getNick())));
    }

    @Test
    public void greetingSeveralRecommendedUsersAtOnce() {
        String herNick = nick("被招呼女");
        String herId = other(2, herNick);
        LoginBean me = loggedIn(1, nick("群招呼男"));
        // Built without an intent because no screen opens it. setup() drives it through resume so
        // its list loads.
        SayHelloActivity sayHello = Robolectric.buildActivity(SayHelloActivity.class).setup().get();
        row(sayHello.recyclerView, herNick);

        sayHello.findViewById(R.id.tv_sayhello).performClick();
        // The greet button shows an AlertDialog. Its text field is found by type inside the dialog
        // window.
        AlertDialog input = (AlertDialog) ShadowDialog.getLatestDialog();
        editText(input.getWindow().getDecorView()).setText("你好呀");
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the greetings", () -> "打招呼成功".equals(lastToast()));
        // Success must both finish the screen and record the greeting on the server.
        assertTrue(sayHello.isFinishing());
        assertTrue(server.greeted(me.getAppUser().getId(), herId));
    }

    @Test
    public void searchFindsUsersAndRefusesAnEmptyQuery() {
        String herNick = nick("搜我女");
        String herId = other(2, herNick);
        loggedIn(1, nick("搜索男"));
        UserSeachActivity search = Robolectric.buildActivity(UserSeachActivity.class).setup().get();
        // Tapping search with the field still empty must only toast the empty-query message.
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("搜索内容不能为空哦", lastToast());

        search.etSearch.setText(herNick);
        search.findViewById(R.id.tv_search).performClick();
        // Clicking the result row must open the profile with her id under the extra key targeId.
        row(search.recyclerView, herNick).findViewById(R.id.cl_item_user_lauout).performClick();
        assertEquals(herId, next(OtherInfoActivity.class).getStringExtra("targeId"));

        // An unknown nick, sent this time through the refresh button, must show the no-data layout
        // with its message.
        search.etSearch.setText(nick("查无此人"));
        search.findViewById(R.id.btn_refresh).performClick();
        waitFor("no result", () -> search.llNodata.getVisibility() == View.VISIBLE);
        assertEquals("没有找到相关用户", search.tvNodataTxt.getText().toString());
    }

    @Test
    public void customerServiceListShowsTheStaff() {
        loggedIn(1, nick("找客服男"));
        AssistantActivity assistants = Robolectric.buildActivity(AssistantActivity.class).setup().get();
        // The staff list fills asynchronously, so this waits for an adapter before looking for the
        // staff row.
        waitFor("the staff", () -> assistants.recyclerView.getAdapter() != null);
        row(assistants.recyclerView, "客服小助手");
    }
}
