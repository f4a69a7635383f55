package com.galnotix.xyapp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.bean.DynamicBean;
import com.galnotix.xyapp.bean.Global;
import com.galnotix.xyapp.bean.LoginBean;
import com.galnotix.xyapp.testing.AppTest;
import com.galnotix.xyapp.ui.activity.MainActivity;
import com.galnotix.xyapp.ui.activity.PlayVideoActivity;
import com.galnotix.xyapp.ui.activity.dynamic.CoinActivity;
import com.galnotix.xyapp.ui.activity.dynamic.EgeInfoActivity;
import com.galnotix.xyapp.ui.activity.StartActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;

import unnamed.BaseDialog;
import unnamed.SpUtils;

/** The feed, likes, rewards, card sign-ups, and the popup gate, from the dynamics tab. */
public class FeedTest extends AppTest {

    // ---- helpers shared by the dynamics tests

    /** Another user on another phone, real-person verified so that the server lets them post. */
    public static LoginBean someone(int sex, String nick) {
        LoginBean b = new Gson().fromJson(server.createUser(newPhone(), "a123456", sex, nick, "phone-" + nick), LoginBean.class);
        server.review(b.getAppUser().getId(), "realPhoto", true);
        return b;
    }

    /** That user posts a dynamic with one picture from their phone; returns its id. */
    public static String post(LoginBean who, String content, String city) {
        return post(who, content, "image1", server.baseUrl() + "/files/none.jpg", 3, city);
    }

    /** A post with one medium: image1 (kind 3), video (1) or voice (2). */
    public static String post(LoginBean who, String content, String medium, String url, int kind, String city) {
        JsonObject trends = new JsonObject();
        trends.addProperty("userId", who.getAppUser().getId());
        trends.addProperty("content", content);
        trends.addProperty("trendsType", "1");
        trends.addProperty("multimediaType", kind);
        trends.addProperty(medium, url);
        if (city != null) trends.addProperty("city", city);
        JsonObject body = new JsonObject();
        body.addProperty("token", who.getAppUser().getToken());
        body.add("trends", trends);
        return call("/lv2/trends/addTrends2", body).getAsJsonObject("data").get("id").getAsString();
    }

    /** That user fills in a friend card with a skill and sends it to the feed. */
    public static void sendCard(LoginBean who, String skill) {
        server.user(who.getAppUser().getId()).cardImg = server.baseUrl() + "/files/card.jpg";
        server.user(who.getAppUser().getId()).makeFiendSkill = skill;
        JsonObject body = new JsonObject();
        body.addProperty("userId", who.getAppUser().getId());
        body.addProperty("token", who.getAppUser().getToken());
        call("/lv2/makeFriendCard/sendMyCard", body);
    }

    public static JsonObject call(String path, JsonObject body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream os = c.getOutputStream()) {
                os.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
                JsonObject answer = new Gson().fromJson(s.next(), JsonObject.class);
                assertEquals(answer.toString(), 200, answer.get("status").getAsInt());
                return answer;
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The main screen with the dynamics tab chosen, as the user taps it. */
    public static FgDynamic openFeed() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomNavigationBar.selectTab(1);
        assertEquals(1, main.viewPager.getCurrentItem());
        FgDynamic feed = (FgDynamic) main.fragments.get(1);
        waitFor("the feed", () -> !feed.dynamicList.isEmpty() || feed.llNodata.getVisibility() == View.VISIBLE);
        forgetScreens();
        return feed;
    }

    /** Forgets the screens started so far, so that nextScreen() gives the one the next tap opens. */
    public static void forgetScreens() {
        while (shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop it
        }
    }

    /** Waits for the row showing this text (content or nick) and returns its view, scrolled into sight. */
    public static View row(RecyclerView list, String text) {
        waitFor("a row with " + text, () -> rowWith(list, text) != null);
        return rowWith(list, text);
    }

    static View rowWith(RecyclerView list, String text) {
        List<?> data = ((unnamed.BaseRecyclerAdapter<?>) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            DynamicBean b = (DynamicBean) data.get(i);
            if (text.equals(b.getContent()) || text.equals(b.getNick())) {
                list.scrollToPosition(i);
                RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
                return h == null ? null : h.itemView;
            }
        }
        return null;
    }

    /** The view of the shown BaseDialog that holds this view id, once the screen shows it. */
    public static View dialog(androidx.fragment.app.FragmentActivity activity, int id) {
        View[] found = {null};
        waitFor("a dialog", () -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof BaseDialog && f.getView() != null && f.getView().findViewById(id) != null) found[0] = f.getView();
            }
            return found[0] != null;
        });
        return found[0];
    }

    // ---- the feed

    @Test
    public void theFeedShowsNewPostsAndFiltersThem() {
        LoginBean she = someone(2, "她" + newPhone());
        String text = "今天天气不错 " + newPhone();
        post(she, text, null);
        loggedIn(1, "看动态" + newPhone());
        FgDynamic feed = openFeed();

        View row = row(feed.recyclerView, text);
        assertEquals(she.getAppUser().getNick(), ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(text, ((TextView) row.findViewById(R.id.tv_dy_content)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_pic_layout).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tv_vip_stata_dy).getVisibility()); // not a member

        // only friend cards: the post leaves the list
        click(feed.getView().findViewById(R.id.ll_activity_type3));
        click(feed.getView().findViewById(R.id.tv_saixuan3_item3));
        waitFor("cards only", () -> feed.dynamicList.stream().noneMatch(d -> text.equals(d.getContent())));
        assertTrue(feed.dynamicList.stream().allMatch(d -> d.getTrendsType() == 3));
        // only dynamics: it is back
        click(feed.getView().findViewById(R.id.ll_activity_type3));
        click(feed.getView().findViewById(R.id.tv_saixuan3_item2));
        row(feed.recyclerView, text);
    }

    @Test
    public void theFeedPagesTenAtATimeAndSaysWhenItEnds() {
        LoginBean he = someone(1, "他" + newPhone());
        String tag = " " + newPhone();
        for (int i = 0; i < 11; i++) post(he, "第" + i + "条" + tag, null);
        loggedIn(2, "翻页" + newPhone());
        FgDynamic feed = openFeed();
        waitFor("the first page", () -> feed.dynamicList.size() == 10 && ("第10条" + tag).equals(feed.dynamicList.get(0).getContent()));
        waitFor("the refresh done", () -> feed.refreshLayout.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
        feed.refreshLayout.autoLoadMore();
        waitFor("the second page", () -> feed.dynamicList.size() > 10 && ("第0条" + tag).equals(feed.dynamicList.get(10).getContent()));
        for (int i = 0; i < 50 && !"已经到底了哦！再拉也没用".equals(lastToast()); i++) {
            int before = feed.dynamicList.size();
            waitFor("loading done", () -> feed.refreshLayout.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
            feed.refreshLayout.autoLoadMore();
            waitFor("a page or the end", () -> feed.dynamicList.size() > before || "已经到底了哦！再拉也没用".equals(lastToast()));
        }
        assertEquals("已经到底了哦！再拉也没用", lastToast());
    }

    @Test
    public void theCityPickerShowsOneCitysPosts() {
        LoginBean she = someone(2, "她" + newPhone());
        String here = "唐山见 " + newPhone(), there = "保定见 " + newPhone();
        post(she, here, "唐山");
        post(she, there, "保定");
        loggedIn(1, "选城" + newPhone());
        FgDynamic feed = openFeed();
        waitFor("the city list", () -> SpUtils.getBean("xbapp_adress_loacal") != null);

        click(feed.getView().findViewById(R.id.ll_activity_type2));
        HomeTest.tap(feed.recyclerPrivnceView, "河北");
        HomeTest.tap(feed.recyclerCityView, "唐山");
        assertEquals("唐山", feed.tvActivityType2.getText().toString());
        waitFor("only 唐山", () -> feed.dynamicList.stream().allMatch(d -> "唐山".equals(d.getCity()))
                && feed.dynamicList.stream().anyMatch(d -> here.equals(d.getContent())));
        row(feed.recyclerView, here);
    }

    @Test
    public void aBannerOpensItsPage() {
        loggedIn(1, "横幅" + newPhone());
        FgDynamic feed = openFeed();
        waitFor("the banner", () -> feed.bannerList != null);
        RecyclerView pages = (RecyclerView) ((android.view.ViewGroup) feed.banner.getViewPager2()).getChildAt(0);
        waitFor("a banner page", () -> pages.getChildCount() > 0);
        click(pages.getChildAt(0));
        android.content.Intent web = nextScreen();
        assertEquals("社区公约", web.getStringExtra("title"));
        assertEquals(feed.bannerList.get(0).getNoticeUrl(), web.getStringExtra("web_url"));
    }

    // ---- likes

    @Test
    public void likeAndUnlikeAPost() {
        LoginBean she = someone(2, "她" + newPhone());
        String text = "点赞我 " + newPhone();
        String id = post(she, text, null);
        LoginBean me = loggedIn(1, "点赞" + newPhone());
        FgDynamic feed = openFeed();

        View row = row(feed.recyclerView, text);
        click(row.findViewById(R.id.ll_dianzan));
        waitFor("liked", () -> "1".equals(((TextView) row(feed.recyclerView, text).findViewById(R.id.tv_like_num)).getText().toString()));
        assertTrue(likes(id, me));

        click(row(feed.recyclerView, text).findViewById(R.id.ll_dianzan));
        waitFor("unliked", () -> "0".equals(((TextView) row(feed.recyclerView, text).findViewById(R.id.tv_like_num)).getText().toString()));
        assertFalse(likes(id, me));
    }

    @Test
    public void myOwnPostCannotBeLiked() {
        LoginBean me = loggedIn(2, "自赞" + newPhone());
        server.review(me.getAppUser().getId(), "realPhoto", true);
        String text = "我自己的 " + newPhone();
        post(me, text, null);
        FgDynamic feed = openFeed();
        click(row(feed.recyclerView, text).findViewById(R.id.ll_dianzan));
        waitFor("the refusal", () -> "不能自己给自己点赞哦！".equals(lastToast()));
    }

    private static boolean likes(String postId, LoginBean who) {
        return server.visibleFeed(who.getAppUser().getId()).stream()
                .anyMatch(p -> postId.equals(p.get("id")) && Integer.valueOf(1).equals(p.get("action")));
    }

    // ---- rewards

    @Test
    public void rewardAPostWithTwentyCoins() {
        LoginBean she = someone(2, "她" + newPhone());
        String text = "打赏我 " + newPhone();
        post(she, text, null);
        LoginBean me = loggedIn(1, "打赏" + newPhone());
        server.user(me.getAppUser().getId()).dia = 50;
        FgDynamic feed = openFeed();

        click(row(feed.recyclerView, text).findViewById(R.id.ll_dashang_layout));
        View confirm = dialog(feed.getActivity(), R.id.btn_dialog_sure);
        ((android.widget.CheckBox) confirm.findViewById(R.id.cb_no_tis)).setChecked(true); // don't ask again
        click(confirm.findViewById(R.id.btn_dialog_sure));
        waitFor("the reward", () -> "打赏成功".equals(lastToast()));
        assertEquals(30, server.user(me.getAppUser().getId()).dia);
        assertEquals(20, server.user(she.getAppUser().getId()).dia);
        assertEquals("20", ((TextView) row(feed.recyclerView, text).findViewById(R.id.tv_browse_num)).getText().toString());

        click(row(feed.recyclerView, text).findViewById(R.id.ll_dashang_layout));
        waitFor("the second reward, unasked", () -> "40".equals(((TextView) row(feed.recyclerView, text).findViewById(R.id.tv_browse_num)).getText().toString()));
        assertEquals(10, server.user(me.getAppUser().getId()).dia);
    }

    @Test
    public void rewardWithTooFewCoinsOffersARecharge() {
        LoginBean she = someone(2, "她" + newPhone());
        String text = "没钱打赏 " + newPhone();
        post(she, text, null);
        LoginBean me = loggedIn(1, "穷" + newPhone());
        FgDynamic feed = openFeed();

        click(row(feed.recyclerView, text).findViewById(R.id.ll_dashang_layout));
        click(dialog(feed.getActivity(), R.id.btn_dialog_sure).findViewById(R.id.btn_dialog_sure));
        waitFor("the recharge offer", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_two_button_tv_context) != null);
        assertEquals("您当前金豆余额不足，是否去充值", ((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog()
                .findViewById(R.id.dialog_two_button_tv_context)).getText().toString());
        assertEquals(0, server.user(she.getAppUser().getId()).dia);
    }

    // ---- rewards on my own posts

    @Test
    public void rewardingMyOwnPostShowsWhoRewardedIt() {
        LoginBean me = loggedIn(2, "收赏" + newPhone());
        server.review(me.getAppUser().getId(), "realPhoto", true);
        String text = "求打赏 " + newPhone();
        String id = post(me, text, null);
        LoginBean fan = someone(1, "粉丝" + newPhone());
        server.user(fan.getAppUser().getId()).dia = 100;
        JsonObject coin = new JsonObject();
        coin.addProperty("userId", fan.getAppUser().getId());
        coin.addProperty("token", fan.getAppUser().getToken());
        coin.addProperty("trendsId", id);
        coin.addProperty("price", 20);
        call("/lv2/trends/trendsCoin", coin);
        FgDynamic feed = openFeed();

        click(row(feed.recyclerView, text).findViewById(R.id.ll_dashang_layout));
        CoinActivity coins = open(nextScreen());
        assertEquals("共收到20金豆", ((TextView) coins.findViewById(R.id.tv_coin_num)).getText().toString());
        RecyclerView list = coins.findViewById(R.id.recyclerview);
        waitFor("the rewarder", () -> list.getChildCount() == 1);
        assertEquals(fan.getAppUser().getNick(), ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("+20金豆", ((TextView) list.getChildAt(0).findViewById(R.id.tv_money)).getText().toString());
    }

    // ---- card sign-ups

    @Test
    public void signUpForAFriendCardOpensAChatWithAGreeting() {
        LoginBean she = someone(2, "名片" + newPhone());
        sendCard(she, "看电影");
        LoginBean me = loggedIn(1, "报名" + newPhone());
        FgDynamic feed = openFeed();

        View card = row(feed.recyclerView, she.getAppUser().getNick());
        assertEquals("报名", ((TextView) card.findViewById(R.id.tv_baoming)).getText().toString());
        click(card.findViewById(R.id.tv_baoming));
        android.content.Intent chat = nextScreen();
        assertEquals("报名成功", lastToast());
        assertEquals(she.getAppUser().getId(), chat.getData().getQueryParameter("targetId"));
        assertEquals("你好！你比较喜欢看电影吗？我们可以一起交流一下么？", chat.getData().getQueryParameter("hellomsg"));
        assertTrue(server.user(she.getAppUser().getId()).enrolledBy.contains(me.getAppUser().getId()));
        waitFor("the follow", () -> server.follows(me.getAppUser().getId(), she.getAppUser().getId()));
        assertEquals("已报名", ((TextView) row(feed.recyclerView, she.getAppUser().getNick()).findViewById(R.id.tv_baoming)).getText().toString());
    }

    @Test
    public void myOwnCardOffersNoSignUp() {
        LoginBean me = loggedIn(2, "我的名片" + newPhone());
        sendCard(me, "看书");
        FgDynamic feed = openFeed();
        assertEquals(View.GONE, row(feed.recyclerView, me.getAppUser().getNick()).findViewById(R.id.tv_baoming).getVisibility());
    }

    // ---- red packets

    @Test
    public void aRedPacketSomeoneElseEmptiedShowsWhoGotWhat() {
        LoginBean boss = someone(1, "红包" + newPhone());
        String packet = server.createRedPacket(boss.getAppUser().getId(), 50, 1, false);
        LoginBean quick = someone(2, "手快" + newPhone());
        JsonObject grab = new JsonObject();
        grab.addProperty("userId", quick.getAppUser().getId());
        grab.addProperty("token", quick.getAppUser().getToken());
        grab.addProperty("packetId", packet);
        call("/lv2/redPackets/grabRedEnvelope", grab);
        loggedIn(1, "手慢" + newPhone());
        FgDynamic feed = openFeed();

        View row = row(feed.recyclerView, boss.getAppUser().getNick());
        assertEquals(View.VISIBLE, row.findViewById(R.id.giv_ege_icon).getVisibility());
        click(row.findViewById(R.id.giv_ege_icon));
        EgeInfoActivity info = open(nextScreen());
        waitFor("the details", () -> info.redPacket != null);
        assertEquals("抱歉你没有抢到哦！记得随时关注动态哦！", ((TextView) info.findViewById(R.id.tv_dia_tis)).getText().toString());
        RecyclerView list = info.findViewById(R.id.recyclerView);
        waitFor("who got it", () -> list.getChildCount() == 1);
    }

    @Test
    public void grabARedPacketInTheFeed() {
        LoginBean boss = someone(1, "发红包" + newPhone());
        server.createRedPacket(boss.getAppUser().getId(), 40, 2, false);
        LoginBean me = loggedIn(2, "抢红包" + newPhone());
        server.review(me.getAppUser().getId(), "realPhoto", true);
        FgDynamic feed = openFeed();

        View row = row(feed.recyclerView, boss.getAppUser().getNick());
        assertEquals(View.VISIBLE, row.findViewById(R.id.gif_view).getVisibility());
        click(row.findViewById(R.id.gif_view));
        click(dialog(feed.getActivity(), R.id.iv_open_redpaper).findViewById(R.id.iv_open_redpaper));
        waitFor("my share", () -> server.user(me.getAppUser().getId()).dia > 0);
        int got = server.user(me.getAppUser().getId()).dia;
        TextView amount = dialog(feed.getActivity(), R.id.tv_txt_2).findViewById(R.id.tv_txt_2);
        assertEquals(got + "金豆", amount.getText().toString());

        View grabbed = row(feed.recyclerView, boss.getAppUser().getNick());
        assertEquals(View.VISIBLE, grabbed.findViewById(R.id.giv_ege_icon).getVisibility());
        click(grabbed.findViewById(R.id.giv_ege_icon));
        EgeInfoActivity info = open(nextScreen());
        waitFor("my amount", () -> String.valueOf(got).equals(((TextView) info.findViewById(R.id.tv_diamand_num)).getText().toString()));
    }

    @Test
    public void anUnverifiedUserMissesTheRedPacket() {
        LoginBean boss = someone(1, "发红包" + newPhone());
        server.createRedPacket(boss.getAppUser().getId(), 40, 2, false);
        LoginBean me = loggedIn(1, "没认证" + newPhone());
        FgDynamic feed = openFeed();
        click(row(feed.recyclerView, boss.getAppUser().getNick()).findViewById(R.id.gif_view));
        click(dialog(feed.getActivity(), R.id.iv_open_redpaper).findViewById(R.id.iv_open_redpaper));
        waitFor("the verification offer", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_two_button_tv_context) != null);
        assertEquals("您还没有完成真人认证，避免再次错过红包赶紧去认证吧!", ((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog()
                .findViewById(R.id.dialog_two_button_tv_context)).getText().toString());
        assertEquals(0, server.user(me.getAppUser().getId()).dia);
    }

    // ---- videos and card photos

    @Test
    public void aVideoPostPlaysAndACardPhotoOpensBig() {
        LoginBean she = someone(2, "视频" + newPhone());
        String text = "看我的视频 " + newPhone();
        String video = server.baseUrl() + "/files/clip.mp4";
        post(she, text, "video", video, 1, null);
        LoginBean he = someone(1, "卡片" + newPhone());
        sendCard(he, null);
        loggedIn(1, "看视频" + newPhone());
        FgDynamic feed = openFeed();

        View row = row(feed.recyclerView, text);
        assertEquals(View.VISIBLE, row.findViewById(R.id.cl_dy_video_layout).getVisibility());
        click(row.findViewById(R.id.giv_video_pic));
        android.content.Intent play = nextScreen();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(video, play.getStringExtra("videoUrl"));
        assertEquals(she.getAppUser().getId(), play.getStringExtra("userId"));
        open(play);

        click(row(feed.recyclerView, he.getAppUser().getNick()).findViewById(R.id.giv_card_icon));
        android.content.Intent big = nextScreen();
        assertEquals(server.baseUrl() + "/files/card.jpg", big.getStringExtra("image_url"));
        open(big);
    }

    @Test
    public void aVoicePostPlaysInTheFloatingPlayer() {
        LoginBean she = someone(2, "语音" + newPhone());
        String text = "听听我的声音 " + newPhone();
        post(she, text, "voice", server.baseUrl() + "/files/hello.aac", 2, null);
        loggedIn(1, "听语音" + newPhone());
        FgDynamic feed = openFeed();
        View row = row(feed.recyclerView, text);
        assertEquals(View.VISIBLE, row.findViewById(R.id.cl_voice_layout).getVisibility());
        click(row.findViewById(R.id.ll_play_voice));
        MainActivity main = (MainActivity) feed.getActivity();
        waitFor("the player", () -> main.rlPlayLayout.getVisibility() == View.VISIBLE);
    }

    // ---- popup gate

    @Test
    public void withThePopupOnEveryTapOnlyShowsTheServiceDialog() {
        LoginBean she = someone(2, "她" + newPhone());
        String text = "弹窗 " + newPhone();
        String id = post(she, text, null);
        LoginBean me = loggedIn(1, "弹窗" + newPhone());
        server.config().put("isPopup", 1);
        try {
            feePaid();
            Robolectric.buildActivity(StartActivity.class).setup();
            MainActivity main = open(nextScreen());
            main.bottomNavigationBar.selectTab(1);
            FgDynamic feed = (FgDynamic) main.fragments.get(1);
            click(row(feed.recyclerView, text).findViewById(R.id.ll_dianzan));
            assertEquals("客服微信:service_demo01", ((TextView) dialog(main, R.id.tv_tis).findViewById(R.id.tv_tis)).getText().toString());
            assertFalse(likes(id, me));
        } finally {
            server.config().put("isPopup", 0);
            Global.setGlobalConfig(null);
        }
    }
}
