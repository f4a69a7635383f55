// Stand-in for RongCloud IMKit's MessageListAdapter (the SDK is not served): the rows of a chat.
// Each row is built by the provider registered for its message type (RongIM.registerMessageTemplate),
// or is a plain text row with the message summary.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class MessageListAdapter extends BaseAdapter {

    private final Context context;
    private final List<UIMessage> messages = new ArrayList<>();

    public MessageListAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setMessages(List<UIMessage> list) {
        messages.clear();
        messages.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public UIMessage getItem(int position) {
        return position >= 0 && position < messages.size() ? messages.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        UIMessage message = getItem(position);
        return message == null ? -1 : message.getMessageId();
    }

    /** The row provider of a message, or null for the plain row. */
    public IContainerItemProvider.MessageProvider<?> getProvider(UIMessage message) {
        return message.getContent() == null ? null : RongIM.getInstance().getMessageTemplate(message.getContent().getClass());
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public View getView(int position, View convertView, ViewGroup parent) {
        UIMessage message = getItem(position);
        boolean sent = message.getMessageDirection() == Message.MessageDirection.SEND;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setGravity(sent ? Gravity.END : Gravity.START);
        row.setPadding(16, 8, 16, 8);

        TextView sender = new TextView(context);
        UserInfo info = message.getSenderUserId() == null ? null : RongIM.getInstance().getUserInfo(message.getSenderUserId());
        sender.setText(sent ? "我" : (info != null && info.getName() != null ? info.getName() : message.getSenderUserId()));
        sender.setTextColor(Color.GRAY);
        row.addView(sender);

        IContainerItemProvider.MessageProvider provider = getProvider(message);
        View content;
        if (provider != null) {
            content = provider.newView(context, row);
            provider.bindView(content, position, message.getContent(), message);
        } else {
            TextView text = new TextView(context);
            text.setText(RongIM.getInstance().getContentSummary(message.getContent()));
            content = text;
        }
        row.addView(content);
        return row;
    }
}
