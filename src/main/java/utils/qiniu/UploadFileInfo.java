/*
 * Mutable result of one upload, filled by UpLoadUtils: the key from the server reply, the bucket
 * set to the upload type, and the url built from the key.
 */
package utils.qiniu;

/**
 * 上传结果: 文件地址, 存储空间, 文件 key.
 */
public class UploadFileInfo<T> {

    public String url;
    public String bucket;
    public String key;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
