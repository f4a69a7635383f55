// Stand-in for MobTech's MobSDK (the SDK is not served): records the user's privacy-policy grant.
// Once the grant is given the SDK starts its work: it follows the app's screens, so that its own
// pages (SecVerify's authorization page) open over the screen in front.
package com.mob;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.galnotix.xyapp.base.Baseapplicton;

public class MobSDK {

    private static Boolean policyGranted;
    private static Application watchedApp;
    private static Activity topActivity;

    public static void submitPolicyGrantResult(boolean granted, Object callback) {
        policyGranted = granted;
        if (granted) {
            watchScreens();
        }
    }

    /** The last grant submitted, or null if none was. */
    public static Boolean getPolicyGrantResult() {
        return policyGranted;
    }

    public static Context getContext() {
        return Baseapplicton.getContext();
    }

    /** The screen in front, or null when none is. */
    public static Activity getTopActivity() {
        return topActivity;
    }

    private static void watchScreens() {
        Application app = (Application) getContext().getApplicationContext();
        if (app == watchedApp) {
            return;
        }
        watchedApp = app;
        topActivity = null;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (topActivity == activity) {
                    topActivity = null;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
