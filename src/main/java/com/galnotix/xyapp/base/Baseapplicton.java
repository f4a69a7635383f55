/*
 * Runs once per process at startup: sets the default pull-to-refresh header and footer, starts the
 * router, registers two custom chat message types with their templates, and connects to the chat
 * service when a login is stored. A lifecycle callback keeps a static map from each live
 * activity's simple class name to the activity, which getActivity reads. getContext returns the
 * application instance once onCreate has run.
 */
package com.galnotix.xyapp.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galnotix.xyapp.bean.CustomizeDestroyafterlookProvider;
import com.galnotix.xyapp.bean.CustomizeMessageItemProvider;
import com.galnotix.xyapp.bean.DestroyAfterLookMessage;
import com.galnotix.xyapp.bean.LoginBean;
import com.galnotix.xyapp.bean.RadPaperMessage;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import io.rong.imkit.RongIM;
import unnamed.SpUtils;

/**
 * The application: starts the router and the chat service, and keeps the live screens by their
 * simple class name.
 */
public class Baseapplicton extends Application {

    /**
     * Null until onCreate sets it, so getContext returns null before that.
     */
    private static Baseapplicton instance;
    /**
     * One entry per simple class name; a second live instance of the same class replaces the
     * first.
     */
    private static final Map<String, Activity> activities = new HashMap<>();

    static {
        // 列表的下拉刷新头和上拉加载尾
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        // The static block runs when the class is loaded, before any SmartRefreshLayout is
        // created.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ARouter.init(this);
        // Message types and templates are registered before configureOfflineMessages may connect
        // below.
        RongIM.registerMessageType(DestroyAfterLookMessage.class);
        RongIM.registerMessageType(RadPaperMessage.class);
        RongIM.registerMessageTemplate(new CustomizeDestroyafterlookProvider());
        RongIM.registerMessageTemplate(new CustomizeMessageItemProvider());
        // Without a stored login nothing connects at startup; configureOfflineMessages then has to
        // be called after logging in.
        if (SpUtils.getLoginBean() != null) {
            configureOfflineMessages();
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // put replaces any earlier activity of the same class.
                activities.put(activity.getClass().getSimpleName(), activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removes the entry only if it still points at this instance, so destroying an
                // older instance does not drop a newer one of the same class.
                if (activities.get(activity.getClass().getSimpleName()) == activity) {
                    activities.remove(activity.getClass().getSimpleName());
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public static Context getContext() {
        return instance;
    }

    /**
     * The live screen of that simple class name, or null.
     */
    public static Activity getActivity(String simpleName) {
        return activities.get(simpleName);
    }

    /**
     * After a login: connects the stored user to the chat service.
     */
    public static void configureOfflineMessages() {
        LoginBean loginBean = SpUtils.getLoginBean();
        if (loginBean != null && loginBean.getAppUser() != null) {
            // Passes the user's id as the first argument with a null callback, so success or
            // failure is not handled here.
            RongIM.connect(loginBean.getAppUser().getId(), null);
        }
    }
}
