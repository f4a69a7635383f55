package com.galnotix.xyapp.testing;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galnotix.xyapp.base.Baseapplicton;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

/**
 * The application Robolectric creates for each test (robolectric.properties: application=...).
 * ARouter keeps static state that Robolectric does not reset between tests of one sandbox, so a
 * second test's ARouter.init(app) would keep the first test's Application: destroy() forgets it.
 * EventBus's default bus is static too: an earlier test's screens would take this test's events, so
 * each test gets a new bus.
 */
public class TestApp extends Baseapplicton {
    @Override
    public void onCreate() {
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
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
