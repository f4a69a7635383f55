package com.galnotix.xyapp.ui.activity.user;

import static com.galnotix.xyapp.ui.activity.user.OtherProfileTest.confirm;
import static com.galnotix.xyapp.ui.activity.user.OtherProfileTest.dialog;
import static com.galnotix.xyapp.ui.activity.user.OtherProfileTest.id;
import static com.galnotix.xyapp.ui.activity.user.OtherProfileTest.openProfile;
import static com.galnotix.xyapp.ui.activity.user.OtherProfileTest.otherUser;
import static com.galnotix.xyapp.ui.activity.user.OtherProfileTest.text;
import static com.galnotix.xyapp.ui.activity.user.OtherProfileTest.twoButtonDialog;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.bean.LoginBean;
import com.galnotix.xyapp.testing.AppTest;
import com.galnotix.xyapp.ui.activity.MainActivity;
import com.galnotix.xyapp.ui.activity.PlayVideoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.Model;

/** Ta's videos, Ta's private album, Ta's WeChat/QQ: each unlocked with coins or a free view. */
public class UnlockTest extends AppTest {

    static final String VIDEO = "http://videos.example/ta.mp4";

    static void assertScreen(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    // ---- videos

    @Test
    public void unlocksTheVideosWithCoinsAndWatchesThem() {
        LoginBean me = loggedIn(1, "看视频D3");
        server.user(id(me)).dia = 100;
        String her = otherUser(2, "有视频D3");
        server.addMedia(her, VIDEO, 0);
        OtherInfoActivity a = openProfile(her);

        click(a.findViewById(R.id.cl_video_layout));
        View offer = dialog(a);
        assertEquals("普通用户解锁视频相册需60金豆", text(offer, R.id.tv_dialog_title));
        click(offer.findViewById(R.id.btn_dialog_left));

        OtherVideoActivity videos = open(nextScreen());
        assertEquals(40, server.user(id(me)).dia);
        assertEquals(60, server.user(her).dia);
        RecyclerView list = videos.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent play = nextScreen();
        assertScreen(PlayVideoActivity.class, play);
        assertEquals(VIDEO, play.getStringExtra("videoUrl"));

        click(a.findViewById(R.id.cl_video_layout));
        assertScreen(OtherVideoActivity.class, nextScreen());
        assertEquals("a second look costs nothing", 40, server.user(id(me)).dia);
    }

    @Test
    public void tooFewCoinsForTheVideosLeadsToRecharge() {
        LoginBean me = loggedIn(1, "没钱D3");
        String her = otherUser(2, "视频她D3");
        server.addMedia(her, VIDEO, 0);
        OtherInfoActivity a = openProfile(her);
        click(a.findViewById(R.id.cl_video_layout));
        click(dialog(a).findViewById(R.id.btn_dialog_left));

        confirm(twoButtonDialog("您的金豆余额不足，是否去充值金豆"));
        assertScreen(GifListActivity.class, nextScreen());
        assertEquals(0, server.user(her).dia);
    }

    @Test
    public void aFreeViewUnlocksTheVideosWithoutCoins() {
        LoginBean me = loggedIn(1, "免费D3");
        Model.User u = server.user(id(me));
        u.dia = 100;
        u.freeWatchVideo = 1; // back office: one free view left today
        String her = otherUser(2, "免费她D3");
        server.addMedia(her, VIDEO, 0);
        OtherInfoActivity a = openProfile(her);
        click(a.findViewById(R.id.cl_video_layout));
        confirm(twoButtonDialog("今日剩余1次免费查看次数,是否继续"));

        assertScreen(OtherVideoActivity.class, nextScreen());
        assertEquals(100, u.dia);
        assertEquals(0, u.freeWatchVideo);
    }

    // ---- album

    /** The logged-in user's main screen, where the session starts (it loads the prices the album reads). */
    static void mainScreen() {
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();
    }

    static PicListActivity openAlbum(OtherInfoActivity profile) {
        click(profile.findViewById(R.id.ll_user_pic_layout));
        PicListActivity album = open(OtherProfileTest.next(PicListActivity.class));
        waitFor("the album", () -> ((GridView) album.findViewById(R.id.gv_image)).getCount() > 0);
        return album;
    }

    @Test
    public void unlocksThePrivatePhotosWithCoins() {
        LoginBean me = loggedIn(1, "看相册D4");
        server.user(id(me)).dia = 100;
        String her = otherUser(2, "相册她D4");
        server.addMedia(her, "http://images.example/open.jpg", 1);
        server.addMedia(her, "http://images.example/private.jpg", 3);
        mainScreen();
        PicListActivity album = openAlbum(openProfile(her));
        assertEquals("相册她D4的相册", text(album, R.id.tv_top_title));
        assertEquals(View.VISIBLE, album.findViewById(R.id.ll_ispay_pic_layout).getVisibility());

        click(album.findViewById(R.id.btn_open));
        View offer = dialog(album);
        assertEquals("普通用户需60金豆即可解锁哦", text(offer, R.id.tv_dialog_title));
        click(offer.findViewById(R.id.btn_dialog_left));

        GridView photos = album.findViewById(R.id.gv_image_privte);
        waitFor("the private photos", () -> photos.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, album.findViewById(R.id.ll_ispay_pic_layout).getVisibility());
        assertEquals(1, photos.getCount());
        assertEquals(40, server.user(id(me)).dia);
        assertEquals(60, server.user(her).dia);

        PicListActivity again = openAlbum(openProfile(her));
        assertEquals("unlocked for good", View.VISIBLE, again.findViewById(R.id.gv_image_privte).getVisibility());
    }

    @Test
    public void privateAlbumBranches() {
        loggedIn(1, "相册穷D4");
        mainScreen();
        String noPrivate = otherUser(2, "无私密D4");
        server.addMedia(noPrivate, "http://images.example/a.jpg", 1);
        PicListActivity album = openAlbum(openProfile(noPrivate));
        click(album.findViewById(R.id.btn_open));
        assertEquals("对方还为上传私密照，快去联系她吧！", lastToast());

        String her = otherUser(2, "有私密D4");
        server.addMedia(her, "http://images.example/b.jpg", 1);
        server.addMedia(her, "http://images.example/c.jpg", 3);
        album = openAlbum(openProfile(her));
        click(album.findViewById(R.id.btn_open));
        click(dialog(album).findViewById(R.id.btn_dialog_left));
        confirm(twoButtonDialog("您的金豆余额不足，是否去充值金豆"));
        assertScreen(GifListActivity.class, nextScreen());
        assertEquals(View.GONE, album.findViewById(R.id.gv_image_privte).getVisibility());
    }

    // ---- WeChat / QQ

    static String withContact(String nick, String wx, String qq, int visible) {
        String her = otherUser(2, nick);
        Model.User u = server.user(her);
        u.wechatNum = wx;
        u.qq = qq;
        u.wechatState = visible;
        return her;
    }

    @Test
    public void paysCoinsToSeeTheWechatAndQq() {
        LoginBean me = loggedIn(1, "看微信D5");
        server.user(id(me)).dia = 150;
        String her = withContact("微信她D5", "wx_d5", "5555", 1);
        OtherInfoActivity a = openProfile(her);

        click(a.findViewById(R.id.ll_check_wx));
        View offer = dialog(a);
        assertEquals("查看联系方式需支付100金豆", text(offer, R.id.tv_dialog_title));
        click(offer.findViewById(R.id.btn_dialog_left));
        waitFor("the contact", () -> dialog(a).findViewById(R.id.tv_user_wx_value) != null);
        assertEquals("wx_d5", text(dialog(a), R.id.tv_user_wx_value));
        assertEquals("5555", text(dialog(a), R.id.tv_user_qq_value));
        assertEquals(50, server.user(id(me)).dia);
        assertEquals(100, server.user(her).dia);

        click(dialog(a).findViewById(R.id.iv_dialog_close));
        click(a.findViewById(R.id.ll_check_wx));
        waitFor("the contact again", () -> dialog(a).findViewById(R.id.tv_user_wx_value) != null);
        assertEquals("a second look costs nothing", 50, server.user(id(me)).dia);
    }

    @Test
    public void contactBranches() {
        LoginBean me = loggedIn(1, "联系方式D5");
        server.user(id(me)).freeWatchWechat = 1; // back office: one free view left today

        OtherInfoActivity a = openProfile(withContact("没设置D5", "", "", 0));
        click(a.findViewById(R.id.ll_check_wx));
        assertEquals("对方还未设置联系方式哦！", text(dialog(a), R.id.tv_page_hint));

        a = openProfile(withContact("不公开D5", "wx_hidden", "", 0));
        click(a.findViewById(R.id.ll_check_wx));
        assertEquals("对方不允许查看联系方式！", text(dialog(a), R.id.tv_page_hint));

        OtherInfoActivity b = openProfile(withContact("免费看D5", "wx_free", "", 1));
        click(b.findViewById(R.id.ll_check_wx));
        confirm(twoButtonDialog("今日剩余1次免费查看机会，是否继续？"));
        waitFor("the contact", () -> dialog(b).findViewById(R.id.tv_user_wx_value) != null);
        assertEquals("wx_free", text(dialog(b), R.id.tv_user_wx_value));
        assertEquals(0, server.user(id(me)).freeWatchWechat);

        OtherInfoActivity c = openProfile(withContact("要付费D5", "wx_paid", "", 1));
        click(c.findViewById(R.id.ll_check_wx));
        click(dialog(c).findViewById(R.id.btn_dialog_left));
        confirm(twoButtonDialog("您的金豆余额不足，是否去充值金豆"));
        assertScreen(GifListActivity.class, nextScreen());
    }
}
