package com.galnotix.xyapp.ui.activity.dynamic;

import static com.galnotix.xyapp.ui.fragment.FeedTest.call;
import static com.galnotix.xyapp.ui.fragment.FeedTest.openFeed;
import static com.galnotix.xyapp.ui.fragment.FeedTest.post;
import static com.galnotix.xyapp.ui.fragment.FeedTest.row;
import static com.galnotix.xyapp.ui.fragment.FeedTest.sendCard;
import static com.galnotix.xyapp.ui.fragment.FeedTest.someone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.bean.LoginBean;
import com.galnotix.xyapp.testing.AppTest;
import com.galnotix.xyapp.ui.fragment.FgDynamic;
import com.google.gson.JsonObject;

import org.junit.Test;


/** A dynamic's detail and its comments, replies, opened from the feed. */
public class CommentTest extends AppTest {

    /** Taps the post in the feed and opens the detail screen the app asks for. */
    static FgDynamic feed;

    static DynamicInfoActivity openDetail(String text) {
        feed = openFeed();
        click(row(feed.recyclerView, text));
        Intent detail = nextScreen();
        assertEquals(DynamicInfoActivity.class.getName(), detail.getComponent().getClassName());
        DynamicInfoActivity info = open(detail);
        TextView content = info.headerView.findViewById(R.id.tv_content);
        waitFor("the post", () -> text.equals(content.getText().toString()));
        return info;
    }

    /** The comment (or reply) row showing this text, once it is there (null: wait until it is gone). */
    static View line(RecyclerView list, String text, boolean present) {
        View[] found = {null};
        waitFor((present ? "a row with " : "no row with ") + text, () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            found[0] = null;
            for (int i = 0; i < list.getChildCount(); i++) {
                View c = list.getChildAt(i);
                TextView t = c.findViewById(R.id.tv_content);
                if (c.findViewById(R.id.iv_dianzan_icon) != null && t != null && text.equals(t.getText().toString())) found[0] = c;
            }
            return present == (found[0] != null);
        });
        return found[0];
    }

    /** That user comments on the post from his phone; returns the comment's id. */
    public static String comment(LoginBean who, String postId, String text) {
        JsonObject body = new JsonObject();
        body.addProperty("userId", who.getAppUser().getId());
        body.addProperty("token", who.getAppUser().getToken());
        body.addProperty("trendsId", postId);
        body.addProperty("content", text);
        return call("/lv2/trends/addComment", body).getAsJsonObject("data").get("id").getAsString();
    }

    static void toast(String text) {
        waitFor("the toast " + text, () -> text.equals(lastToast()));
    }

    @Test
    public void commentOnAPostAndDeleteTheComment() {
        LoginBean she = someone(2, "她" + newPhone());
        String text = "评论我 " + newPhone();
        post(she, text, null);
        loggedIn(1, "评论" + newPhone());
        DynamicInfoActivity info = openDetail(text);
        assertEquals(she.getAppUser().getNick(), ((TextView) info.headerView.findViewById(R.id.tv_user_name)).getText().toString());

        click(info.btnSend);
        assertEquals("内容不能为空哦！", lastToast());
        info.etContent.setText("真好看");
        click(info.btnSend);
        toast("评论成功");
        View mine = line(info.recyclerView, "真好看", true);
        assertEquals("1", ((TextView) info.headerView.findViewById(R.id.tv_no_num)).getText().toString());
        assertEquals("1", ((TextView) row(feed.recyclerView, text).findViewById(R.id.tv_no_num)).getText().toString());
        assertEquals(1, ((Number) server.visibleFeed(she.getAppUser().getId()).stream()
                .filter(p -> text.equals(p.get("content"))).findFirst().get().get("commentNum")).intValue());

        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_delete).getVisibility());
        click(mine.findViewById(R.id.tv_delete));
        click(PostTest.twoButton("您确定要删除该条评论么？").findViewById(R.id.dialog_two_button_btn_two));
        toast("删除成功");
        line(info.recyclerView, "真好看", false);
        assertEquals(0, ((Number) server.visibleFeed(she.getAppUser().getId()).stream()
                .filter(p -> text.equals(p.get("content"))).findFirst().get().get("commentNum")).intValue());
    }

    @Test
    public void likeOrDislikeAComment() {
        LoginBean she = someone(2, "她" + newPhone());
        String text = "点评 " + newPhone();
        String id = post(she, text, null);
        comment(she, id, "沙发");
        loggedIn(1, "点评" + newPhone());
        DynamicInfoActivity info = openDetail(text);

        View row = line(info.recyclerView, "沙发", true);
        assertEquals(View.GONE, row.findViewById(R.id.tv_delete).getVisibility());
        click(row.findViewById(R.id.iv_dianzan_icon));
        toast("操作成功");
        waitFor("one like", () -> "1".equals(((TextView) line(info.recyclerView, "沙发", true).findViewById(R.id.tv_dianzan_num)).getText().toString()));
        click(line(info.recyclerView, "沙发", true).findViewById(R.id.iv_diancai_icon));
        assertEquals("您已经点赞了哦", lastToast());
        click(line(info.recyclerView, "沙发", true).findViewById(R.id.iv_dianzan_icon));
        toast("取消成功");
        waitFor("no like", () -> "0".equals(((TextView) line(info.recyclerView, "沙发", true).findViewById(R.id.tv_dianzan_num)).getText().toString()));
        click(line(info.recyclerView, "沙发", true).findViewById(R.id.iv_diancai_icon));
        waitFor("one dislike", () -> "1".equals(((TextView) line(info.recyclerView, "沙发", true).findViewById(R.id.tv_diancai_num)).getText().toString()));
    }

    @Test
    public void replyToACommentAndLikeTheReply() {
        LoginBean she = someone(2, "她" + newPhone());
        String text = "回复 " + newPhone();
        String id = post(she, text, null);
        comment(she, id, "有人吗");
        LoginBean me = loggedIn(1, "回复" + newPhone());
        DynamicInfoActivity info = openDetail(text);
        View row = line(info.recyclerView, "有人吗", true);
        assertEquals("回复", ((TextView) row.findViewById(R.id.tv_huifu)).getText().toString());
        click(row.findViewById(R.id.tv_huifu));
        ReplyCommentActivity reply = open(nextScreen());
        assertEquals("有人吗", reply.tvContent.getText().toString());
        assertEquals(she.getAppUser().getNick(), reply.tvUserName.getText().toString());
        waitFor("the empty hint", () -> "目前还没有人回复,赶紧抢个沙发吧".equals(String.valueOf(reply.etContent.getHint())));

        click(reply.btnSend);
        assertEquals("内容不能为空哦！", lastToast());
        reply.etContent.setText("我在");
        click(reply.btnSend);
        toast("评论成功");
        String shown = "回复" + she.getAppUser().getNick() + "：我在";
        View mine = line(reply.recyclerView, shown, true);
        click(mine.findViewById(R.id.iv_dianzan_icon));
        toast("操作成功");
        waitFor("one like", () -> "1".equals(((TextView) line(reply.recyclerView, shown, true).findViewById(R.id.tv_dianzan_num)).getText().toString()));

        // back on the detail, the comment counts its reply
        reply.finish();
        waitFor("the reply count", () -> "查看1条回复".equals(((TextView) line(info.recyclerView, "有人吗", true).findViewById(R.id.tv_huifu)).getText().toString()));
    }

    @Test
    public void commentOnAFriendCardAndDeleteTheComment() {
        LoginBean she = someone(2, "名片" + newPhone());
        sendCard(she, "唱歌");
        loggedIn(1, "评名片" + newPhone());
        feed = openFeed();
        click(row(feed.recyclerView, she.getAppUser().getNick()));
        DynamicInfoActivity info = open(nextScreen());
        TextView name = info.headerView.findViewById(R.id.tv_user_name);
        waitFor("the card", () -> she.getAppUser().getNick().equals(name.getText().toString()));

        info.etContent.setText("想认识你");
        click(info.btnSend);
        toast("评论成功");
        click(line(info.recyclerView, "想认识你", true).findViewById(R.id.tv_delete));
        click(PostTest.twoButton("您确定要删除该条评论么？").findViewById(R.id.dialog_two_button_btn_two));
        toast("删除成功");
        line(info.recyclerView, "想认识你", false);
    }
}
