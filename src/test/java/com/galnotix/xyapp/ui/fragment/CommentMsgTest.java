/*
 * Robolectric tests for the comment notices page, reached from the messages tab. openNotices
 * plants an incoming system-conversation message and opens the main screen on tab 2. It waits
 * until the conversation list can build a row showing that message, taps the row, then switches
 * the notices screen's pager to its comment page. One test has another user comment on the
 * logged-in user's post through the server API first and expects that author's nick and text in
 * the first row. The other test expects the empty-data placeholder.
 */
package com.galnotix.xyapp.ui.fragment;

import static com.galnotix.xyapp.ui.fragment.FeedTest.call;
import static com.galnotix.xyapp.ui.fragment.FeedTest.forgetScreens;
import static com.galnotix.xyapp.ui.fragment.FeedTest.post;
import static com.galnotix.xyapp.ui.fragment.FeedTest.someone;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.Baseapplicton;
import com.galnotix.xyapp.bean.LoginBean;
import com.galnotix.xyapp.testing.AppTest;
import com.galnotix.xyapp.ui.activity.MainActivity;
import com.galnotix.xyapp.ui.activity.SystemMsgActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

/** C.12 comment notices: the "评论" page of the system notices, opened from the messages tab. */
public class CommentMsgTest extends AppTest {

    /** Messages tab, the "系统通知" conversation, then the notices screen's comment page. */
    static FgCommentMsg openNotices() {
        // The row search below matches this exact message text, so the planted message is what
        // makes a tappable conversation row appear.
        RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.SYSTEM, "系统通知", "系统通知",
                TextMessage.obtain("您有新的评论"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomNavigationBar.selectTab(2);
        ListView list = main.getWindow().getDecorView().findViewWithTag("rc_list");
        // A one-element array lets the lambda record the found index, since captured locals must
        // be effectively final; -1 means not found yet.
        int[] at = {-1};
        waitFor("the notice row", () -> {
            // A missing tagged list just makes this round return false, so waitFor keeps polling.
            for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
                // Rows are built fresh through getView(i, null, list) rather than read from the
                // screen; if several rows match, the last index wins.
                if (shows(list.getAdapter().getView(i, null, list), "您有新的评论")) at[0] = i;
            }
            return at[0] >= 0;
        });
        // Drops activities started so far, so nextScreen() gives the one this click starts.
        forgetScreens();
        list.performItemClick(list.getAdapter().getView(at[0], null, list), at[0], at[0]);
        SystemMsgActivity notices = open(nextScreen());
        // Page 1 of the pager is the comment page; the fragment is read straight from the
        // activity's field.
        notices.viewpager.setCurrentItem(1);
        return notices.commentFragment;
    }

    /**
     * Depth-first search: true when v or any descendant is a TextView whose text equals text
     * exactly, not as a substring.
     */
    static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void commentsOnMyPostShowAsNotices() {
        LoginBean me = loggedIn(2, "被评" + newPhone());
        Baseapplicton.configureOfflineMessages();
        // The poster is verified first because, per someone(), the server only lets verified users
        // post.
        server.review(me.getAppUser().getId(), "realPhoto", true);
        String id = post(me, "看看我 " + newPhone(), null);
        LoginBean he = someone(1, "评论者" + newPhone());
        JsonObject body = new JsonObject();
        body.addProperty("userId", he.getAppUser().getId());
        body.addProperty("token", he.getAppUser().getToken());
        body.addProperty("trendsId", id);
        body.addProperty("content", "拍得真好");
        // Another user comments on my post through the API; call fails the test unless the reply
        // status is 200.
        call("/lv2/trends/addComment", body);

        FgCommentMsg page = openNotices();
        RecyclerView list = page.recyclerView;
        // Only the first row is checked, so the fresh comment is expected to be the sole or top
        // notice.
        waitFor("the notice", () -> list.getChildCount() > 0);
        View row = list.getChildAt(0);
        assertEquals(he.getAppUser().getNick(), ((TextView) row.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("拍得真好", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void noCommentsYet() {
        loggedIn(1, "没人评" + newPhone());
        Baseapplicton.configureOfflineMessages();
        FgCommentMsg page = openNotices();
        // Waits for the placeholder text to be set, then checks that its container is shown.
        waitFor("the empty page", () -> "没有找到相关数据哦！".equals(page.tvNodataTxt.getText().toString()));
        assertEquals(View.VISIBLE, page.llNodata.getVisibility());
    }
}
