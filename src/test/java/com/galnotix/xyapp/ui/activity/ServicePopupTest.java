package com.galnotix.xyapp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.bean.Global;
import com.galnotix.xyapp.testing.AppTest;
import com.galnotix.xyapp.ui.activity.user.JinengActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The global popup gate (isPopup) and the customer-service WeChat popups. */
public class ServicePopupTest extends AppTest {

    static void popupGate(int on) {
        synchronized (server) {
            server.config().put("isPopup", on);
        }
    }

    /** The app as its user starts it: the splash loads the global config, then the main screen. */
    static MainActivity launch() {
        feePaid();
        Robolectric.buildActivity(StartActivity.class).setup();
        Intent[] main = new Intent[1];
        waitFor("the main screen", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getClassName().equals(MainActivity.class.getName())) main[0] = next;
            return main[0] != null;
        });
        return open(main[0]);
    }

    static View dialogView(androidx.fragment.app.FragmentActivity screen, int id) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.getView() != null && f.getView().findViewById(id) != null) {
                return f.getView().findViewById(id);
            }
        }
        return null;
    }

    @After
    public void gateOff() {
        popupGate(0);
        if (Global.getGlobalConfig() != null) Global.getGlobalConfig().setIsPopup(0);
    }

    @Test
    public void popupGateBlocksTheGreetingUntilItIsOff() {
        loggedIn(1, "弹窗男" + System.nanoTime() % 100000);
        popupGate(1);
        MainActivity main = launch();
        click(main.findViewById(R.id.tv_home_sayhello));
        waitFor("the service popup", () -> dialogView(main, R.id.tv_tis) != null);
        assertEquals("客服微信:service_demo01", ((TextView) dialogView(main, R.id.tv_tis)).getText().toString());
        assertFalse("no greeting editor", dialogView(main, R.id.tv_dialog_content) instanceof EditText);
        click(dialogView(main, R.id.iv_dialog_close));
        waitFor("the popup closed", () -> dialogView(main, R.id.tv_tis) == null);

        popupGate(0);
        MainActivity again = launch();
        click(again.findViewById(R.id.tv_home_sayhello));
        waitFor("the greeting dialog", () -> dialogView(again, R.id.tv_dialog_content) instanceof EditText);
    }

    @Test
    public void servicePopupCopiesItsWechatId() {
        loggedIn(2, "复制女" + System.nanoTime() % 100000);
        popupGate(1);
        MainActivity main = launch();
        main.bottomNavigationBar.selectTab(1);
        View feed = main.fragments.get(1).getView();
        View publishMenu = feed.findViewById(R.id.rrl_add_layout);
        int menuShown = publishMenu.getVisibility();
        click(feed.findViewById(R.id.iv_add_dynamic));
        waitFor("the service popup", () -> dialogView(main, R.id.btn_dialog_sure) != null);
        click(dialogView(main, R.id.btn_dialog_sure));
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("service_demo01", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪贴板", lastToast());
        waitFor("the popup closed", () -> dialogView(main, R.id.btn_dialog_sure) == null);
        assertEquals("the publish menu did not move", menuShown, publishMenu.getVisibility());
    }

    @Test
    public void skillPageServiceDialogNeedsThePhonePermission() {
        loggedIn(1, "技能男" + System.nanoTime() % 100000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JinengActivity.class).putExtra("sextag", 1);
        JinengActivity skills = Robolectric.buildActivity(JinengActivity.class, intent).setup().get();
        click(skills.findViewById(R.id.ll_call_phone));
        assertEquals("请先打开权限才能使用哦", lastToast());
        assertNull(dialogView(skills, R.id.tv_page_hint));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(skills.findViewById(R.id.ll_call_phone));
        waitFor("the service dialog", () -> dialogView(skills, R.id.tv_page_hint) != null);
        assertEquals("客服微信：kefu_demo01", ((TextView) dialogView(skills, R.id.tv_page_hint)).getText().toString());
        click(dialogView(skills, R.id.tv_right));
        waitFor("the dialog closed", () -> dialogView(skills, R.id.tv_page_hint) == null);
        assertTrue(skills.findViewById(R.id.ll_call_phone).isShown());
    }
}
