package com.galnotix.xyapp.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.galnotix.xyapp.bean.LoginBean;
import com.google.gson.Gson;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;
import unnamed.DeviceUtils;
import unnamed.SpUtils;

/**
 * Base of the app's tests: one backend stand-in for the whole run, the app pointed at it, and the
 * waiting a user does (the main looper runs while the app's requests come back on other threads).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    public static final BackendServer server = BackendServer.start(0);

    static {
        System.setProperty("app.server", server.baseUrl());
    }

    private static int phones;

    /** A fresh phone number for a test's user. */
    public static synchronized String newPhone() {
        return String.valueOf(13900000000L + (++phones));
    }

    /**
     * A user that registered earlier and logged in on this device: the server holds the account, the app
     * holds the login the way it stores one after a login.
     */
    public static LoginBean loggedIn(int sex, String nick) {
        String json = server.createUser(newPhone(), "a123456", sex, nick,
                DeviceUtils.getDeviceId(RuntimeEnvironment.getApplication()));
        LoginBean bean = new Gson().fromJson(json, LoginBean.class);
        SpUtils.saveLoginBean(bean);
        SpUtils.putString("app_token", bean.getAppUser().getToken());
        SpUtils.put("first_open", 1);
        return bean;
    }

    /** The stored login's user has paid the registration fee (the server and the device agree), so a start passes the fee gate. */
    public static void feePaid() {
        LoginBean bean = SpUtils.getLoginBean();
        bean.getAppUser().setRegisterPay(1);
        SpUtils.saveLoginBean(bean);
        server.user(bean.getAppUser().getId()).registerPay = 1;
    }

    /** Lets the app run (animations, requests, callbacks) until the condition holds, or fails after 10 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the app's requests have come back and been handled, as a user reading the page would. */
    public static void settle() {
        waitFor("the app's requests", TestApp.pending::isEmpty);
    }

    /** Waits for the app to open a screen and returns its Intent. */
    public static Intent nextScreen() {
        Intent[] next = new Intent[1];
        waitFor("a new screen", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the screen an Intent names, as the system would. */
    public static <T extends Activity> T open(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Taps a view as a finger does: it must be shown, have a size, and lie inside its window or inside a
     * parent that scrolls; a view a user couldn't reach fails the test.
     */
    public static void click(View v) {
        reach(v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses a view long, as a finger does; like click, it must be within reach. */
    public static void longClick(View v) {
        reach(v);
        v.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void reach(View v) {
        for (int i = 0; i < 20 && v.getRootView().isLayoutRequested(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        String name = v.getId() > 0xffff ? v.getResources().getResourceEntryName(v.getId()) : v.getClass().getSimpleName();
        if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) {
            throw new AssertionError(name + " can't be tapped: shown " + v.isShown() + ", " + v.getWidth() + "x" + v.getHeight());
        }
        int[] at = new int[2];
        v.getLocationInWindow(at);
        View root = v.getRootView();
        boolean inWindow = at[0] < root.getWidth() && at[0] + v.getWidth() > 0 && at[1] < root.getHeight() && at[1] + v.getHeight() > 0;
        if (!inWindow && !inScroller(v)) throw new AssertionError(name + " lies outside the window at " + at[0] + "," + at[1]);
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    private static boolean inScroller(View v) {
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
            View pv = (View) p;
            if (pv.canScrollVertically(1) || pv.canScrollVertically(-1) || pv.canScrollHorizontally(1) || pv.canScrollHorizontally(-1)
                    || pv instanceof android.widget.ScrollView || pv instanceof androidx.core.widget.NestedScrollView
                    || pv instanceof androidx.recyclerview.widget.RecyclerView || pv instanceof android.widget.AbsListView) {
                return true;
            }
        }
        return false;
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
