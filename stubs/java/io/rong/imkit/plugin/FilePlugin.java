// Stand-in for RongCloud IMKit's FilePlugin (the SDK is not served): picks a file from the device and sends it as a FileMessage.
package io.rong.imkit.plugin;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;
import io.rong.message.FileMessage;

public class FilePlugin extends ContentPickPlugin {

    public FilePlugin() {
        super("文件", "*/*", 0x5203);
    }

    @Override
    protected MessageContent messageFor(Uri picked) {
        return FileMessage.obtain(picked);
    }
}
