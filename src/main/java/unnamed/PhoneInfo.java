/*
 * Holds static telephony handles that init sets, and reads the device id and network operator name
 * from them, with fallbacks when init has not run.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

public class PhoneInfo {
    public static Context context;
    public static TelephonyManager telephonyManager;

    public static void init(Context appContext) {
        context = appContext;
        // "phone" is the key for the telephony system service.
        telephonyManager = (TelephonyManager) appContext.getSystemService("phone");
    }

    public static String getDeviceId() {
        String deviceId = null;
        try {
            // The device id is read only when init has run, READ_PHONE_STATE is granted (0 means
            // granted) and the manager exists. Any exception is swallowed, so the result falls
            // back to "UNKNOWN".
            if (!(context == null || context.getPackageManager().checkPermission("android.permission.READ_PHONE_STATE", context.getPackageName()) != 0 || telephonyManager == null)) {
                deviceId = telephonyManager.getDeviceId();
            }
        } catch (Exception e) {
        }
        return deviceId == null ? "UNKNOWN" : deviceId;
    }

    public static String getNetworkOperatorName() {
        if (telephonyManager != null) {
            // getNetworkOperatorName gives the operator's display name, not the numeric code.
            return telephonyManager.getNetworkOperatorName();
        }
        // Returns null when init has not run.
        return null;
    }
}
