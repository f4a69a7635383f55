/*
 * Extends the RongIM message list adapter without changing it, only passing the context through.
 */
package unnamed;

import android.content.Context;

import io.rong.imkit.widget.adapter.MessageListAdapter;

/**
 * 聊天页消息列表适配器 (ConversationFragmentEx 使用).
 */
public class ConversationMessageAdapter extends MessageListAdapter {

    public ConversationMessageAdapter(Context context) {
        super(context);
    }
}
