/*
 * Subclasses the IM kit's conversation list adapter and changes no behaviour; the constructor only
 * passes the Context to the parent.
 */
package com.galnotix.xyapp.bean;

import android.content.Context;

import io.rong.imkit.widget.adapter.ConversationListAdapter;

/**
 * 消息页会话列表适配器 (CustomConversationListFragment 使用).
 */
public class MyMessageListAdapter extends ConversationListAdapter {

    public MyMessageListAdapter(Context context) {
        super(context);
    }
}
