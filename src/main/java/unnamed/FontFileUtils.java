/*
 * Loads font data into read-only memory-mapped ByteBuffers. loadResourceAsBuffer reserves a
 * uniquely named empty file in the cache directory, copies the raw resource into it, maps it, and
 * deletes the file in a finally block. mapUriToBuffer maps a content URI's descriptor directly.
 * I/O failures surface as null or false rather than exceptions, and closeQuietly releases streams
 * without reporting close errors.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.os.StrictMode;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class FontFileUtils {
    public static ByteBuffer loadResourceAsBuffer(Context context,
                                                           Resources resources, int resourceId) {
        // The resource is copied to a temp file, mapped into memory, and the file is deleted again.
        File tempFile = createTempFontFile(context);
        if (tempFile == null) {
            return null;
        }
        try {
            if (!writeResourceToFile(tempFile, resources, resourceId)) {
                return null;
            }
            return mapFileToBuffer(tempFile);
        } finally {
            // Runs after mapping and also on every failure path. The returned mapping remains
            // usable after the file is removed and the stream closed.
            tempFile.delete();
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // Ignore
            }
        }
    }

    public static boolean writeResourceToFile(File file, Resources resources, int id) {
        InputStream is = null;
        try {
            is = resources.openRawResource(id);
            return copyToFile(file, is);
        } finally {
            closeQuietly(is);
        }
    }

    public static boolean copyToFile(File file, InputStream is) {
        // Disk writes are allowed under StrictMode only for this copy. The old policy is restored
        // in finally, even when the copy fails.
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskWrites();

        FileOutputStream os = null;
        try {
            // append=false truncates, so the reserved file is overwritten from its start.
            os = new FileOutputStream(file, false);
            // The copy moves at most 1024 bytes per pass and writes only readLen of them. A
            // 2500-byte resource goes out as 1024, 1024 and 452 bytes.
            byte[] buffer = new byte[1024];
            int readLen = 0;
            while ((readLen = is.read(buffer)) != -1) {
                os.write(buffer, 0, readLen);
            }
            return true;
        } catch (IOException e) {
            String message = "Error copying resource contents to temp file: " + e.getMessage();
            // Any IOException yields false. The partly written file is left for the caller;
            // loadResourceAsBuffer deletes it in its finally.
            return false;
        } finally {
            closeQuietly(os);
            StrictMode.setThreadPolicy(oldPolicy);
        }
    }

    public static File createTempFontFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        } else {
            // The name embeds the process and thread ids plus a counter, for example
            // ".font1234-1240-0" through "...-99". createNewFile fails when the name exists, so a
            // taken name is skipped. If all 100 attempts fail, the method returns null.
            String prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-";
            for (int i = 0; i < 100; ++i) {
                File file = new File(cacheDir, prefix + i);
                try {
                    boolean created = file.createNewFile();
                    if (created) {
                        return file;
                    }
                } catch (IOException e) {
                    // Ignore and try the next name.
                    continue;
                }
            }
            return null;
        }
    }

    public static ByteBuffer mapUriToBuffer(Context context, CancellationSignal cancellationSignal,
                                             Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        // try-with-resources closes the descriptor after mapping; the mapping does not depend on
        // it staying open. A null descriptor yields null.
        try (ParcelFileDescriptor pfd =
                     resolver.openFileDescriptor(uri, "r", cancellationSignal)) {
            if (pfd == null) {
                return null;
            }
            try (FileInputStream fis = new FileInputStream(pfd.getFileDescriptor())) {
                FileChannel fc = fis.getChannel();
                long size = fc.size();
                // Maps the whole file, from offset 0 to its current size.
                return fc.map(FileChannel.MapMode.READ_ONLY, 0, size);
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Returns null on IOException, including when the file does not exist.
     */
    public static ByteBuffer mapFileToBuffer(File file) {
        try (FileInputStream fis = new FileInputStream(file)) {
            FileChannel channel = fis.getChannel();
            long size = channel.size();
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, size);
        } catch (IOException e) {
            return null;
        }
    }
}
