// Stand-in for RongCloud IMKit's ImagePlugin (the SDK is not served): picks a picture from the device and sends it as an ImageMessage.
package io.rong.imkit.plugin;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;

public class ImagePlugin extends ContentPickPlugin {

    public ImagePlugin() {
        super("图片", "image/*", 0x5201);
    }

    @Override
    protected MessageContent messageFor(Uri picked) {
        return ImageMessage.obtain(picked);
    }
}
