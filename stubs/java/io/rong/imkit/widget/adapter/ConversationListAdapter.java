// Stand-in for RongCloud IMKit's ConversationListAdapter (the SDK is not served): one plain row per
// conversation of the store (title, latest message, unread count).
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.model.UIConversation;

public class ConversationListAdapter extends BaseAdapter {

    private final Context context;
    private final List<UIConversation> conversations = new ArrayList<>();

    public ConversationListAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setConversations(List<UIConversation> list) {
        conversations.clear();
        conversations.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return conversations.size();
    }

    @Override
    public UIConversation getItem(int position) {
        return position >= 0 && position < conversations.size() ? conversations.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UIConversation conversation = getItem(position);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(24, 16, 24, 16);

        TextView title = new TextView(context);
        int unread = conversation.getUnReadMessageCount();
        title.setText(unread > 0 ? conversation.getUIConversationTitle() + " (" + unread + ")" : conversation.getUIConversationTitle());
        title.setTextColor(Color.BLACK);
        row.addView(title);

        TextView content = new TextView(context);
        content.setText(conversation.getConversationContent());
        content.setTextColor(Color.GRAY);
        content.setSingleLine(true);
        row.addView(content);
        return row;
    }
}
