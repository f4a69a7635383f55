// Part of the RongCloud IMKit stand-in (the SDK is not served): a plugin that picks content of one type
// from the device and sends it as a message.
package io.rong.imkit.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public abstract class ContentPickPlugin implements IPluginModule {

    private final String title;
    private final String mimeType;
    private final int requestCode;
    private ConversationFragment fragment;

    protected ContentPickPlugin(String title, String mimeType, int requestCode) {
        this.title = title;
        this.mimeType = mimeType;
        this.requestCode = requestCode;
    }

    /** The message that carries the picked content. */
    protected abstract MessageContent messageFor(Uri picked);

    @Override
    public String obtainTitle(Context context) {
        return title;
    }

    @Override
    public void onClick(ConversationFragment fragment) {
        this.fragment = fragment;
        fragment.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType(mimeType), requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != this.requestCode || resultCode != Activity.RESULT_OK || data == null
                || data.getData() == null || fragment == null) {
            return;
        }
        RongIM.getInstance().sendMessage(Message.obtain(fragment.getTargetId(), fragment.getConversationType(),
                messageFor(data.getData())), null, null, null);
    }
}
