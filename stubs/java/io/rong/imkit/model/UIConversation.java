// Stand-in for RongCloud IMKit's UIConversation (the SDK is not served): a stored conversation as a
// conversation-list row shows it.
package io.rong.imkit.model;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class UIConversation {

    private final Conversation conversation;

    public UIConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    public Conversation.ConversationType getConversationType() {
        return conversation.getConversationType();
    }

    public String getConversationTargetId() {
        return conversation.getTargetId();
    }

    /** The user's name for a private chat when the user-info provider knows it, else the target id. */
    public String getUIConversationTitle() {
        if (conversation.getConversationType() == Conversation.ConversationType.PRIVATE) {
            UserInfo info = RongIM.getInstance().getUserInfo(conversation.getTargetId());
            if (info != null && info.getName() != null) {
                return info.getName();
            }
        }
        return conversation.getConversationTitle();
    }

    public int getUnReadMessageCount() {
        return conversation.getUnreadMessageCount();
    }

    public CharSequence getConversationContent() {
        return conversation.getLatestMessage() == null ? ""
                : RongIM.getInstance().getContentSummary(conversation.getLatestMessage().getContent());
    }

    public long getUIConversationTime() {
        return conversation.getSentTime();
    }
}
