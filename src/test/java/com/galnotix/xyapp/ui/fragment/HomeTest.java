package com.galnotix.xyapp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.galnotix.xyapp.R;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.LoginBean;
import com.galnotix.xyapp.testing.AppTest;
import com.galnotix.xyapp.ui.activity.MainActivity;
import com.galnotix.xyapp.ui.activity.WebActivity;
import com.galnotix.xyapp.ui.activity.user.LoginselectActivity;
import com.galnotix.xyapp.ui.activity.user.OtherInfoActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.Model;
import unnamed.BaseRecyclerAdapter;
import unnamed.SpUtils;

/** The home lists, strip and banners; my automatic greeting; reporting my location. */
public class HomeTest extends AppTest {

    public static String other(int sex, String nick) {
        return new Gson().fromJson(server.createUser(newPhone(), "a123456", sex, nick, "other-phone"), LoginBean.class)
                .getAppUser().getId();
    }

    public static String nick(String prefix) {
        return prefix + System.nanoTime() % 1000000;
    }

    /** Another user acting on the server through its API (JSON body), as that user's own phone would. */
    public static void call(String path, Object... keyValues) {
        Map<String, Object> body = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) body.put((String) keyValues[i], keyValues[i + 1]);
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
            String answer = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(answer, answer.contains("\"status\":200"));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A location fix the phone can give (GPS on, permission granted). */
    public static void phoneKnowsWhereItIs(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    public static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Whether a view under root shows exactly this text. */
    public static boolean shows(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return true;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The row of a user list that shows this nick, once the list shows it (scrolled to, as a user does). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static View row(View list, String nick) {
        RecyclerView rv = list instanceof RecyclerView ? (RecyclerView) list : list.findViewById(R.id.recycler_view);
        View[] found = new View[1];
        waitFor("a row for " + nick, () -> {
            RecyclerView.Adapter adapter = rv.getAdapter();
            for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(i));
                adapter.bindViewHolder(holder, i);
                if (shows(holder.itemView, nick)) {
                    rv.scrollToPosition(i); // the row on screen, as a user scrolls to it
                    RecyclerView.ViewHolder shown = rv.findViewHolderForAdapterPosition(i);
                    found[0] = shown == null ? null : shown.itemView;
                    return found[0] != null;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The next screen of this class (the location settings page may open before it). */
    public static Intent next(Class<?> screen) {
        Intent[] found = new Intent[1];
        waitFor(screen.getSimpleName(), () -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    public static View dialogView(MainActivity main, int id) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.getView() != null && f.getView().findViewById(id) != null) {
                return f.getView().findViewById(id);
            }
        }
        return null;
    }

    @Test
    public void newestTabAndStripListUsersAndOpenTheirProfile() {
        String herNick = nick("首页女");
        String herId = other(2, herNick);
        phoneKnowsWhereItIs(30.27, 120.15);
        loggedIn(1, nick("首页男"));
        MainActivity main = main();
        FgFriends home = (FgFriends) main.fragments.get(0);
        assertEquals("女神", ((TextView) home.tabLayout.tabsContainer.getChildAt(2)).getText().toString());

        click(row(home.getChildFragmentManager().getFragments().get(0).getView(), herNick)
                .findViewById(R.id.cl_item_user_lauout));
        Intent profile = next(OtherInfoActivity.class);
        assertEquals(herId, profile.getStringExtra("targeId"));

        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.tv_recomment_tag).getVisibility());
        click(row(home.getView().findViewById(R.id.rcycler_horizontal), herNick).findViewById(R.id.cl_item_user_lauout));
        assertEquals(herId, next(OtherInfoActivity.class).getStringExtra("targeId"));
    }

    @Test
    public void nearbyTabListsPositionedUsersWithTheirDistance() {
        String nearNick = nick("近邻");
        Model.User near = server.user(other(2, nearNick));
        near.lat = 36.07; // a place of this test's own: other tests' users stand nearer to their phones
        near.lng = 103.84;
        phoneKnowsWhereItIs(36.06, 103.83);
        Model.User me = server.user(loggedIn(1, nick("附近男")).getAppUser().getId());
        me.lat = 36.06; // reported in an earlier session: the list comes before this session's report
        me.lng = 103.83;
        MainActivity main = main();
        FgFriends home = (FgFriends) main.fragments.get(0);
        home.viewPager.setCurrentItem(1);
        View nearby = home.getChildFragmentManager().getFragments().get(1).getView();
        TextView distance = row(nearby, nearNick).findViewById(R.id.tv_user_distence);
        assertEquals("1.4km", distance.getText().toString());
    }

    /** Taps the row of a list (a province or a city of the home's city picker) that shows this text. */
    static void tap(RecyclerView list, String text) {
        waitFor("the list", () -> list.getAdapter() != null);
        List<?> data = ((BaseRecyclerAdapter<?>) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            Object item = data.get(i);
            if (text.equals(item instanceof BaseBean ? ((BaseBean) item).getName() : item)) list.scrollToPosition(i);
        }
        waitFor(text, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shows(list.getChildAt(i), text)) {
                    click(list.getChildAt(i));
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void aCityNarrowsTheListsAndAnEmptyCityShowsTheNoDataPanel() {
        String herNick = nick("果洛女");
        server.user(other(2, herNick)).city = "果洛";
        phoneKnowsWhereItIs(30.27, 120.15);
        loggedIn(1, nick("选城男"));
        MainActivity main = main();
        FgFriends home = (FgFriends) main.fragments.get(0);
        FgFriendsData newest = (FgFriendsData) home.getChildFragmentManager().getFragments().get(0);
        waitFor("the city list", () -> SpUtils.getBean("xbapp_adress_loacal") != null);
        try {
            click(main.findViewById(R.id.tv_adress_friend));
            tap(home.recyclerPrivnceView, "青海");
            tap(home.recyclerCityView, "果洛");
            waitFor("the list of 果洛", () -> !newest.adapter.getData().isEmpty()
                    && newest.adapter.getData().stream().allMatch(u -> "果洛".equals(u.getCity())));
            row(newest.getView(), herNick);
            newest.loadNextPage(); // what pulling up does (onLoadMore); no footer to pull here
            waitFor("the end of the list", () -> "已经到底了哦！再拉也没用".equals(lastToast()));

            click(main.findViewById(R.id.tv_adress_friend));
            tap(home.recyclerPrivnceView, "青海");
            tap(home.recyclerCityView, "玉树");
            waitFor("the empty list", () -> newest.llNodata.getVisibility() == View.VISIBLE);
            assertEquals("没有获取到您想要的数据哦！", newest.tvNodataTxt.getText().toString());
            click(newest.getView().findViewById(R.id.btn_refresh)); // the tab's icon shows until the list is back
            assertEquals(View.VISIBLE, main.ivRefreshIcon1.getVisibility());
            waitFor("the list back", () -> main.ivRefreshIcon1.getVisibility() == View.GONE);
        } finally {
            FgFriends.city = "";
        }
    }

    @Test
    public void bannerOpensItsWebPage() {
        phoneKnowsWhereItIs(30.27, 120.15);
        loggedIn(2, nick("横幅女"));
        MainActivity main = main();
        FgFriends home = (FgFriends) main.fragments.get(0);
        waitFor("the banner", () -> home.homeBanner.getAdapter() != null && home.homeBanner.getRealCount() > 0);
        RecyclerView pages = (RecyclerView) home.homeBanner.getViewPager2().getChildAt(0);
        waitFor("a banner page", () -> pages.getChildCount() > 0);
        click(pages.getChildAt(0));
        Intent web = next(WebActivity.class);
        assertEquals("新人指南", web.getStringExtra("title"));
    }

    @Test
    public void anExpiredLoginSendsTheUserToLogIn() {
        phoneKnowsWhereItIs(30.27, 120.15);
        LoginBean me = loggedIn(1, nick("过期男"));
        me.getAppUser().setToken("expired");
        SpUtils.saveLoginBean(me);
        MainActivity main = main();
        next(LoginselectActivity.class);
        assertEquals("token失效，请重新登录", lastToast());
        assertTrue(main.isFinishing());
        assertEquals(null, SpUtils.getLoginBean());
    }

    @Test
    public void greetingIsSavedForReviewAndEmptyTextIsRefused() {
        phoneKnowsWhereItIs(30.27, 120.15);
        LoginBean me = loggedIn(1, nick("招呼男"));
        MainActivity main = main();
        waitFor("my position reported", () -> server.user(me.getAppUser().getId()).lat != null);
        settle(); // the state fetched again after the fix is in before the user writes a greeting
        View sayHello = main.findViewById(R.id.tv_home_sayhello);
        click(sayHello);
        waitFor("the greeting dialog", () -> dialogView(main, R.id.btn_dialog_sure) != null);
        click(dialogView(main, R.id.btn_dialog_sure));
        assertEquals("内容不能为空", lastToast());

        ((EditText) dialogView(main, R.id.tv_dialog_content)).setText("你好，交个朋友吧");
        click(dialogView(main, R.id.btn_dialog_sure));
        waitFor("the greeting saved", () -> "开启成功".equals(lastToast()));
        Model.User u = server.user(me.getAppUser().getId());
        assertEquals("你好，交个朋友吧", u.sayHelloContent);
        assertEquals(3, u.sayHelloAuthState);

        click(sayHello);
        waitFor("the greeting dialog", () -> dialogView(main, R.id.tv_tis) != null);
        assertEquals("内容审核中,通过后自动开启。", ((TextView) dialogView(main, R.id.tv_tis)).getText().toString());
        assertEquals("你好，交个朋友吧", ((EditText) dialogView(main, R.id.tv_dialog_content)).getText().toString());
    }

    @Test
    public void womenHaveNoGreetingButton() {
        phoneKnowsWhereItIs(30.27, 120.15);
        loggedIn(2, nick("无招呼女"));
        MainActivity main = main();
        assertEquals(View.GONE, main.findViewById(R.id.tv_home_sayhello).getVisibility());
    }

    @Test
    public void myLocationIsReportedWithTheFixAndItsPlace() {
        phoneKnowsWhereItIs(31.23, 121.47);
        Address place = new Address(Locale.CHINA);
        place.setAdminArea("上海市");
        place.setLocality("上海");
        place.setAddressLine(0, "上海市黄浦区人民大道");
        shadowOf(AMapLocationClient.geocoder(RuntimeEnvironment.getApplication())).setFromLocation(List.of(place));
        LoginBean me = loggedIn(1, nick("定位男"));
        main();
        Model.User u = server.user(me.getAppUser().getId());
        waitFor("my position on the server", () -> u.lat != null);
        assertEquals(31.23, u.lat, 1e-6);
        assertEquals(121.47, u.lng, 1e-6);
        assertEquals("上海", u.city);
        assertEquals("上海市黄浦区人民大道", u.address);
    }

    @Test
    public void withoutLocationPermissionTheSettingsOpen() {
        loggedIn(1, nick("拒绝定位男"));
        main();
        Intent settings = nextScreen();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
    }
}
