package com.galnotix.xyapp.testing;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocationClient;
import com.galnotix.xyapp.base.Baseapplicton;
import com.luck.picture.lib.tools.DoubleUtils;
import com.luck.picture.lib.tools.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import unnamed.AppUtils2;

/**
 * The application Robolectric creates for each test (robolectric.properties: application=...).
 * ARouter keeps static state that Robolectric does not reset between tests of one sandbox, so a
 * second test's ARouter.init(app) would keep the first test's Application: destroy() forgets it.
 * EventBus's default bus is static too: an earlier test's screens would take this test's events, so
 * each test gets a new bus, and the location stand-in's Geocoder is made anew for this test's app.
 * PictureSelector's click and toast throttles (DoubleUtils, ToastUtils) are static too: the last
 * test's picker or toast would block this test's first one, so they start at 0 as in a new process;
 * AppUtils2's shared Toast, made under an earlier test's Application, is made anew.
 * The main looper outlives a test: an answer to an earlier test's request can arrive during this
 * test and run that test's screens here (a late 402 clears this test's login); what is handed to
 * the main thread runs only while the test that asked for it is running. The work the running test's
 * app hands to RxJava (requests, their answers on the way to the screen) is counted for AppTest.settle.
 */
public class TestApp extends Baseapplicton {

    /** The app of the running test. */
    private static volatile TestApp current;

    /** The running test's RxJava work not yet run. */
    static volatile Set<Runnable> pending = ConcurrentHashMap.newKeySet();

    @Override
    public void onCreate() {
        current = this;
        RxAndroidPlugins.setMainThreadSchedulerHandler(TestApp::ofThisTest);
        pending = ConcurrentHashMap.newKeySet();
        RxJavaPlugins.setScheduleHandler(TestApp::counted);
        resetStatic(DoubleUtils.class, "lastClickTime");
        resetStatic(ToastUtils.class, "lastToastTime");
        AppUtils2.toast = null;
        ARouter.openDebug();
        try {
            ARouter.getInstance().destroy();
        } catch (InitException notInitializedYet) {
            // first test of this sandbox
        }
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            Field geocoder = AMapLocationClient.class.getDeclaredField("geocoder");
            geocoder.setAccessible(true);
            geocoder.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    private static void resetStatic(Class<?> owner, String name) {
        try {
            Field f = owner.getDeclaredField(name);
            f.setAccessible(true);
            f.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Runnable counted(Runnable task) {
        Set<Runnable> of = pending;
        Runnable counted = new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } finally {
                    of.remove(this);
                }
            }
        };
        of.add(counted);
        return counted;
    }

    /** The main thread for the running test's work: once another test runs, that work is dropped. */
    private static Scheduler ofThisTest(Scheduler main) {
        TestApp owner = current;
        return new Scheduler() {
            @Override
            public Worker createWorker() {
                Worker worker = main.createWorker();
                return new Worker() {
                    @Override
                    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                        return worker.schedule(() -> {
                            if (owner == current) run.run();
                        }, delay, unit);
                    }

                    @Override
                    public void dispose() {
                        worker.dispose();
                    }

                    @Override
                    public boolean isDisposed() {
                        return worker.isDisposed();
                    }
                };
            }
        };
    }
}
