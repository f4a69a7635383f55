/*
 * Receives the stages of a bitmap-only image load, each reported with the requested URI.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

/**
 * ImageLoader.loadImage(url, listener) 的回调, view 总是 null
 */
public interface ImageLoadListener {

    void onLoadingStarted(String imageUri, View view);

    /**
     * failReason may carry a null cause.
     */
    void onLoadingFailed(String imageUri, View view, FailReason failReason);

    void onLoadingComplete(String imageUri, View view, Bitmap bitmap);

    void onLoadingCancelled(String imageUri, View view);
}
