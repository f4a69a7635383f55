package utils.qiniu.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import unnamed.ApiClient;
import utils.qiniu.UploadFileInfo;

/**
 * 文件上传: multipart POST 到服务器的 /upload (文件放在 "file"),
 * 返回 {"status":200,"msg":..,"data":{"url":..,"key":..,"bucket":..}}.
 * 结果在主线程回调.
 */
public class UpLoadUtils {

    private static final MediaType OCTET = MediaType.parse("application/octet-stream");

    /** 上传一个文件 */
    public Observable<UploadFileInfo> upLoadFile(String path, String type) {
        return Observable.fromCallable(() -> {
            File file = new File(path);
            return (UploadFileInfo) upload(file.getName(), RequestBody.create(OCTET, file));
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** 上传内存里的数据 (如人脸照片) */
    public static Observable<UploadFileInfo> upLoadFilebt(Context context, byte[] data, String type) {
        return Observable.fromCallable(() -> (UploadFileInfo) upload(type + ".jpg", RequestBody.create(OCTET, data)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** 依次上传多张图片, 全部完成后回调; 失败的不在结果里 */
    public static void uploadImages(Context context, String type, List<String> paths,
                                    Consumer<List<UploadFileInfo<String>>> consumer) {
        Observable.fromCallable(() -> {
            List<UploadFileInfo<String>> result = new ArrayList<>();
            for (String path : paths) {
                try {
                    File file = new File(path);
                    result.add(upload(file.getName(), RequestBody.create(OCTET, file)));
                } catch (IOException e) {
                    // 跳过上传失败的文件
                }
            }
            return result;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwable -> consumer.accept(new ArrayList<>()));
    }

    private static UploadFileInfo<String> upload(String fileName, RequestBody body) throws IOException {
        MultipartBody multipart = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", fileName, body)
                .build();
        Request request = new Request.Builder()
                .url(ApiClient.getBaseUrl() + "upload")
                .post(multipart)
                .build();
        try (Response response = ApiClient.getInstance().getClient().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("upload failed: " + response.code());
            }
            JsonObject json = new Gson().fromJson(response.body().string(), JsonObject.class);
            if (json == null || !json.has("status") || json.get("status").getAsInt() != 200
                    || !json.has("data") || !json.get("data").isJsonObject()) {
                throw new IOException("upload failed: " + (json == null ? "" : json));
            }
            JsonObject data = json.getAsJsonObject("data");
            UploadFileInfo<String> info = new UploadFileInfo<>();
            info.setUrl(data.has("url") ? data.get("url").getAsString() : null);
            info.setKey(data.has("key") ? data.get("key").getAsString() : null);
            info.setBucket(data.has("bucket") ? data.get("bucket").getAsString() : null);
            return info;
        }
    }
}
