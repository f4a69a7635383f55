/*
 * Returns the app's external Download folder for installer files. When external storage is
 * unavailable it falls back to a "download" folder in the internal cache, and it creates the
 * folder when it is missing.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 存储目录
 */
public class StorageUtils {

    /**
     * 安装包下载目录: 应用外部存储的 Download 目录, 不可用时用内部缓存目录
     */
    public static File getDownloadDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getCacheDir(), "download");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
