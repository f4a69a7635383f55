package com.galnotix.xyapp.ui.activity.dynamic;

import static com.galnotix.xyapp.ui.fragment.FeedTest.dialog;
import static com.galnotix.xyapp.ui.fragment.FeedTest.openFeed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.bean.LoginBean;
import com.galnotix.xyapp.testing.AppTest;
import com.galnotix.xyapp.ui.activity.PicPreViewActivity;
import com.galnotix.xyapp.ui.activity.user.AuthenticationActivity;
import com.galnotix.xyapp.ui.activity.user.VipInfoActivity;
import com.galnotix.xyapp.ui.fragment.FgDynamic;
import com.galnotix.xyapp.view.RecordAudioDialogFragment;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;


/** Posting a dynamic from the feed's publish menu, picking its location. */
public class PostTest extends AppTest {

    /** The feed's "+" menu, then "发布动态". */
    static AddDynamicActivity openPost() {
        FgDynamic feed = openFeed();
        click(feed.getView().findViewById(R.id.iv_add_dynamic));
        click(feed.getView().findViewById(R.id.layout_dynamic));
        Intent next = nextScreen();
        assertEquals(AddDynamicActivity.class.getName(), next.getComponent().getClassName());
        return open(next);
    }

    /** The picker hands back these files, as PictureSelector does. */
    static void pick(Activity screen, String... paths) {
        Intent picker = nextScreen();
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        for (String path : paths) {
            LocalMedia m = new LocalMedia();
            m.setPath(path);
            m.setRealPath(path);
            chosen.add(m);
        }
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, chosen));
    }

    static String file(String name, String content) {
        try {
            File f = new File(Files.createTempDirectory("post").toFile(), name);
            Files.write(f.toPath(), content.getBytes(StandardCharsets.UTF_8));
            return f.getPath();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    static Map<String, Object> myPost(LoginBean me, String text) {
        return server.visibleFeed(me.getAppUser().getId()).stream().filter(p -> text.equals(p.get("content")))
                .findFirst().orElse(null);
    }

    /** What the server stores behind an uploaded file's address. */
    static String stored(String url) {
        return new String(server.file(url.substring(url.indexOf("/files/") + 7)), StandardCharsets.UTF_8);
    }

    /** The two-button dialog that says this, once the screen shows it. */
    static Dialog twoButton(String text) {
        Dialog[] found = {null};
        waitFor("a dialog saying " + text, () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                TextView t = d.findViewById(R.id.dialog_two_button_tv_context);
                if (d.isShowing() && t != null && text.equals(t.getText().toString())) found[0] = d;
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void postTextWithTwoPictures() {
        LoginBean me = loggedIn(2, "发图" + newPhone());
        server.review(me.getAppUser().getId(), "realPhoto", true);
        AddDynamicActivity post = openPost();
        assertEquals("发布动态", post.tvTopTitle.getText().toString());

        click(post.findViewById(R.id.iv_add_pic));
        pick(post, file("a.jpg", "picture one"), file("b.jpg", "picture two"));
        String text = "周末去爬山 " + newPhone();
        post.etContent.setText(text);
        click(post.findViewById(R.id.tv_top_right));
        waitFor("published", () -> "发布成功".equals(lastToast()));
        assertTrue(post.isFinishing());

        Map<String, Object> held = myPost(me, text);
        String image1 = (String) held.get("image1");
        String image2 = (String) held.get("image2");
        assertEquals("picture one", stored(image1));
        assertEquals("picture two", stored(image2));
        assertEquals(3, held.get("multimediaType"));
    }

    @Test
    public void postAVideo() {
        LoginBean me = loggedIn(2, "发视频" + newPhone());
        server.review(me.getAppUser().getId(), "realPhoto", true);
        AddDynamicActivity post = openPost();
        click(post.findViewById(R.id.iv_add_video));
        pick(post, file("clip.mp4", "a video"));
        String text = "我的视频 " + newPhone();
        post.etContent.setText(text);
        click(post.findViewById(R.id.tv_top_right));
        waitFor("published", () -> "发布成功".equals(lastToast()));
        Map<String, Object> held = myPost(me, text);
        assertEquals(1, held.get("multimediaType"));
        String video = (String) held.get("video");
        assertEquals("a video", stored(video));
    }

    @Test
    public void postAVoiceClip() throws IOException {
        LoginBean me = loggedIn(1, "发语音" + newPhone());
        server.review(me.getAppUser().getId(), "realPhoto", true);
        AddDynamicActivity post = openPost();
        click(post.findViewById(R.id.iv_add_voice));
        RecordAudioDialogFragment[] recorder = {null};
        waitFor("the recorder", () -> (recorder[0] = (RecordAudioDialogFragment) post.getSupportFragmentManager()
                .findFragmentByTag(RecordAudioDialogFragment.class.getSimpleName())) != null && recorder[0].tvRecord != null);
        click(recorder[0].tvRecord);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        Files.write(new File(recorder[0].filePath).toPath(), "a voice".getBytes(StandardCharsets.UTF_8)); // what the microphone gave
        click(recorder[0].tvRecord);
        assertEquals(android.view.View.VISIBLE, post.clVoiceLayout.getVisibility());

        String text = "听我唱歌 " + newPhone();
        post.etContent.setText(text);
        click(post.findViewById(R.id.tv_top_right));
        waitFor("published", () -> "发布成功".equals(lastToast()));
        Map<String, Object> held = myPost(me, text);
        assertEquals(2, held.get("multimediaType"));
        assertEquals(3, held.get("multimediaTime"));
        assertEquals("a voice", stored((String) held.get("voice")));
    }

    @Test
    public void textAndOneMediumAreRequired() {
        loggedIn(1, "空" + newPhone());
        AddDynamicActivity post = openPost();
        click(post.findViewById(R.id.tv_top_right));
        assertEquals("内容必须填写哦！", lastToast());
        post.etContent.setText("只有字");
        click(post.findViewById(R.id.tv_top_right));
        assertEquals("图片，视频，语音至少上传一种才可以哦！", lastToast());
    }

    @Test
    public void anUnverifiedUserIsSentToVerification() {
        LoginBean me = loggedIn(1, "未认证" + newPhone());
        AddDynamicActivity post = openPost();
        click(post.findViewById(R.id.iv_add_pic));
        pick(post, file("c.jpg", "picture"));
        String text = "没认证 " + newPhone();
        post.etContent.setText(text);
        click(post.findViewById(R.id.tv_top_right));
        click(dialog(post, R.id.tv_rz_now).findViewById(R.id.tv_rz_now));
        assertEquals(AuthenticationActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertEquals(null, myPost(me, text));
    }

    @Test
    public void whenPostingNeedsVipANonVipIsOfferedIt() {
        LoginBean me = loggedIn(1, "非会员" + newPhone());
        server.review(me.getAppUser().getId(), "realPhoto", true);
        server.config().put("isVipTrends", 1);
        try {
            AddDynamicActivity post = openPost();
            click(post.findViewById(R.id.iv_add_pic));
            pick(post, file("d.jpg", "picture"));
            post.etContent.setText("要会员 " + newPhone());
            click(post.findViewById(R.id.tv_top_right));
            click(twoButton("开通会员才能发布动态").findViewById(R.id.dialog_two_button_btn_two));
            assertEquals(VipInfoActivity.class.getName(), nextScreen().getComponent().getClassName());
        } finally {
            server.config().put("isVipTrends", 0);
        }
    }

    /** the picker test page, reached only by its route. */
    @Test
    public void thePicturePickerPageOpensTheGallery() {
        loggedIn(1, "选图" + newPhone());
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/ui/PicPreViewActivity").navigation();
        PicPreViewActivity page = open(nextScreen());
        click(page.image);
        assertEquals(188, shadowOf(page).getNextStartedActivityForResult().requestCode);
    }

    // ---- picking the location

    /** Android's Geocoder fed with the places of this run (the POI stand-in asks it). */
    @Implements(Geocoder.class)
    public static class PlacesGeocoder {
        static final List<Address> places = new ArrayList<>();

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double lat, double lon, int max) {
            return new ArrayList<>(places.subList(0, Math.min(max, places.size())));
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int max, double south, double west, double north, double east) {
            List<Address> out = new ArrayList<>();
            for (Address a : places) {
                if (a.getFeatureName().contains(name.split(" ")[0]) && a.getLatitude() >= south && a.getLatitude() <= north
                        && a.getLongitude() >= west && a.getLongitude() <= east && out.size() < max) out.add(a);
            }
            return out;
        }
    }

    static Address place(String name, double lat, double lon) {
        Address a = new Address(Locale.CHINA);
        a.setFeatureName(name);
        a.setAdminArea("浙江省");
        a.setLocality("杭州市");
        a.setSubLocality("上城区");
        a.setAddressLine(0, "浙江省杭州市上城区" + name);
        a.setLatitude(lat);
        a.setLongitude(lon);
        return a;
    }

    @Test
    @Config(shadows = PlacesGeocoder.class)
    public void pickAPlaceNearbyForThePost() {
        LoginBean me = loggedIn(2, "定位" + newPhone());
        server.review(me.getAppUser().getId(), "realPhoto", true);
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.2741);
        here.setLongitude(120.1551);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(here);
        PlacesGeocoder.places.clear();
        PlacesGeocoder.places.add(place("湖滨银泰", 30.2590, 120.1650));
        PlacesGeocoder.places.add(place("西湖文化广场", 30.2770, 120.1620));

        AddDynamicActivity post = openPost();
        click(post.findViewById(R.id.tv_adress_dynamic));
        Intent pickPlace = nextScreen();
        SelecteLocationActivity places = open(pickPlace);
        RecyclerView list = places.findViewById(R.id.recyclerView);
        waitFor("places nearby", () -> list.getChildCount() == 2);
        assertEquals("西湖文化广场", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        places.etSearch.setText("银泰");
        waitFor("the place searched for", () -> list.getChildCount() == 1
                && "湖滨银泰".equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString()));
        click(list.getChildAt(0));
        assertTrue(places.isFinishing());
        shadowOf(post).receiveResult(pickPlace, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        assertEquals("湖滨银泰", post.tvAddress.getText().toString());

        click(post.findViewById(R.id.iv_add_pic));
        pick(post, file("e.jpg", "picture"));
        String text = "在湖边 " + newPhone();
        post.etContent.setText(text);
        click(post.findViewById(R.id.tv_top_right));
        waitFor("published", () -> "发布成功".equals(lastToast()));
        Map<String, Object> held = myPost(me, text);
        assertEquals("湖滨银泰", held.get("site"));
        assertEquals("杭州市", held.get("city"));
    }
}
