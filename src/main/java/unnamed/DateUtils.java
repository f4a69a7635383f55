/*
 * Turns second-based timestamps into relative Chinese labels or formatted dates, all measured
 * against the current clock.
 */
package unnamed;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化, 参数都是秒 (时间戳 / 1000)
 */
public class DateUtils {

    private static final long MINUTE = 60;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * 动态/评论时间: 刚刚, N分钟前, N小时前, N天前, 更早的显示日期
     */
    public static String formatTime(String seconds) {
        // Null, empty or non-numeric text gives "" instead of an exception.
        if (TextUtils.isEmpty(seconds)) {
            return "";
        }
        try {
            return formatTime(Long.parseLong(seconds.trim()));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    public static String formatTime(long seconds) {
        // Example: a time 7,500 seconds ago gives 7500 / 3600 = 2, so the label is 2小时前. A time in
        // the future gives a negative diff and shows 刚刚.
        long diff = System.currentTimeMillis() / 1000 - seconds;
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        } else if (diff < 30 * DAY) {
            return diff / DAY + "天前";
        }
        // From 30 days back the date itself is shown, using the device's time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(seconds * 1000));
    }

    /**
     * 在线时间: N分钟前, N小时前, N天前; 超过一个月返回 ""
     */
    public static String formatElapsed(String seconds) {
        if (TextUtils.isEmpty(seconds)) {
            return "";
        }
        long time;
        try {
            time = Long.parseLong(seconds.trim());
        } catch (NumberFormatException e) {
            return "";
        }
        long diff = System.currentTimeMillis() / 1000 - time;
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        } else if (diff < 30 * DAY) {
            return diff / DAY + "天前";
        }
        // Unlike formatTime, anything 30 days or older yields an empty string.
        return "";
    }

    /**
     * 日期时间 yyyy-MM-dd HH:mm
     */
    public static String formatDate(long seconds) {
        // The seconds are multiplied back to milliseconds for Date.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000));
    }
}
