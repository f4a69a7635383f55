// Stand-in for RongCloud IMKit's ConversationListFragment (the SDK is not served): the conversations
// of the in-process store (RongIMClient stand-in), latest first, refreshed on every change; a tap
// opens the conversation.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class ConversationListFragment extends UriFragment implements AdapterView.OnItemClickListener {

    private ConversationListAdapter adapter;
    private ListView listView;
    private final Runnable storeListener = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    public ConversationListAdapter onResolveAdapter(Context context) {
        return new ConversationListAdapter(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = requireActivity();
        FrameLayout root = new FrameLayout(context);
        listView = new ListView(context);
        listView.setTag("rc_list");
        TextView empty = new TextView(context);
        empty.setText("暂无会话");
        root.addView(listView);
        root.addView(empty);
        listView.setEmptyView(empty);
        adapter = onResolveAdapter(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        return root;
    }

    @Override
    public void initFragment(Uri uri) {
        refresh();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        UIConversation item = adapter.getItem(position);
        if (item != null) {
            RongIM.getInstance().startConversation(requireActivity(), item.getConversationType(),
                    item.getConversationTargetId(), item.getUIConversationTitle());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        RongIMClient.getInstance().addStoreListener(storeListener);
        refresh();
    }

    @Override
    public void onStop() {
        RongIMClient.getInstance().removeStoreListener(storeListener);
        super.onStop();
    }

    private void refresh() {
        if (adapter == null) {
            return;
        }
        List<UIConversation> rows = new ArrayList<>();
        for (Conversation conversation : RongIMClient.getInstance().getConversationList()) {
            rows.add(new UIConversation(conversation));
        }
        adapter.setConversations(rows);
    }
}
