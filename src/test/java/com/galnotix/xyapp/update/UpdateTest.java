package com.galnotix.xyapp.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.testing.AppTest;
import com.galnotix.xyapp.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import unnamed.StorageUtils;

/** The update check on the main screen, and the download and install of the new APK. */
public class UpdateTest extends AppTest {

    @Test
    public void updateDialogDownloadsTheNewApkAndOpensTheInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        loggedIn(1, "更新男" + System.nanoTime() % 100000);
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog[] dialog = new Dialog[1];
        waitFor("the update dialog", () -> (dialog[0] = ShadowDialog.getLatestDialog()) != null
                && dialog[0].findViewById(R.id.dialog_two_button_tv_title) != null);
        assertEquals("发现新版本 1.0.1", ((TextView) dialog[0].findViewById(R.id.dialog_two_button_tv_title)).getText().toString());
        assertEquals("修复已知问题\n更新失败请联系客服微信: service_demo01",
                ((TextView) dialog[0].findViewById(R.id.dialog_two_button_tv_context)).getText().toString());

        click(dialog[0].findViewById(R.id.dialog_two_button_btn_two));
        assertFalse(dialog[0].isShowing());
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/files/app-update.apk", download.getStringExtra("url"));

        Robolectric.buildService(DownloadService.class, download).create().get().onHandleIntent(download);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        Uri apk = install.getData();
        assertEquals("com.galnotix.xyapp.update.fileprovider", apk.getAuthority());
        File file = new File(StorageUtils.getDownloadDir(app), apk.getLastPathSegment());
        assertArrayEquals(server.file("app-update.apk"), Files.readAllBytes(file.toPath()));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("the progress notification is gone", 0, shadowOf(nm).getAllNotifications().size());
    }
}
