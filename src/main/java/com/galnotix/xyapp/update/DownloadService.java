/*
 * Downloads a file from the "url" extra on the IntentService worker thread, saves it in the
 * download directory, reports percent progress through a DownloadNotifier, then hands the file to
 * ApkInstaller and marks the notification complete. Any exception along the way skips both install
 * and completion, and both streams are closed in the finally block.
 */
package com.galnotix.xyapp.update;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import unnamed.ApkInstaller;
import unnamed.DownloadNotifier;
import unnamed.StorageUtils;

public class DownloadService extends IntentService {

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        DownloadNotifier notifier = new DownloadNotifier(this);
        String urlStr = intent.getStringExtra("url");
        InputStream in = null;
        FileOutputStream out = null;
        try {
            // A null or malformed url throws here and is caught below, so nothing is downloaded.
            URL url = new URL(urlStr);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setDoOutput(false);
            urlConnection.setConnectTimeout(10 * 1000);
            urlConnection.setReadTimeout(10 * 1000);

            urlConnection.setRequestProperty("Connection", "Keep-Alive");
            urlConnection.setRequestProperty("Charset", "UTF-8");
            // Asks the server not to compress the body, so the bytes read match the length used
            // for the percentage.
            urlConnection.setRequestProperty("Accept-Encoding", "identity");

            urlConnection.connect();
            // getContentLength gives -1 when the length is unknown, and progress then stays 0 for
            // the whole download.
            long bytetotal = urlConnection.getContentLength();
            long bytesum = 0;
            int byteread = 0;
            in = urlConnection.getInputStream();
            File dir = StorageUtils.getDownloadDir(this);
            // Takes the last path segment: "x/app.apk" gives "app.apk" and "x/app" gives
            // "app.apk", since every ".apk" is removed before one is appended; a url ending in "/"
            // gives an empty name and the fallback.
            String apkName = urlStr.substring(urlStr.lastIndexOf("/") + 1, urlStr.length());
            if (!TextUtils.isEmpty(apkName)){
                apkName = apkName.replaceAll("\\.apk", "") + ".apk";
            }else{
                apkName = "lhtc.apk";
            }
            File apkFile = new File(dir, apkName + "");
            // Overwrites any earlier file with the same name in that directory.
            out = new FileOutputStream(apkFile);
            byte[] buffer = new byte[1024 * 10];

            int oldProgress = 0;

            while ((byteread = in.read(buffer)) != -1) {
                bytesum += byteread;
                out.write(buffer, 0, byteread);
                // The product is formed in long to avoid overflow: 500,000 of 2,000,000 bytes
                // gives 25.
                int progress = bytetotal > 0 ? (int) (bytesum * 100L / bytetotal) : 0;
                // 进度未变化时不更新通知
                if (progress != oldProgress) {
                    notifier.updateProgress(progress);
                }
                oldProgress = progress;
            }
            // Reached only after the read loop hits end of stream without an exception.
            ApkInstaller.install(this, apkFile);
            notifier.complete();
        } catch (Exception e) {
            String errorMsg = "download apk file error:" + e.getMessage();
        } finally {
            // Each close has its own catch, so a failure closing the output still lets the input
            // be closed.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    //ignore
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    //ignore
                }
            }
        }
    }
}
