// Stand-in for the push SDK's notification settings object (the push SDK is not served): whether
// push notifications are shown. The state is kept in the app's shared preferences, as the SDK
// keeps its own.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.galnotix.xyapp.base.Baseapplicton;

public class PushSettings {

    private static final String PREFS = "push_settings";
    private static final String KEY_DISABLED = "notification_disabled";

    private static PushSettings instance;

    private boolean disabled;

    private PushSettings() {
        SharedPreferences prefs = prefs();
        disabled = prefs != null && prefs.getBoolean(KEY_DISABLED, false);
    }

    public static synchronized PushSettings getInstance() {
        if (instance == null) {
            instance = new PushSettings();
        }
        return instance;
    }

    public synchronized boolean isNotificationEnabled() {
        return !disabled;
    }

    public synchronized void setNotificationDisabled(boolean disabled) {
        this.disabled = disabled;
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putBoolean(KEY_DISABLED, disabled).apply();
        }
    }

    private static SharedPreferences prefs() {
        Context context = Baseapplicton.getContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
