package com.galnotix.xyapp.testing;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galnotix.xyapp.base.Baseapplicton;

/**
 * The application Robolectric creates for each test (robolectric.properties: application=...).
 * ARouter keeps static state that Robolectric does not reset between tests of one sandbox, so a
 * second test's ARouter.init(app) would keep the first test's Application: destroy() forgets it.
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
        super.onCreate();
    }
}
