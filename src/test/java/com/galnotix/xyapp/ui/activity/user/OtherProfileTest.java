package com.galnotix.xyapp.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galnotix.xyapp.R;
import com.galnotix.xyapp.bean.LoginBean;
import com.galnotix.xyapp.testing.AppTest;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.List;
import java.util.Map;

import stubserver.Model;
import unnamed.BaseDialog;
import unnamed.SpUtils;

/** Another user's profile; follow, block, complain, sign up to the card, greet. */
public class OtherProfileTest extends AppTest {

    /** Another user, registered elsewhere; returns the id. */
    static String otherUser(int sex, String nick) {
        return new Gson().fromJson(server.createUser(newPhone(), "a123456", sex, nick, "dev-" + nick), LoginBean.class)
                .getAppUser().getId();
    }

    static String id(LoginBean me) {
        return me.getAppUser().getId();
    }

    /** Opens the profile the way a home-list row does and waits for it to load. */
    static OtherInfoActivity openProfile(String targetId) {
        ARouter.getInstance().build("/ui/user/OtherInfoActivity").withString("targeId", targetId).navigation();
        OtherInfoActivity a = open(next(OtherInfoActivity.class));
        waitFor("the profile", () -> text(a, R.id.tv_name).length() > 0);
        settle();
        return a;
    }

    /** The next screen of this class the app opens (the main screen may open others first). */
    static Intent next(Class<?> screen) {
        Intent[] found = new Intent[1];
        waitFor(screen.getSimpleName(), () -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The view of the newest BaseDialog the screen shows. */
    static View dialog(FragmentActivity a) {
        View[] found = new View[1];
        waitFor("a dialog", () -> {
            found[0] = null;
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (f instanceof BaseDialog && f.getView() != null) found[0] = f.getView();
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The newest plain two-button dialog (AppUtils2.showTwoButtonDialog). */
    static Dialog twoButtonDialog(String message) {
        waitFor("the dialog '" + message + "'", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_two_button_tv_context) != null
                && message.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_two_button_tv_context)).getText().toString()));
        return ShadowDialog.getLatestDialog();
    }

    static void confirm(Dialog d) {
        click(d.findViewById(R.id.dialog_two_button_btn_two));
    }

    @Test
    public void viewsAnotherUsersProfileAndItsDetails() {
        LoginBean me = loggedIn(1, "看客D1");
        String her = otherUser(2, "主页D1");
        Model.User u = server.user(her);
        u.bodyHeight = 165;
        u.province = "浙江";
        u.city = "杭州";
        u.label = "温柔,爱笑";
        u.makeFiendSkill = "看电影";
        u.cardVoice = server.baseUrl() + "/files/voice.mp3";
        u.cardVoiceTime = 5;
        server.addMedia(her, "http://images.example/p1.jpg", 1);
        server.addMedia(her, "http://videos.example/v1.mp4", 0);

        OtherInfoActivity a = openProfile(her);
        assertEquals("主页D1的主页", text(a, R.id.tv_otherinfo_title));
        assertEquals("165cm", text(a, R.id.tv_hight_other));
        assertEquals("浙江·杭州", text(a, R.id.tv_address_other));
        assertEquals("未认证", text(a, R.id.tv_user_tag_other));
        assertEquals("TA的动态(0)", text(a, R.id.tv_dongtai_num));
        assertEquals("看电影", text(a, R.id.rtv_jineng));
        assertEquals("暂时没人报名", text(a, R.id.tv_other_baoming_num));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_user_pic_layout).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.cl_video_layout).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_yuyin_layouts).getVisibility());
        assertTrue("the visit is recorded", server.visited(id(me), her));

        assertEquals("5\"", text(a, R.id.tv_card_voice_time));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(u.cardVoice), new ShadowMediaPlayer.MediaInfo(5000, 0));
        click(a.findViewById(R.id.ll_yuyin_layouts));
        waitFor("the card voice counting down", () -> text(a, R.id.tv_card_voice_time).equals("4\""));

        click(a.findViewById(R.id.ll_other_userinfo));
        OtherInfoDetalActivity details = open(nextScreen());
        assertEquals("主页D1", text(details, R.id.tv_name));
        assertEquals("165cm", text(details, R.id.tv_stature));
        assertEquals("浙江-杭州", text(details, R.id.tv_area));
        assertEquals("温柔", text(details, R.id.tv_label_0));
        assertEquals("爱笑", text(details, R.id.tv_label_1));
        assertEquals(View.GONE, details.findViewById(R.id.tv_label_2).getVisibility());
    }

    @Test
    public void ownProfileClosesAtOnce() {
        LoginBean me = loggedIn(1, "自己D1");
        ARouter.getInstance().build("/ui/user/OtherInfoActivity").withString("targeId", id(me)).navigation();
        // finish() in onCreate: the system goes straight to onDestroy
        OtherInfoActivity a = Robolectric.buildActivity(OtherInfoActivity.class, nextScreen()).create().get();
        assertTrue(a.isFinishing());
    }

    @Test
    public void anExpiredLoginLeadsBackToLogin() {
        LoginBean me = loggedIn(1, "过期D1");
        String her = otherUser(2, "过期她D1");
        server.user(id(me)).token = "expired";
        ARouter.getInstance().build("/ui/user/OtherInfoActivity").withString("targeId", her).navigation();
        OtherInfoActivity a = open(nextScreen());
        Intent next = nextScreen();
        assertEquals(LoginselectActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("token失效，请重新登录", lastToast());
        assertNull(SpUtils.getLoginBean());
        assertTrue(a.isFinishing());
    }

    @Test
    public void followsAndUnfollows() {
        LoginBean me = loggedIn(1, "粉丝D2");
        String her = otherUser(2, "被关注D2");
        OtherInfoActivity a = openProfile(her);
        assertEquals("+关注", text(a, R.id.btn_follow));

        click(a.findViewById(R.id.ll_check_chart));
        waitFor("following", () -> text(a, R.id.btn_follow).equals("已关注"));
        assertTrue(server.follows(id(me), her));

        click(a.findViewById(R.id.ll_check_chart));
        waitFor("unfollowing", () -> text(a, R.id.btn_follow).equals("+关注"));
        assertFalse(server.follows(id(me), her));
    }

    @Test
    public void blocksAfterConfirmingAndLeaves() {
        LoginBean me = loggedIn(1, "拉黑者D2");
        String her = otherUser(2, "被拉黑D2");
        OtherInfoActivity a = openProfile(her);
        click(a.findViewById(R.id.iv_follow));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(menu.getContentView().findViewById(R.id.rb_male));
        confirm(twoButtonDialog("拉黑后就无法看对方数据了哦！\n您确认要拉黑么？"));

        View tip = dialog(a);
        assertEquals("您已将该用户成功拉黑,取消拉黑请到 消息-通讯录-黑名单中移除", text(tip, R.id.tv_page_hint));
        assertTrue(server.blacklisted(id(me), her));
        click(tip.findViewById(R.id.tv_left));
        assertTrue(a.isFinishing());
    }

    @Test
    public void complainsAboutTheUserWithAReason() {
        LoginBean me = loggedIn(1, "投诉者D2");
        String her = otherUser(2, "被投诉D2");
        OtherInfoActivity a = openProfile(her);
        click(a.findViewById(R.id.iv_follow));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.rb_all));

        ComplaintActivity c = open(nextScreen());
        assertEquals("投诉对象：被投诉D2", text(c, R.id.tv_complaint_target));
        click(c.findViewById(R.id.btn_submit));
        assertEquals("请选择投诉原因", lastToast());

        RadioGroup reasons = c.findViewById(R.id.rg_reason);
        click(reasons.getChildAt(0));
        String reason = ((TextView) reasons.getChildAt(0)).getText().toString();
        ((EditText) c.findViewById(R.id.et_content)).setText("发广告");
        click(c.findViewById(R.id.btn_submit));
        waitFor("the complaint is sent", c::isFinishing);
        assertEquals("提交成功，我们将尽快处理！", lastToast());
        Map<String, String> complaint = server.requests("complaint").stream()
                .filter(m -> her.equals(m.get("targetId"))).findFirst().get();
        assertEquals(id(me), complaint.get("userId"));
        assertEquals(reason, complaint.get("type"));
        assertEquals("发广告", complaint.get("content"));
    }

    @Test
    public void signsUpToTheCardAndChatsWithAGreeting() {
        LoginBean me = loggedIn(1, "报名者D2");
        String her = otherUser(2, "名片D2");
        server.user(her).makeFiendSkill = "唱歌";
        OtherInfoActivity a = openProfile(her);
        assertEquals("报名", text(a, R.id.tv_other_baoming_btn));

        click(a.findViewById(R.id.tv_other_baoming_btn));
        Intent chat = nextScreen();
        assertEquals("报名成功", lastToast());
        assertEquals("已报名", text(a, R.id.tv_other_baoming_btn));
        assertEquals("报名人数：1", text(a, R.id.tv_other_baoming_num));
        assertTrue(server.user(her).enrolledBy.contains(id(me)));
        Uri uri = chat.getData();
        assertEquals(her, uri.getQueryParameter("targetId"));
        assertEquals("0", uri.getQueryParameter("zhPageType"));
        assertEquals("你好！你比较喜欢唱歌吗？我们可以一起交流一下么？", uri.getQueryParameter("hellomsg"));
    }

    @Test
    public void greetsWithALinePickedFromTheServersList() {
        loggedIn(1, "招呼者D2");
        String her = otherUser(2, "招呼她D2");
        OtherInfoActivity a = openProfile(her);
        click(a.findViewById(R.id.ll_say_hello));
        waitFor("the greeting picker", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ListView lines = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        String line = lines.getAdapter().getItem(1).toString();
        lines.performItemClick(lines.getChildAt(1), 1, 1);

        Uri uri = nextScreen().getData();
        assertEquals(her, uri.getQueryParameter("targetId"));
        assertEquals("3", uri.getQueryParameter("zhPageType"));
        assertEquals(line, uri.getQueryParameter("hellomsg"));
    }

    @Test
    public void whenChatIsOpenTheGreetButtonSendsAMessage() {
        LoginBean me = loggedIn(2, "认证她D2");
        server.review(id(me), "realPhoto", true);
        String him = otherUser(1, "他D2");
        OtherInfoActivity a = openProfile(him);
        waitFor("chat open", () -> text(a, R.id.btn_look_group).equals("发消息"));
        click(a.findViewById(R.id.ll_say_hello));
        Uri uri = nextScreen().getData();
        assertEquals(him, uri.getQueryParameter("targetId"));
        assertEquals("0", uri.getQueryParameter("zhPageType"));
    }
}
