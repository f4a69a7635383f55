// Stand-in for RongCloud IMLib's RongIMClient (the SDK is not served). No IM server can be reached,
// so this keeps an in-process message store per user: the connected user, conversations and
// messages per target, unread counts. A message sent by the connected user is stored as sent and,
// in a private chat, handed to the addressee's store as received; messages from users of other
// devices come in through insertIncomingMessage (a run or a test feeds them). Store listeners are
// told of every change on the main thread.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Constructor;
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

    /**
     * Created on first use, with no init call and no app key. The real client has to be
     * initialised with the app's key before it is used.
     */
    public static synchronized RongIMClient getInstance() {
        if (instance == null) {
            instance = new RongIMClient();
        }
        return instance;
    }

    /** Connects the given user; the store is shared by every user of this process. */
    public static void connect(String userId, ConnectCallback callback) {
        // The argument is taken as the user id and applied at once on the calling thread. The real
        // connect takes a token, asks the server which user it belongs to, and reports the result
        // later.
        RongIMClient client = getInstance();
        if (userId == null || userId.isEmpty()) {
            if (callback != null) callback.onError(ErrorCode.PARAMETER_ERROR);
            return;
        }
        synchronized (client) {
            client.currentUserId = userId;
        }
        if (callback != null) callback.onSuccess(userId);
        client.notifyStore();
    }

    public synchronized String getCurrentUserId() {
        return currentUserId;
    }

    /**
     * Only forgets the current user. No server connection is closed and every user's store stays
     * in memory, so connecting the same id again shows the same conversations. The real logout
     * disconnects from the server and stops push for this device.
     */
    public void logout() {
        synchronized (this) {
            currentUserId = null;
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
        // Both callbacks run at once on the calling thread, right after the message is stored
        // locally. The real client calls onSuccess only after the server has accepted the message.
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
        Message message = Message.obtain(targetId, type, content);
        message.setSenderUserId(senderUserId);
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        message.setSentTime(System.currentTimeMillis());
        message.setUId(UUID.randomUUID().toString());
        store(getCurrentUserId(), message, true);
        return message;
    }

    /**
     * A message from another user given as its registered type name and its encoded payload, as
     * it would come over the wire; null if the type is not registered.
     */
    public Message insertIncomingMessage(Conversation.ConversationType type, String targetId,
                                         String senderUserId, String objectName, byte[] data) {
        Class<? extends MessageContent> contentType;
        synchronized (this) {
            contentType = messageTypes.get(objectName);
        }
        if (contentType == null) {
            return null;
        }
        try {
            Constructor<? extends MessageContent> constructor = contentType.getConstructor(byte[].class);
            return insertIncomingMessage(type, targetId, senderUserId, constructor.newInstance((Object) data));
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

    /**
     * The callback always gets onSuccess, with false when no stored message has this id. The
     * callback is never given an error code here.
     */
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
