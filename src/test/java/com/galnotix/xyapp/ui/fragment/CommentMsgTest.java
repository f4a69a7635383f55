package com.galnotix.xyapp.ui.fragment;

import static com.galnotix.xyapp.ui.fragment.FeedTest.call;
import static com.galnotix.xyapp.ui.fragment.FeedTest.post;
import static com.galnotix.xyapp.ui.fragment.FeedTest.someone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.Baseapplicton;
import com.galnotix.xyapp.bean.LoginBean;
import com.galnotix.xyapp.testing.AppTest;
import com.galnotix.xyapp.ui.activity.MainActivity;
import com.galnotix.xyapp.ui.activity.SystemMsgActivity;
import com.galnotix.xyapp.ui.activity.dynamic.CommentTest;
import com.galnotix.xyapp.ui.activity.rongyun.MessagesTest;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Comment notices: the "评论" page of the system notices, opened from the messages tab. */
public class CommentMsgTest extends AppTest {

    /** The app's start, the messages tab, the "系统通知" conversation showing the notice, then the notices screen's comment page. */
    static FgCommentMsg openNotices(String notice) {
        MainActivity main = MessagesTest.messageTab();
        waitFor("the notice", () -> MessagesTest.rows(main).contains(notice));
        assertTrue(MessagesTest.rows(main).toString(), MessagesTest.rows(main).contains("系统通知 (1)"));
        MessagesTest.clickRow(main, notice);
        SystemMsgActivity notices = open(nextScreen());
        notices.viewpager.setCurrentItem(1);
        return notices.commentFragment;
    }

    /** I post; he comments; the server's notice reaches my app and opens his comment. */
    @Test
    public void commentsOnMyPostShowAsNotices() {
        LoginBean me = loggedIn(2, "被评" + newPhone());
        Baseapplicton.configureOfflineMessages(); // the IM login a start with a stored user makes
        server.review(me.getAppUser().getId(), "realPhoto", true);
        String id = post(me, "看看我 " + newPhone(), null);
        LoginBean he = someone(1, "评论者" + newPhone());
        CommentTest.comment(he, id, "拍得真好");

        FgCommentMsg page = openNotices(he.getAppUser().getNick() + "评论了你的动态：拍得真好");
        RecyclerView list = page.recyclerView;
        waitFor("the notice", () -> list.getChildCount() > 0);
        View row = list.getChildAt(0);
        assertEquals(he.getAppUser().getNick(), ((TextView) row.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("拍得真好", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
    }

    /** His comment is gone by the time I look: the notice stays, the comment page is empty until he comments again and I retry. */
    @Test
    public void aWithdrawnCommentLeavesTheCommentPageEmpty() {
        LoginBean me = loggedIn(2, "没人评" + newPhone());
        Baseapplicton.configureOfflineMessages();
        server.review(me.getAppUser().getId(), "realPhoto", true);
        String id = post(me, "看看我 " + newPhone(), null);
        LoginBean he = someone(1, "撤回者" + newPhone());
        JsonObject body = new JsonObject();
        body.addProperty("userId", he.getAppUser().getId());
        body.addProperty("token", he.getAppUser().getToken());
        body.addProperty("commentId", CommentTest.comment(he, id, "算了"));
        call("/lv2/trends/deleteComment", body);

        FgCommentMsg page = openNotices(he.getAppUser().getNick() + "评论了你的动态：算了");
        waitFor("the empty page", () -> "没有找到相关数据哦！".equals(page.tvNodataTxt.getText().toString()));
        assertEquals(View.VISIBLE, page.llNodata.getVisibility());

        CommentTest.comment(he, id, "还是想说");
        click(page.btnRefresh);
        waitFor("the new comment", () -> page.recyclerView.getChildCount() > 0);
        assertEquals(View.GONE, page.llNodata.getVisibility());
    }
}
