package com.galnotix.xyapp.ui.activity.user;

import static com.galnotix.xyapp.ui.activity.user.OtherProfileTest.confirm;
import static com.galnotix.xyapp.ui.activity.user.OtherProfileTest.dialog;
import static com.galnotix.xyapp.ui.activity.user.OtherProfileTest.id;
import static com.galnotix.xyapp.ui.activity.user.OtherProfileTest.openProfile;
import static com.galnotix.xyapp.ui.activity.user.OtherProfileTest.otherUser;
import static com.galnotix.xyapp.ui.activity.user.OtherProfileTest.text;
import static com.galnotix.xyapp.ui.activity.user.OtherProfileTest.twoButtonDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galnotix.xyapp.R;
import com.galnotix.xyapp.bean.LoginBean;
import com.galnotix.xyapp.testing.AppTest;
import com.galnotix.xyapp.ui.activity.PlayDescActivity;
import com.galnotix.xyapp.ui.activity.setting.SettingTest;
import com.galnotix.xyapp.ui.activity.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubserver.Model;
import unnamed.FileUtils;
import unnamed.ShareUtils;
import unnamed.SignUtils;

/** A friend card (another's and my own: publish, share, save the QR image); the how-to-play page. */
public class CardTest extends AppTest {

    static CardInfoActivity openCard(Intent intent) {
        CardInfoActivity card = open(intent);
        waitFor("the card", () -> text(card, R.id.tv_user_name).length() > 0);
        return card;
    }

    @Test
    public void viewsAnotherUsersCardFromTheProfile() {
        loggedIn(1, "看名片F2");
        String her = otherUser(2, "名片她F2");
        Model.User u = server.user(her);
        u.bodyHeight = 162;
        u.hobby = "旅行";
        OtherInfoActivity profile = openProfile(her);

        click(profile.findViewById(R.id.cl_mingpian));
        CardInfoActivity card = openCard(nextScreen());
        assertEquals("名片她F2", text(card, R.id.tv_user_name));
        assertEquals("ID:" + u.cardId, text(card, R.id.tv_user_card_id));
        assertTrue(text(card, R.id.tv_user_desc).startsWith("身高：162cm\n体重：0kg\n爱好：旅行\n年龄：20岁"));
        assertEquals(View.GONE, card.findViewById(R.id.tv_top_right).getVisibility());

        click(card.findViewById(R.id.iv_user_header));
        assertEquals(her, nextScreen().getStringExtra("targeId"));
    }

    @Test
    public void publishesMyCardToTheFeedAndSharesIt() {
        LoginBean me = loggedIn(1, "我的名片F2");
        server.user(id(me)).cardImg = "http://images.example/card.jpg";
        // the feed's "发布卡片" entry
        ARouter.getInstance().build("/ui/user/CardInfoActivity").withString("targeId", id(me))
                .withString("targeName", "我的").navigation();
        CardInfoActivity card = openCard(nextScreen());

        click(card.findViewById(R.id.tv_top_right));
        confirm(twoButtonDialog("您将发布名片到动态，是否确认发送？"));
        waitFor("published", () -> "发布成功".equals(lastToast()));
        assertTrue(server.visibleFeed(id(me)).stream().anyMatch((Map<String, Object> p) ->
                id(me).equals(p.get("userId")) && Integer.valueOf(3).equals(p.get("trendsType"))));

        click(card.findViewById(R.id.tv_share));
        click(dialog(card).findViewById(R.id.wechat));
        assertEquals("您还没有安装微信", lastToast());
        click(card.findViewById(R.id.tv_share));
        click(dialog(card).findViewById(R.id.copy_the_link));
        assertEquals("复制链接成功", lastToast());
        ClipboardManager clip = (ClipboardManager) card.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(ShareUtils.CARD_URL + id(me), clip.getText().toString());
    }

    @Test
    public void savesTheCardsQrImageToTheGallery() {
        LoginBean me = loggedIn(1, "存二维码F2");
        ARouter.getInstance().build("/ui/user/CardInfoActivity").withString("targeId", id(me))
                .withString("targeName", "我的").navigation();
        CardInfoActivity card = openCard(nextScreen());

        longClick(card.findViewById(R.id.iv_user_card_pic));
        confirm(twoButtonDialog("是否需要将二维码保存到手机相册?"));
        waitFor("saved", () -> "成功保存到相册".equals(lastToast()));
        String qr = server.baseUrl() + "/files/qr-" + server.user(id(me)).cardId + ".png";
        File saved = new File(FileUtils.getAlbumPath(card) + SignUtils.sign(qr) + ".jpg");
        assertTrue(saved.length() > 0);
    }

    @Test
    public void howToPlayShowsTheConfiguredImageForTheUsersSex() throws Exception {
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/mipmap/play_desc_boy.png"));
        String url = upload(png);
        server.config().put("manHowPlay", url);
        server.config().put("womenHowPlay", server.baseUrl() + "/files/none.png");
        loggedIn(1, "玩法F12");
        feePaid();
        Robolectric.buildActivity(StartActivity.class).setup(); // loads the global config
        nextScreen();

        PlayDescActivity page = open(SettingTest.fromMine(R.id.tv_play_desc));
        assertEquals("玩法介绍", text(page, R.id.tv_top_title));
        ImageView image = page.findViewById(R.id.image_desc);
        waitFor("the men's how-to-play image", () -> image.getDrawable() != null);
    }

    /** The back office puts an image into the file store (the object-storage form upload); returns its address. */
    static String upload(byte[] png) throws Exception {
        String policy = java.util.Base64.getUrlEncoder().encodeToString(("{\"scope\":\"icon\",\"deadline\":"
                + (System.currentTimeMillis() / 1000 + 3600) + "}").getBytes("UTF-8"));
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", "backoffice:sign:" + policy).addFormDataPart("key", "howplay-man.png")
                .addFormDataPart("file", "howplay.png", RequestBody.create(MediaType.get("image/png"), png)).build();
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "/").post(body).build()).execute().close();
        return server.baseUrl() + "/files/howplay-man.png";
    }
}
