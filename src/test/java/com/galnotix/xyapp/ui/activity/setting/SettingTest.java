package com.galnotix.xyapp.ui.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.Baseapplicton;
import com.galnotix.xyapp.bean.LoginBean;
import com.galnotix.xyapp.testing.AppTest;
import com.galnotix.xyapp.ui.activity.MainActivity;
import com.galnotix.xyapp.ui.activity.WebActivity;
import com.galnotix.xyapp.ui.activity.user.LoginManualActivity;
import com.galnotix.xyapp.ui.activity.user.LoginselectActivity;
import com.galnotix.xyapp.ui.activity.user.MyContactActivity;
import com.galnotix.xyapp.ui.activity.user.UpdatePwdActivity;
import com.galnotix.xyapp.ui.fragment.FgMine;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.PushSettings;
import unnamed.SpUtils;

/** Settings, deleting the account, about. */
public class SettingTest extends AppTest {

    /** The main screen of the last fromMine call. */
    public static MainActivity main;

    /**
     * Opens the Mine tab of the main screen (on a phone that knows where it is, so the home tab does
     * not ask for the location settings), clicks a view there and returns the screen it opens.
     */
    public static Intent fromMine(int id) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2);
        fix.setLongitude(121.5);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomNavigationBar.selectTab(3);
        FgMine mine = (FgMine) main.fragments.get(3);
        waitFor("my page", () -> mine.myInfo != null);
        click(mine.getView().findViewById(id));
        return nextScreen();
    }

    /**
     * Presses the right-hand button ("确认"/"保存"...) of the two-button dialog on screen (the main
     * screen may show its update notice meanwhile) and returns the dialog's text.
     */
    public static String confirmDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View button = shown.get(i).findViewById(R.id.dialog_two_button_btn_two);
            if (shown.get(i).isShowing() && button != null) {
                click(button);
                return ((TextView) shown.get(i).findViewById(R.id.dialog_two_button_tv_context)).getText().toString();
            }
        }
        throw new AssertionError("no two-button dialog on screen");
    }

    /** The view of the BaseDialog shown under a tag. */
    public static View dialog(FragmentActivity activity, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getView();
    }

    /** Answers the picture picker the app opened with files the user chose. */
    public static void pick(Activity a, Intent picker, File... files) {
        List<LocalMedia> chosen = new ArrayList<>();
        for (File f : files) {
            LocalMedia m = new LocalMedia();
            m.setPath(f.getPath());
            m.setRealPath(f.getPath());
            m.setMimeType("image/jpeg");
            chosen.add(m);
        }
        try {
            Thread.sleep(800); // choosing takes a moment (the picker ignores a second open within 0.8 s)
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(chosen));
    }

    /** A picture file on the phone. */
    public static File photo() {
        try {
            File f = File.createTempFile("shot", ".jpg");
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
            }
            return f;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a cell of a grid. */
    public static void tapCell(AdapterView<?> grid, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        click(grid.getChildAt(position));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static SettingActivity openSettings() {
        return open(fromMine(R.id.iv_top_right));
    }

    @Test
    public void settingRowsOpenTheirScreens() throws Exception {
        LoginBean me = loggedIn(1, "set" + newPhone());
        SettingActivity s = openSettings();
        assertEquals("设置", text(s, R.id.tv_top_title));

        click(s.findViewById(R.id.cl_message));
        assertEquals(AppSettingActivity.class.getName(), nextScreen().getComponent().getClassName());
        click(s.findViewById(R.id.cl_proposal));
        assertEquals(ProposalActivity.class.getName(), nextScreen().getComponent().getClassName());

        click(s.findViewById(R.id.cl_modify_pwd));
        UpdatePwdActivity pwd = open(nextScreen());
        String phone = me.getAppUser().getPhoneNum();
        assertEquals("当前绑定的手机尾号为：" + phone.substring(7), text(pwd, R.id.tv_user_phone));

        click(s.findViewById(R.id.cl_about));
        AboutActivity about = open(nextScreen());
        assertEquals(about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName,
                text(about, R.id.tv_version));
        click(about.findViewById(R.id.ll_yinsi));
        Intent web = nextScreen();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("隐私协议", web.getStringExtra("title"));
    }

    @Test
    public void clearingTheCacheEmptiesItAndShowsTheNewSize() throws Exception {
        loggedIn(2, "cache" + newPhone());
        SettingActivity s = openSettings();
        File junk = new File(s.getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[300 * 1024]);
        }
        click(s.findViewById(R.id.cl_clear));
        waitFor("the toast", () -> "清除成功".equals(lastToast()));
        assertFalse(junk.exists());
        assertEquals("0K", text(s, R.id.tv_cach_size));
    }

    @Test
    public void logOutForgetsTheUserAndReturnsToLogin() {
        String id = loggedIn(1, "out" + newPhone()).getAppUser().getId();
        SettingActivity s = openSettings();
        Baseapplicton.configureOfflineMessages(); // the chat connection a start with a stored user makes
        assertEquals(id, RongIMClient.getInstance().getCurrentUserId());
        click(s.findViewById(R.id.ll_loginout));
        assertEquals("您确认退出登录么？", confirmDialog());
        assertEquals(LoginselectActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertNull(SpUtils.getLoginBean());
        assertNull(RongIMClient.getInstance().getCurrentUserId());
        assertTrue(main.isFinishing());
        assertTrue(s.isFinishing());
    }

    @Test
    public void deletingTheAccountNeedsThePasswordAndEndsTheLogin() {
        LoginBean me = loggedIn(1, "off" + newPhone());
        String phone = me.getAppUser().getPhoneNum();
        SettingActivity s = openSettings();
        click(s.findViewById(R.id.cl_cancel_phone));
        View d = dialog(s, "zhuxiao");
        click(d.findViewById(R.id.tv_sure));
        assertEquals("请输入密码", lastToast());

        ((EditText) d.findViewById(R.id.et_pwd)).setText("a123456");
        click(d.findViewById(R.id.tv_sure));
        waitFor("the account deleted", () -> server.user(me.getAppUser().getId()).deleted);

        LoginManualActivity login = Robolectric.buildActivity(LoginManualActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText("a123456");
        click(login.findViewById(R.id.btn_key_login));
        waitFor("login refused", () -> "手机号或密码错误".equals(lastToast()));
    }

    static AppSettingActivity openAppSettings() {
        SettingActivity s = openSettings();
        click(s.findViewById(R.id.cl_message));
        return open(nextScreen());
    }

    @Test
    public void invisibleModeSoundNotificationsAndPreview() {
        LoginBean me = loggedIn(1, "hide" + newPhone());
        AppSettingActivity a = openAppSettings();
        assertEquals("账号与消息", text(a, R.id.tv_top_title));
        click(a.findViewById(R.id.switch_btn_yinshen));
        waitFor("invisible", () -> "操作成功".equals(lastToast()));
        assertEquals(2, server.user(me.getAppUser().getId()).hide);
        assertEquals(2, SpUtils.getLoginBean().getUserDesc().getHide());

        click(a.findViewById(R.id.switch_btn_setting));
        assertEquals("close", SpUtils.get("voiceseting", ""));
        assertEquals(1439, RongIM.getInstance().getNotificationQuietHoursSpanMinutes());
        click(a.findViewById(R.id.switch_btn_content));
        assertEquals("open", SpUtils.get("contentseting", ""));
        boolean notify = PushSettings.getInstance().isNotificationEnabled();
        click(a.findViewById(R.id.switch_btn_tongzhi));
        assertEquals(!notify, PushSettings.getInstance().isNotificationEnabled());
        click(a.findViewById(R.id.switch_btn_tongzhi));

        AppSettingActivity again = open(new Intent(a, AppSettingActivity.class));
        assertTrue(((Checkable) again.findViewById(R.id.switch_btn_yinshen)).isChecked());
        assertTrue(((Checkable) again.findViewById(R.id.switch_btn_setting)).isChecked());
        assertTrue(((Checkable) again.findViewById(R.id.switch_btn_content)).isChecked());
        click(again.findViewById(R.id.switch_btn_yinshen));
        waitFor("visible again", () -> server.user(me.getAppUser().getId()).hide == 1);
    }

    @Test
    public void wechatSwitchWithoutAWechatLeadsToTheContactScreen() {
        LoginBean me = loggedIn(2, "wxs" + newPhone());
        AppSettingActivity a = openAppSettings();
        assertEquals("微信号允许查看并开启收费功能", text(a, R.id.tv_wx));
        click(a.findViewById(R.id.switch_btn_wx));
        assertEquals("您还没有设置微信，立即前往设置", confirmDialog());
        assertEquals(MyContactActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertEquals(0, server.user(me.getAppUser().getId()).wechatState);
    }

    @Test
    public void feedbackNeedsTextAndAScreenshotThenIsSent() {
        LoginBean me = loggedIn(1, "fb" + newPhone());
        SettingActivity s = openSettings();
        click(s.findViewById(R.id.cl_proposal));
        ProposalActivity p = open(nextScreen());
        click(p.findViewById(R.id.btn_submit));
        assertEquals("内容不能为空哦！", lastToast());
        ((EditText) p.findViewById(R.id.tv_content)).setText("聊天页打不开");
        click(p.findViewById(R.id.btn_submit));
        assertEquals("至少上传1张截图哦！", lastToast());

        tapCell(p.gvImage, 0);
        pick(p, nextScreen(), photo(), photo());
        assertEquals(3, p.gvImage.getAdapter().getCount());
        click(p.findViewById(R.id.btn_submit));
        waitFor("sent", () -> "提交成功，我们将尽快处理！".equals(lastToast()));
        assertTrue(p.isFinishing());
        Map<String, String> sent = server.requests("feedback").stream()
                .filter(m -> m.get("userId").equals(me.getAppUser().getId())).findFirst().get();
        assertEquals("聊天页打不开", sent.get("content"));
        assertTrue(sent.get("image2").startsWith("http"));
        assertNull(sent.get("image3"));
    }

    @Test
    public void leavingFeedbackKeepsTheDraftWhenAsked() {
        loggedIn(2, "draft" + newPhone());
        SettingActivity s = openSettings();
        click(s.findViewById(R.id.cl_proposal));
        Intent intent = nextScreen();
        ProposalActivity p = open(intent);
        ((EditText) p.findViewById(R.id.tv_content)).setText("草稿");
        click(p.findViewById(R.id.iv_top_back));
        assertEquals("是否保存编辑内容", confirmDialog());
        assertTrue(p.isFinishing());
        assertEquals("草稿", text(open(intent), R.id.tv_content));
    }

    @Test
    public void wechatSwitchOpensTheSavedWechatToOthers() {
        LoginBean me = loggedIn(2, "wxon" + newPhone());
        server.user(me.getAppUser().getId()).wechatNum = "wx_on"; // saved earlier on the contact screen
        AppSettingActivity a = openAppSettings();
        click(a.findViewById(R.id.switch_btn_wx));
        waitFor("opened", () -> server.user(me.getAppUser().getId()).wechatState == 1);
        waitFor("kept", () -> SpUtils.getLoginBean().getAppUser().getWechatState() == 1);

        server.user(me.getAppUser().getId()).wechatState = 0; // turned off elsewhere
        open(new Intent(a, AppSettingActivity.class));
        settle();
        assertEquals(0, server.user(me.getAppUser().getId()).wechatState); // opening the screen sends nothing
    }
}
