/*
 * Handles portrait clicks in chat pages. Another user's avatar opens that user's profile through
 * ARouter. System conversations, pageType "2", a missing user and the current user's own avatar do
 * nothing. Message clicks are left to the default handling.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

/**
 * 会话页点击监听: 点对方头像打开对方主页; 系统会话(pageType "2")不处理.
 */
public class ConversationListener implements RongIM.ConversationClickListener {

    public String pageType;

    public ConversationListener(String pageType) {
        this.pageType = pageType;
    }

    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo user, String targetId) {
        // Every branch returns true, marking the portrait click as handled here.
        if ("2".equals(pageType) || conversationType == Conversation.ConversationType.SYSTEM || user == null) {
            return true;
        }
        // 自己的头像不跳转
        if (user.getUserId() == null || user.getUserId().equals(RongIMClient.getInstance().getCurrentUserId())) {
            return true;
        }
        // The extra key is spelled "targeId", and the profile screen must read that same key.
        ARouter.getInstance().build("/ui/user/OtherInfoActivity").withString("targeId", user.getUserId()).navigation();
        return true;
    }

    @Override
    public boolean onMessageClick(Context context, View view, Message message) {
        // Returning false leaves message clicks to the SDK's own handling.
        return false;
    }
}
