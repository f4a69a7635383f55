/*
 * Uploads files or byte arrays with the Qiniu SDK's UploadManager, pointed at the app's own server
 * instead of a Qiniu zone. The public methods wrap the blocking upload in RxJava on the io
 * scheduler and deliver the result on the main thread. upload builds the key and token, calls
 * syncPut and turns the reply into an UploadFileInfo. All calls share one UploadManager, which is
 * rebuilt under a lock whenever the base URL changes.
 */
package utils.qiniu.util;

import android.content.Context;

import com.qiniu.android.collect.Config;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.utils.UrlSafeBase64;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.HttpUrl;
import unnamed.ApiClient;
import utils.qiniu.UploadFileInfo;

/**
 * 文件上传: 七牛 SDK 的表单上传 (UploadManager), 上传地址是服务器 (ApiClient.getBaseUrl()).
 * 上传凭证由应用生成, 没有密钥, 不签名: "访问名:签名:上传策略" 三段, 策略里 scope = 存储空间 (上传分类).
 * 文件地址 = 服务器地址 + "files/" + key. 结果在主线程回调.
 */
public class UpLoadUtils {

    /**
     * Shared across io threads; read and replaced only inside the synchronized manager().
     */
    private static UploadManager uploadManager;
    private static String uploadServer;

    /** 上传一个文件 */
    public Observable<UploadFileInfo> upLoadFile(String path, String type) {
        return Observable.fromCallable(() -> (UploadFileInfo) upload(new File(path), null, type))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** 上传内存里的数据 (如人脸照片) */
    public static Observable<UploadFileInfo> upLoadFilebt(Context context, byte[] data, String type) {
        return Observable.fromCallable(() -> (UploadFileInfo) upload(null, data, type))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** 依次上传多张图片, 全部完成后回调; 失败的不在结果里 */
    public static void uploadImages(Context context, String type, List<String> paths,
                                    Consumer<List<UploadFileInfo<String>>> consumer) {
        // Files are uploaded one after another in list order, and the result keeps that order
        // minus the failed ones.
        Observable.fromCallable(() -> {
            List<UploadFileInfo<String>> result = new ArrayList<>();
            for (String path : paths) {
                try {
                    result.add(upload(new File(path), null, type));
                } catch (IOException e) {
                    // 跳过上传失败的文件
                }
            }
            return result;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwable -> consumer.accept(new ArrayList<>()));
    }

    /** 上传 file 或 data 到存储空间 type, key 取 分类/随机名.扩展名 */
    private static UploadFileInfo<String> upload(File file, byte[] data, String type) throws IOException {
        String name = file != null ? file.getName() : type + ".jpg";
        int dot = name.lastIndexOf('.');
        // For example, file photo.png with type icon gives icon/ plus 32 hex digits plus .png;
        // byte data borrows .jpg from the made-up name, and a name without a dot gets no
        // extension.
        String key = type + "/" + UUID.randomUUID().toString().replace("-", "")
                + (dot >= 0 ? name.substring(dot) : "");
        String token = upToken(type);
        UploadOptions options = new UploadOptions(new HashMap<>(), null, false, null, null);
        ResponseInfo info = file != null ? manager().syncPut(file, key, token, options)
                : manager().syncPut(data, key, token, options);
        // A non-OK status and an empty body both throw, so callers never receive a result without
        // a key.
        if (!info.isOK() || info.response == null) {
            throw new IOException("upload failed: " + info.statusCode + " " + info.error);
        }
        UploadFileInfo<String> result = new UploadFileInfo<>();
        // The server's key is preferred; the locally built key is used only when the reply has
        // none.
        result.setKey(info.response.optString("key", key));
        result.setBucket(type);
        // The base URL, files/ and the key are joined as they are, with no separator added.
        result.setUrl(ApiClient.getBaseUrl() + "files/" + result.getKey());
        return result;
    }

    /** 上传凭证: 签名段不签 (没有密钥), 策略: 存储空间和一小时的有效期 */
    private static String upToken(String bucket) {
        // The deadline is in seconds: a clock of 5,000,000 ms gives 5,000 + 3,600 = 8,600, one
        // hour later.
        String policy = "{\"scope\":\"" + bucket + "\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
        return "app:unsigned:" + UrlSafeBase64.encodeToString(policy);
    }

    /** 上传地址固定为服务器 (服务器地址变了就重建) */
    private static synchronized UploadManager manager() {
        String server = ApiClient.getBaseUrl();
        // Rebuilt on the first call and whenever the base URL differs from the one the current
        // manager was built for.
        if (uploadManager == null || !server.equals(uploadServer)) {
            HttpUrl url = HttpUrl.get(server);
            Config.isRecord = false; // 上传日志不发往七牛
            Config.isUpload = false;
            // The zone's only upload host is host:port from the base URL; HttpUrl supplies 80 or
            // 443 when no port is written, and HTTPS follows the URL's scheme.
            Configuration config = new Configuration.Builder()
                    .zone(new FixedZone(new String[]{url.host() + ":" + url.port()}))
                    .useHttps(url.isHttps())
                    .build();
            uploadManager = new UploadManager(config);
            uploadServer = server;
        }
        return uploadManager;
    }
}
