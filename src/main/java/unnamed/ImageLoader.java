/*
 * Loads images with Glide, either directly into an ImageView or as a Bitmap reported through
 * ImageLoadListener. It is held as a lazily created singleton.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galnotix.xyapp.base.Baseapplicton;

/**
 * 图片加载 (Glide)
 */
public class ImageLoader {

    private static ImageLoader instance;

    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    public void loadImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 只加载成 Bitmap (如保存到相册)
     */
    public void loadImage(final String url, final ImageLoadListener listener) {
        // Started is reported synchronously, before the request is issued.
        listener.onLoadingStarted(url, null);
        // Uses the application context, so the request is not tied to any screen's lifecycle.
        Glide.with(Baseapplicton.getContext()).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                listener.onLoadingComplete(url, null, resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // Glide's failure callback supplies no exception here, so the reason has a null
                // cause.
                listener.onLoadingFailed(url, null, new FailReason(null));
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                // Glide calls this when the target is cleared, and it can come after a completed
                // load; listeners see it as cancelled.
                listener.onLoadingCancelled(url, null);
            }
        });
    }
}
