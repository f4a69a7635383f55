/*
 * Upload category names; UpLoadUtils uses such a type string as both the bucket and the key
 * prefix.
 */
package utils.qiniu;

/**
 * 上传文件的分类 (头像/图片, 语音, 视频, 相册).
 */
public class QinNiusYunUtils {

    public static final String ICON = "icon";
    public static final String AUDIO = "audio";
    public static final String VIDEO = "video";
    public static final String ALBUM = "album";
}
