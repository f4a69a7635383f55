package com.galnotix.xyapp.ui.activity;

import static com.galnotix.xyapp.ui.fragment.HomeTest.call;
import static com.galnotix.xyapp.ui.fragment.HomeTest.main;
import static com.galnotix.xyapp.ui.fragment.HomeTest.nick;
import static com.galnotix.xyapp.ui.fragment.HomeTest.other;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.bean.LoginBean;
import com.galnotix.xyapp.testing.AppTest;
import com.galnotix.xyapp.ui.activity.dynamic.DynamicListActivity;
import com.galnotix.xyapp.ui.activity.setting.SettingActivity;
import com.galnotix.xyapp.ui.activity.user.AuthenticationActivity;
import com.galnotix.xyapp.ui.activity.user.CardInfoActivity;
import com.galnotix.xyapp.ui.activity.user.EditeMyInfoActivity;
import com.galnotix.xyapp.ui.activity.user.GifListActivity;
import com.galnotix.xyapp.ui.activity.user.LookMeActivity;
import com.galnotix.xyapp.ui.activity.user.MoneyPackageActivity;
import com.galnotix.xyapp.ui.activity.user.MyContactActivity;
import com.galnotix.xyapp.ui.activity.user.MyPicActivity;
import com.galnotix.xyapp.ui.activity.user.OtherVideoActivity;
import com.galnotix.xyapp.ui.activity.user.VipInfoActivity;
import com.galnotix.xyapp.ui.fragment.FgDynamic;
import com.galnotix.xyapp.ui.fragment.FgMailList;
import com.galnotix.xyapp.ui.fragment.FeedTest;
import com.galnotix.xyapp.ui.fragment.HomeTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Map;

import unnamed.SpUtils;

/** The main screen (tabs, voice player, refresh icons, what it stores), the Mine tab, contacts. */
public class MainTest extends AppTest {

    /** The first view under root whose text contains this. */
    static TextView text(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void tabsSwitchAndAVoiceFromTheFeedPlaysInTheFloatingPlayer() {
        String voice = server.baseUrl() + "/files/voice-" + nick("v") + ".mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(3000, 0));
        String herId = other(2, nick("语音女"));
        server.user(herId).authRealPhoto = 1;
        String content = nick("听听我的声音");
        call("/lv2/trends/addTrends2", "userId", herId, "token", server.user(herId).token,
                "trends", Map.of("content", content, "voice", voice, "multimediaType", 2, "multimediaTime", 3));
        loggedIn(1, nick("听语音男"));
        MainActivity main = main();

        main.bottomNavigationBar.selectTab(1);
        assertEquals(1, main.viewPager.getCurrentItem());
        RecyclerView feed = ((FgDynamic) main.fragments.get(1)).getView().findViewById(R.id.recycleview);
        click(FeedTest.row(feed, content).findViewById(R.id.ll_play_voice));
        waitFor("the player", () -> main.voicePlayer != null && main.voicePlayer.isPlaying());
        assertEquals(View.VISIBLE, main.rlPlayLayout.getVisibility());
        assertEquals("3\"", main.tvVoiceEnd.getText().toString());

        click(main.findViewById(R.id.iv_voice_play_btn));
        assertFalse(main.voicePlayer.isPlaying());
        click(main.findViewById(R.id.tv_delete_voice));
        assertEquals(View.GONE, main.rlPlayLayout.getVisibility());
        assertEquals(null, main.voicePlayer);
    }

    @Test
    public void mainStoresPricesAndVerificationPerksForOtherScreens() {
        loggedIn(1, nick("配置男"));
        main();
        waitFor("the prices", () -> SpUtils.getBean("xbapp_price") != null && SpUtils.getList("xb_renzheng_data1", String.class) != null);
        assertEquals(server.prices().get("unlockChatPirice"), SpUtils.getBean("xbapp_price").getUnlockChatPirice());
        assertTrue(SpUtils.getList("xb_renzheng_data1", String.class).contains("真人标识"));
        assertFalse(SpUtils.getList("xb_renzheng_data2", String.class).isEmpty());
    }

    @Test
    public void mineTabShowsMeAndEachEntryOpensItsScreen() {
        LoginBean me = loggedIn(2, nick("我的女"));
        String myId = me.getAppUser().getId();
        server.user(myId).dia = 88;
        MainActivity main = main();
        main.bottomNavigationBar.selectTab(3);
        TextView nick = main.findViewById(R.id.tv_nick);
        waitFor("my profile", () -> me.getAppUser().getNick().equals(nick.getText().toString()));
        assertEquals("ID:" + myId, ((TextView) main.findViewById(R.id.tv_user_id)).getText().toString());
        assertEquals("88", ((TextView) main.findViewById(R.id.tv_diamand_num)).getText().toString());
        assertEquals("开通VIP", ((TextView) main.findViewById(R.id.tv_vip_stata)).getText().toString());

        Object[][] entries = {
                {R.id.iv_top_right, SettingActivity.class}, {R.id.ll_mine_vip, VipInfoActivity.class},
                {R.id.giv_mine_vip_banner, VipInfoActivity.class}, {R.id.ll_mine_renzheng, AuthenticationActivity.class},
                {R.id.ll_mine_card, CardInfoActivity.class}, {R.id.ll_mine_money, MoneyPackageActivity.class},
                {R.id.rl_pic_tag, MyPicActivity.class}, {R.id.cl_xiangce, MyPicActivity.class},
                {R.id.cl_shiping, OtherVideoActivity.class}, {R.id.cl_dynamic_list, DynamicListActivity.class},
                {R.id.cl_gift_list, GifListActivity.class}, {R.id.cl_group_list, LookMeActivity.class},
                {R.id.v_user_info, EditeMyInfoActivity.class}, {R.id.cl_my_contact, MyContactActivity.class}};
        for (Object[] entry : entries) {
            click(main.findViewById((Integer) entry[0]));
            Intent next = nextScreen();
            assertEquals(((Class<?>) entry[1]).getName(), next.getComponent().getClassName());
            if (entry[1] == CardInfoActivity.class) assertEquals(myId, next.getStringExtra("targeId"));
            if (entry[1] == DynamicListActivity.class) assertEquals(myId, next.getStringExtra("targeid"));
        }
    }

    @Test
    public void contactsListFollowsFansAndBlacklistAndUndoThem() {
        LoginBean me = loggedIn(1, nick("通讯录男"));
        String myId = me.getAppUser().getId(), token = me.getAppUser().getToken();
        String followed = nick("我关注的"), fan = nick("我的粉丝"), blocked = nick("我拉黑的");
        String followedId = other(2, followed), fanId = other(2, fan), blockedId = other(2, blocked);
        call("/attentionList/add", "id", myId, "token", token, "attentionId", followedId);
        call("/attentionList/add", "id", fanId, "token", server.user(fanId).token, "attentionId", myId);
        call("/blackList/add", "id", myId, "token", token, "blackId", blockedId);
        MainActivity main = main();
        main.bottomNavigationBar.selectTab(2);
        MainActivity.MessageTab messages = (MainActivity.MessageTab) main.fragments.get(2);
        click(text(messages.tabLayout, "通讯录"));
        FgMailList contacts = (FgMailList) messages.getChildFragmentManager().getFragments().get(1);

        HomeTest.row(contacts.tabFragmentSecond.getView(), fan);
        longClick(HomeTest.row(contacts.tabFragmentFirst.getView(), followed).findViewById(R.id.cl_item_user_lauout));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_two_button_btn_two));
        waitFor("the unfollow", () -> "已取消关注".equals(lastToast()));
        assertFalse(server.follows(myId, followedId));
        assertEquals(0, contacts.tabFragmentFirst.list.size());

        click(text(contacts.tabLayout, "黑名单"));
        longClick(HomeTest.row(contacts.tabFragmentThird.getView(), blocked).findViewById(R.id.cl_item_user_lauout));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_two_button_btn_two));
        waitFor("the unblock", () -> "已移出黑名单".equals(lastToast()));
        assertFalse(server.blacklisted(myId, blockedId));
        assertEquals(0, contacts.tabFragmentThird.list.size());
    }
}
