package com.galnotix.xyapp.ui.activity.dynamic;

import static com.galnotix.xyapp.ui.fragment.FeedTest.call;
import static com.galnotix.xyapp.ui.fragment.FeedTest.forgetScreens;
import static com.galnotix.xyapp.ui.fragment.FeedTest.openFeed;
import static com.galnotix.xyapp.ui.fragment.FeedTest.post;
import static com.galnotix.xyapp.ui.fragment.FeedTest.row;
import static com.galnotix.xyapp.ui.fragment.FeedTest.sendCard;
import static com.galnotix.xyapp.ui.fragment.FeedTest.someone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.bean.LoginBean;
import com.galnotix.xyapp.testing.AppTest;
import com.galnotix.xyapp.ui.activity.MainActivity;
import com.galnotix.xyapp.ui.activity.user.OtherInfoActivity;
import com.galnotix.xyapp.ui.fragment.FgDynamic;
import com.galnotix.xyapp.ui.fragment.FgMine;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;


/** One user's dynamics: another's (from the feed, through the profile; signing up for her card) and mine (from the Mine tab), deleting my own. */
public class UserDynamicsTest extends AppTest {

    /** The Mine tab's "动态" entry. */
    static DynamicListActivity openMine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomNavigationBar.selectTab(3);
        FgMine mine = (FgMine) main.fragments.get(3);
        waitFor("my info", () -> mine.myInfo != null);
        forgetScreens();
        click(mine.getView().findViewById(R.id.cl_dynamic_list));
        Intent list = nextScreen();
        assertEquals(DynamicListActivity.class.getName(), list.getComponent().getClassName());
        return open(list);
    }

    @Test
    public void anotherUsersDynamicsFromTheFeed() {
        LoginBean she = someone(2, "她" + newPhone());
        String first = "第一条 " + newPhone(), second = "第二条 " + newPhone();
        post(she, first, null);
        post(she, second, null);
        loggedIn(1, "看她" + newPhone());
        DynamicListActivity list = openHers(she, second);

        assertEquals("动态", list.tvTopTitle.getText().toString());
        View newest = row(list.recyclerView, second);
        assertEquals(View.GONE, newest.findViewById(R.id.tv_shanchu).getVisibility());
        row(list.recyclerView, first);
        click(newest.findViewById(R.id.ll_dianzan));
        waitFor("liked", () -> "1".equals(((TextView) row(list.recyclerView, second).findViewById(R.id.tv_like_num)).getText().toString()));
    }

    /** Her dynamics, opened from her row in the feed through her profile. */
    static DynamicListActivity openHers(LoginBean she, String rowText) {
        FgDynamic feed = openFeed();
        click(row(feed.recyclerView, rowText).findViewById(R.id.rl_header_line_bg));
        Intent profile = nextScreen();
        assertEquals(OtherInfoActivity.class.getName(), profile.getComponent().getClassName());
        OtherInfoActivity other = open(profile);
        waitFor("her profile", () -> (she.getAppUser().getNick() + "的主页").equals(((TextView) other.findViewById(R.id.tv_otherinfo_title)).getText().toString()));
        click(other.findViewById(R.id.cl_dynamic_layout));
        return open(nextScreen());
    }

    @Test
    public void aSignUpTheServerRefusesOpensNoChat() {
        LoginBean she = someone(2, "名片" + newPhone());
        sendCard(she, "看电影");
        LoginBean me = loggedIn(1, "报名" + newPhone());
        DynamicListActivity list = openHers(she, she.getAppUser().getNick());
        settle(); // the list's own requests answered before the login expires
        server.user(me.getAppUser().getId()).token = "expired";
        click(row(list.recyclerView, she.getAppUser().getNick()).findViewById(R.id.tv_baoming));
        waitFor("the refusal", () -> "token失效，请重新登录".equals(lastToast()));
        settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("报名", ((TextView) row(list.recyclerView, she.getAppUser().getNick()).findViewById(R.id.tv_baoming)).getText().toString());
    }

    @Test
    public void deleteMyOwnDynamic() {
        LoginBean me = loggedIn(2, "删" + newPhone());
        server.review(me.getAppUser().getId(), "realPhoto", true);
        String text = "不想要了 " + newPhone();
        post(me, text, null);
        DynamicListActivity list = openMine();

        View row = row(list.recyclerView, text);
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_shanchu).getVisibility());
        click(row.findViewById(R.id.tv_shanchu));
        click(PostTest.twoButton("您确定要删除该条动态么？").findViewById(R.id.dialog_two_button_btn_two));
        waitFor("deleted", () -> "删除成功".equals(lastToast()));
        waitFor("the empty list", () -> "您还没有发布过动态哦，赶紧去发布一条吧！".equals(list.tvNodataTxt.getText().toString()));
        assertEquals(View.VISIBLE, list.llNodata.getVisibility());
        assertEquals("去发布", list.btnRefresh.getText().toString());
        assertTrue(server.visibleFeed(me.getAppUser().getId()).stream().noneMatch(p -> text.equals(p.get("content"))));

        click(list.btnRefresh);
        assertEquals(AddDynamicActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void someoneWhoDeletedTheirDynamics() {
        LoginBean he = someone(1, "他" + newPhone());
        String text = "马上删 " + newPhone();
        String id = post(he, text, null);
        loggedIn(2, "看他" + newPhone());
        FgDynamic feed = openFeed();
        click(row(feed.recyclerView, text).findViewById(R.id.rl_header_line_bg));
        OtherInfoActivity other = open(nextScreen());
        waitFor("his profile", () -> (he.getAppUser().getNick() + "的主页").equals(((TextView) other.findViewById(R.id.tv_otherinfo_title)).getText().toString()));
        JsonObject delete = new JsonObject();
        delete.addProperty("userId", he.getAppUser().getId());
        delete.addProperty("token", he.getAppUser().getToken());
        delete.addProperty("id", id);
        call("/trends/deleteTrends", delete);

        click(other.findViewById(R.id.cl_dynamic_layout));
        DynamicListActivity list = open(nextScreen());
        waitFor("the empty list", () -> "Ta还没有发布过动态哦!".equals(list.tvNodataTxt.getText().toString()));
        assertEquals(View.VISIBLE, list.llNodata.getVisibility());
        click(list.btnRefresh);
        assertTrue(list.isFinishing());
    }
}
