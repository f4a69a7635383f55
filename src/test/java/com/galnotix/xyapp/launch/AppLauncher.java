/*
 * Runs the app under Robolectric against a local BackendServer. It builds the launcher activity
 * and lets the main looper run until the app starts another activity, following up to three such
 * screens. It prints each screen's view tree and renders the last one to a PNG. The server stays
 * up for the whole run and is stopped in finally, whatever fails.
 */
package com.galnotix.xyapp.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import stubserver.BackendServer;

/**
 * Starts the backend stand-in on loopback, then the app's launcher activity (from AndroidManifest.xml)
 * in Robolectric; follows the screens the app opens by itself (splash, then guide or login), prints
 * each and saves a PNG of the last. Not a test: RunApp runs it through JUnitCore
 * (mvn -q test-compile exec:exec@run-app). -Dapp.screenshot=FILE sets where the PNG goes,
 * -Dapp.qualifiers=... the device (Robolectric qualifiers, e.g. w360dp-h640dp-xhdpi).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        BackendServer server = BackendServer.start(0);
        System.setProperty("app.server", server.baseUrl());
        try {
            // Qualifiers have to be set before any activity is built so its screen gets this size;
            // by default the screen is 360x640 dp at xhdpi (2x), so about 720x1280 px.
            RuntimeEnvironment.setQualifiers(System.getProperty("app.qualifiers", "w360dp-h640dp-xhdpi"));
            Application app = RuntimeEnvironment.getApplication();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (intent == null) throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
            Activity activity = null;
            // At most three screens are visited, for example splash, then guide or login, then one
            // more; the loop stops early when a screen opens nothing.
            for (int screen = 0; intent != null && screen < 3; screen++) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                // setup() takes the activity through create, start and resume until it is visible,
                // so it is laid out before being printed.
                activity = Robolectric.buildActivity(cls, intent).setup().get();
                intent = null;
                // Each round advances the looper's clock by 100 ms and sleeps 20 ms of real time
                // so replies from other threads can arrive; 100 rounds allow 10 s of app time and
                // about 2 s of real sleep.
                for (int i = 0; i < 100 && intent == null; i++) {   // let the screen work (animations, requests)
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    Thread.sleep(20);
                    intent = shadowOf(app).getNextStartedActivity();
                }
                // Printed after the wait, so the tree shows the screen as it was when it moved on
                // or when the wait ran out.
                print(activity);
            }
            View root = activity.getWindow().getDecorView();
            File png = new File(System.getProperty("app.screenshot", "target/app-screen.png"));
            // Uses the last screen's laid-out size; a width or height of 0 makes createBitmap
            // throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The absolute form gives even a bare file name a parent directory to create.
            png.getAbsoluteFile().getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("=== screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    private static void print(Activity activity) {
        View root = activity.getWindow().getDecorView();
        System.out.println("=== " + activity.getClass().getName() + " (" + root.getWidth() + "x" + root.getHeight() + " px)");
        dump(root, "");
    }

    /**
     * Writes one line per view, indented two spaces per depth: the class, the id name, quoted text
     * for TextViews, then [left,top widthxheight] relative to the parent, then GONE or INVISIBLE.
     * For example: android.widget.TextView #title "Hi" [0,48 720x96].
     */
    private static void dump(View v, String indent) {
        StringBuilder line = new StringBuilder(indent).append(v.getClass().getName());
        if (v.getId() != View.NO_ID) {
            try {
                line.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Resources.NotFoundException e) {
                // Ids without a resource entry are printed in hex instead.
                line.append(" #0x").append(Integer.toHexString(v.getId()));
            }
        }
        if (v instanceof TextView) line.append(" \"").append(((TextView) v).getText()).append('"');
        line.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
                .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v.getVisibility() != View.VISIBLE) line.append(v.getVisibility() == View.GONE ? " GONE" : " INVISIBLE");
        System.out.println(line);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
