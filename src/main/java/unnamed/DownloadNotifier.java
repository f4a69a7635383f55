/*
 * Shows one ongoing progress notification for a download. The constructor creates the channel
 * where needed and posts the notification at 0%. updateProgress reposts under the same id with a
 * new value, and complete removes it. All calls share one builder and the fixed id, so each post
 * replaces the previous one.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * 安装包下载进度通知
 */
public class DownloadNotifier {

    private static final String CHANNEL_ID = "download";
    private static final int NOTIFY_ID = 1001;

    private final NotificationManager manager;
    private final NotificationCompat.Builder builder;

    public DownloadNotifier(Context context) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26; older systems ignore the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "下载", NotificationManager.IMPORTANCE_LOW));
        }
        builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_sys_download)
                .setContentTitle("正在下载新版本")
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setProgress(100, 0, false);
        manager.notify(NOTIFY_ID, builder.build());
    }

    public void updateProgress(int percent) {
        // Progress is measured against a fixed max of 100, so callers pass a percentage from 0 to
        // 100.
        builder.setProgress(100, percent, false).setContentText(percent + "%");
        manager.notify(NOTIFY_ID, builder.build());
    }

    public void complete() {
        manager.cancel(NOTIFY_ID);
    }
}
