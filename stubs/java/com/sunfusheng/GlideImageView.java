// Stand-in for com.sunfusheng:GlideImageView (not served). Own code written from the app's calls,
// under the names the app calls (c, d, g, e, j); the loading is handed on to Glide 4.11.
package com.sunfusheng;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class GlideImageView extends ImageView {

    public GlideImageView(Context context) {
        super(context);
    }

    public GlideImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GlideImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Loads an image url.
     */
    public void c(String url) {
        Glide.with(this).load(url).into(this);
    }

    /**
     * Loads an image url with a placeholder drawable.
     */
    public void d(String url, int placeholderResId) {
        Glide.with(this).load(url).placeholder(placeholderResId).error(placeholderResId).into(this);
    }

    /**
     * Loads an image url cropped to a circle (head images); the app calls it as g and as loadCircle.
     */
    public void g(String url) {
        loadCircle(url);
    }

    public void loadCircle(String url) {
        Glide.with(this).load(url).apply(RequestOptions.circleCropTransform()).into(this);
    }

    /**
     * Loads an image url with a placeholder drawable and rounded corners of radiusDp.
     */
    public void e(String url, int placeholderResId, int radiusDp) {
        RequestOptions options = new RequestOptions().placeholder(placeholderResId).error(placeholderResId);
        int radius = (int) (radiusDp * getResources().getDisplayMetrics().density + 0.5f);
        if (radius > 0) {
            options = options.transform(new CenterCrop(), new RoundedCorners(radius));
        }
        Glide.with(this).load(url).apply(options).into(this);
    }

    /**
     * Loads a drawable resource.
     */
    public void j(int resId) {
        Glide.with(this).load(resId).into(this);
    }
}
