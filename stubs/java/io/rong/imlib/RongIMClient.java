// Stand-in for RongCloud IMLib's RongIMClient (the SDK is not served). No IM server can be reached,
// so this keeps an in-process message store per user: the connected user, conversations and
// messages per target, unread counts. A message sent by the connected user is stored as sent and,
// in a private chat, handed to the addressee's store as received; messages from users of other
// devices come in through insertIncomingMessage. The system messages the app's server sends through
// the IM (谁看过我, 系统通知, 同城动态) wait on the IM side of the backend stand-in: while a user is
// connected, a background thread fetches them (at connect, then every second; GET <app.server>/im/notices,
// the server address the app's own requests use) and receives them here like any incoming message.
// Store listeners are told of every change on the main thread.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RongIMClient {

    public enum ErrorCode {
        UNKNOWN(-1, "unknown error"),
        NOT_CONNECTED(30001, "not connected"),
        PARAMETER_ERROR(33003, "parameter error");

        private final int code;
        private final String message;

        ErrorCode(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    private static RongIMClient instance;

    private String currentUserId;
    private int nextMessageId = 1;
    /** One user's conversations and messages. */
    private static class Store {
        final Map<String, Conversation> conversations = new LinkedHashMap<>();
        final Map<String, List<Message>> messages = new HashMap<>();
    }

    private final Map<String, Store> stores = new HashMap<>();
    private final Map<String, Class<? extends MessageContent>> messageTypes = new HashMap<>();
    private final List<Runnable> storeListeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Fetches the connected user's messages from the server while someone is connected. */
    private Thread receiver;

    private RongIMClient() {
        // the library's own message types, known without registration
        for (Class<? extends MessageContent> type : java.util.Arrays.asList(TextMessage.class, ImageMessage.class,
                FileMessage.class, LocationMessage.class, RichContentMessage.class)) {
            registerMessageType(type);
        }
    }

    public static synchronized RongIMClient getInstance() {
        if (instance == null) {
            instance = new RongIMClient();
        }
        return instance;
    }

    /** Connects the given user; the store is shared by every user of this process. */
    public static void connect(String userId, ConnectCallback callback) {
        RongIMClient client = getInstance();
        if (userId == null || userId.isEmpty()) {
            if (callback != null) callback.onError(ErrorCode.PARAMETER_ERROR);
            return;
        }
        synchronized (client) {
            client.currentUserId = userId;
            client.startReceiving();
        }
        if (callback != null) callback.onSuccess(userId);
        client.notifyStore();
    }

    /** Starts the receiving thread, or wakes it for the newly connected user. */
    private synchronized void startReceiving() {
        if (receiver == null && System.getProperty("app.server") != null) {
            receiver = new Thread(this::receiving, "rong-im-receive");
            receiver.setDaemon(true);
            receiver.start();
        } else if (receiver != null) {
            receiver.interrupt();
        }
    }

    private void receiving() {
        while (true) {
            String user;
            synchronized (this) {
                if (receiver != Thread.currentThread()) return;
                user = currentUserId;
            }
            fetch(user);
            try {
                Thread.sleep(1000);
            } catch (InterruptedException woken) {
                // a user connected or logged out
            }
        }
    }

    /** Takes the user's pending messages from the IM side of the server; an unreachable server is tried next round. */
    private void fetch(String user) {
        try {
            String server = System.getProperty("app.server").replaceAll("/+$", "");
            HttpURLConnection http = (HttpURLConnection) new URL(server + "/im/notices?userId="
                    + URLEncoder.encode(user, "UTF-8")).openConnection();
            http.setConnectTimeout(2000);
            http.setReadTimeout(5000);
            JSONArray list;
            try (InputStream in = http.getInputStream()) {
                list = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).optJSONArray("data");
            }
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject m = list.getJSONObject(i);
                String target = m.getString("targetId");
                MessageContent content = decode(m.getString("objectName"), m.getString("content").getBytes(StandardCharsets.UTF_8));
                if (content != null) receive(user, Conversation.ConversationType.SYSTEM, target, target, content);
            }
        } catch (IOException | JSONException | RuntimeException e) {
            // not reachable now
        }
    }

    public synchronized String getCurrentUserId() {
        return currentUserId;
    }

    public void logout() {
        synchronized (this) {
            currentUserId = null;
            if (receiver != null) receiver.interrupt();
            receiver = null;
        }
        notifyStore();
    }

    public void registerMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag != null) {
            synchronized (this) {
                messageTypes.put(tag.value(), type);
            }
        }
    }

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        sendMessage(Message.obtain(targetId, type, content), pushContent, pushData, callback);
    }

    public void sendMessage(Message message, String pushContent, String pushData,
                            IRongCallback.ISendMessageCallback callback) {
        String sender = getCurrentUserId();
        if (sender == null || message.getTargetId() == null || message.getConversationType() == null) {
            if (callback != null) {
                callback.onError(message, sender == null ? ErrorCode.NOT_CONNECTED : ErrorCode.PARAMETER_ERROR);
            }
            return;
        }
        message.setSenderUserId(sender);
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentTime(System.currentTimeMillis());
        message.setUId(UUID.randomUUID().toString());
        store(sender, message, false);
        if (message.getConversationType() == Conversation.ConversationType.PRIVATE && !sender.equals(message.getTargetId())) {
            Message received = Message.obtain(sender, message.getConversationType(), message.getContent());
            received.setSenderUserId(sender);
            received.setMessageDirection(Message.MessageDirection.RECEIVE);
            received.setSentTime(message.getSentTime());
            received.setUId(message.getUId());
            store(message.getTargetId(), received, true);
        }
        if (callback != null) {
            callback.onAttached(message);
            callback.onSuccess(message);
        }
    }

    /** Typing status is not kept: nobody else is on this store to see it. */
    public void sendTypingStatus(Conversation.ConversationType type, String targetId, String typingContentType) {
    }

    /** A message from another user arrives in the connected user's conversation with targetId. */
    public Message insertIncomingMessage(Conversation.ConversationType type, String targetId,
                                         String senderUserId, MessageContent content) {
        return receive(getCurrentUserId(), type, targetId, senderUserId, content);
    }

    private Message receive(String owner, Conversation.ConversationType type, String targetId,
                            String senderUserId, MessageContent content) {
        Message message = Message.obtain(targetId, type, content);
        message.setSenderUserId(senderUserId);
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        message.setSentTime(System.currentTimeMillis());
        message.setUId(UUID.randomUUID().toString());
        store(owner, message, true);
        return message;
    }

    /**
     * A message from another user given as its registered type name and its encoded payload, as
     * it would come over the wire; null if the type is not registered.
     */
    public Message insertIncomingMessage(Conversation.ConversationType type, String targetId,
                                         String senderUserId, String objectName, byte[] data) {
        MessageContent content = decode(objectName, data);
        return content == null ? null : insertIncomingMessage(type, targetId, senderUserId, content);
    }

    /** A payload of a registered type, decoded; null if the type is not registered. */
    private MessageContent decode(String objectName, byte[] data) {
        Class<? extends MessageContent> contentType;
        synchronized (this) {
            contentType = messageTypes.get(objectName);
        }
        if (contentType == null) {
            return null;
        }
        try {
            Constructor<? extends MessageContent> constructor = contentType.getConstructor(byte[].class);
            return constructor.newInstance((Object) data);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private void store(String owner, Message message, boolean incoming) {
        MessageTag tag = message.getContent() == null ? null : message.getContent().getClass().getAnnotation(MessageTag.class);
        int flag = tag == null ? MessageTag.ISCOUNTED : tag.flag();
        if (owner == null || (flag & MessageTag.ISPERSISTED) == 0) {
            return;
        }
        synchronized (this) {
            Store store = stores.get(owner);
            if (store == null) {
                store = new Store();
                stores.put(owner, store);
            }
            String key = key(message.getConversationType(), message.getTargetId());
            message.setMessageId(nextMessageId++);
            List<Message> list = store.messages.get(key);
            if (list == null) {
                list = new ArrayList<>();
                store.messages.put(key, list);
            }
            list.add(message);
            Conversation conversation = store.conversations.remove(key);
            if (conversation == null) {
                conversation = new Conversation(message.getConversationType(), message.getTargetId());
            }
            conversation.setLatestMessage(message);
            if (incoming && flag == MessageTag.ISCOUNTED) {
                conversation.setUnreadMessageCount(conversation.getUnreadMessageCount() + 1);
            }
            store.conversations.put(key, conversation);
        }
        notifyStore();
    }

    /** The connected user's store (empty when no one is connected). */
    private synchronized Store current() {
        Store store = currentUserId == null ? null : stores.get(currentUserId);
        return store == null ? new Store() : store;
    }

    /** All messages of one conversation, oldest first. */
    public synchronized List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        List<Message> list = current().messages.get(key(type, targetId));
        return list == null ? new ArrayList<Message>() : new ArrayList<>(list);
    }

    /** The latest count messages of one conversation, newest first. */
    public synchronized List<Message> getLatestMessages(Conversation.ConversationType type, String targetId, int count) {
        List<Message> list = getMessages(type, targetId);
        Collections.reverse(list);
        return list.size() > count ? new ArrayList<>(list.subList(0, count)) : list;
    }

    /** Conversations, latest activity first. */
    public synchronized List<Conversation> getConversationList() {
        List<Conversation> list = new ArrayList<>(current().conversations.values());
        Collections.reverse(list);
        return list;
    }

    public synchronized int getUnreadCount(Conversation.ConversationType type, String targetId) {
        Conversation conversation = current().conversations.get(key(type, targetId));
        return conversation == null ? 0 : conversation.getUnreadMessageCount();
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        boolean changed = false;
        synchronized (this) {
            Conversation conversation = current().conversations.get(key(type, targetId));
            if (conversation != null && conversation.getUnreadMessageCount() != 0) {
                conversation.setUnreadMessageCount(0);
                changed = true;
            }
        }
        if (changed) notifyStore();
    }

    public void setMessageExtra(int messageId, String extra, ResultCallback<Boolean> callback) {
        boolean found = false;
        synchronized (this) {
            for (List<Message> list : current().messages.values()) {
                for (Message message : list) {
                    if (message.getMessageId() == messageId) {
                        message.setExtra(extra);
                        found = true;
                    }
                }
            }
        }
        if (found) notifyStore();
        if (callback != null) callback.onSuccess(found);
    }

    public void addStoreListener(Runnable listener) {
        storeListeners.add(listener);
    }

    public void removeStoreListener(Runnable listener) {
        storeListeners.remove(listener);
    }

    private void notifyStore() {
        for (final Runnable listener : storeListeners) {
            mainHandler.post(listener);
        }
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getName() + "/" + targetId;
    }
}
