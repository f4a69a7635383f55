// Stand-in for RongCloud IMKit's ConversationFragment (the SDK is not served): one conversation of
// the in-process store (RongIMClient stand-in) as a list of rows, with a text input, a send button
// and the plugin buttons of the registered extension modules. The URI is
// rong://<package>/conversation/<type>?targetId=...
package io.rong.imkit.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.IExtensionModule;
import io.rong.imkit.R;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

public class ConversationFragment extends UriFragment {

    private Conversation.ConversationType conversationType;
    private String targetId;
    /** The user connected when the screen came up: only that user's unread messages are read here. */
    private String reader;
    private MessageListAdapter adapter;
    private ListView listView;
    private EditText input;
    private LinearLayout pluginBar;
    private final List<IPluginModule> plugins = new ArrayList<>();
    private final Runnable storeListener = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    public MessageListAdapter onResolveAdapter(Context context) {
        return new MessageListAdapter(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = requireActivity();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        listView = new ListView(context);
        listView.setTag("rc_list");
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout extension = new LinearLayout(context);
        extension.setId(R.id.rc_extension);
        extension.setOrientation(LinearLayout.VERTICAL);
        LinearLayout inputBar = new LinearLayout(context);
        inputBar.setOrientation(LinearLayout.HORIZONTAL);
        input = new EditText(context);
        input.setTag("rc_edit_text");
        inputBar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(context);
        send.setTag("rc_send_toggle");
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSendToggleClick(v, input.getText().toString());
            }
        });
        inputBar.addView(send);
        extension.addView(inputBar);
        pluginBar = new LinearLayout(context);
        pluginBar.setOrientation(LinearLayout.HORIZONTAL);
        extension.addView(pluginBar);
        root.addView(extension, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        adapter = onResolveAdapter(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SuppressWarnings({"unchecked", "rawtypes"})
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UIMessage message = adapter.getItem(position);
                if (message == null) return;
                RongIM.ConversationClickListener listener = RongIM.getConversationClickListener();
                if (listener != null && listener.onMessageClick(view.getContext(), view, message.getMessage())) {
                    return;
                }
                IContainerItemProvider.MessageProvider provider = adapter.getProvider(message);
                if (provider != null) {
                    provider.onItemClick(view, position, message.getContent(), message);
                }
            }
        });
        return root;
    }

    @Override
    public void initFragment(Uri uri) {
        if (uri != null) {
            conversationType = Conversation.ConversationType.valueOfName(uri.getLastPathSegment());
            targetId = uri.getQueryParameter("targetId");
        }
        plugins.clear();
        pluginBar.removeAllViews();
        if (conversationType != null) {
            for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
                List<IPluginModule> list = module.getPluginModules(conversationType);
                if (list != null) plugins.addAll(list);
            }
        }
        for (final IPluginModule plugin : plugins) {
            Button button = new Button(requireActivity());
            button.setText(plugin.obtainTitle(requireActivity()));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    plugin.onClick(ConversationFragment.this);
                }
            });
            pluginBar.addView(button);
        }
        refresh();
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    /** Sends the typed text through RongIM (so the app's send listener sees it) and clears the box. */
    public void onSendToggleClick(View v, String text) {
        if (TextUtils.isEmpty(text) || conversationType == null || targetId == null) {
            return;
        }
        RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, TextMessage.obtain(text)), null, null, null);
        input.setText("");
    }

    /** Tells the app's click listener that the portrait of the given user was clicked. */
    public boolean onUserPortraitClick(String userId) {
        RongIM.ConversationClickListener listener = RongIM.getConversationClickListener();
        if (listener == null) return false;
        UserInfo user = RongIM.getInstance().getUserInfo(userId);
        return listener.onUserPortraitClick(requireActivity(), conversationType, user == null ? new UserInfo(userId, null, null) : user, targetId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (IPluginModule plugin : plugins) {
            plugin.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        reader = RongIMClient.getInstance().getCurrentUserId();
        RongIMClient.getInstance().addStoreListener(storeListener);
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onStop() {
        RongIMClient.getInstance().removeStoreListener(storeListener);
        super.onStop();
    }

    private void refresh() {
        if (adapter == null || conversationType == null || targetId == null) {
            return;
        }
        if (isResumed() && reader != null && reader.equals(RongIMClient.getInstance().getCurrentUserId())) {
            RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId);
        }
        List<UIMessage> rows = new ArrayList<>();
        for (Message message : RongIMClient.getInstance().getMessages(conversationType, targetId)) {
            rows.add(new UIMessage(message));
        }
        adapter.setMessages(rows);
        listView.setSelection(rows.size() - 1);
    }
}
