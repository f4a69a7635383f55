/*
 * Conversation list whose row taps open app screens instead of the library's default.
 * onResolveAdapter creates MyMessageListAdapter and keeps the context, and onItemClick uses both.
 * When the global config popup flag is 1, every tap shows the service dialog. Otherwise system
 * conversations route by target id through ARouter or ChartActivity, private chats open
 * ChartActivity, and group rows do nothing.
 */
package com.galnotix.xyapp.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.galnotix.xyapp.base.BaseActivity;
import com.galnotix.xyapp.bean.Global;
import com.galnotix.xyapp.bean.MyMessageListAdapter;
import com.galnotix.xyapp.ui.activity.rongyun.ChartActivity;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.model.Conversation;

import unnamed.AppUtils2;
import unnamed.DialogManager;
import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.functions.Consumer;
import unnamed.RxBusManager;

public class CustomConversationListFragment extends ConversationListFragment {

    /**
     * Both fields are set only in onResolveAdapter and stay null until it runs.
     */
    public MyMessageListAdapter messageAdapter;
    public Context context;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // This check comes before any position handling, so with the flag set no row opens. The
        // context is cast to BaseActivity, so the host must be one.
        if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
            DialogManager.getInstance().showServiceWechatDialog((BaseActivity) context);
            return;
        }
        // A position of -1 only subscribes an empty consumer to RxBusManager, and no screen opens.
        if (position == -1) {
            RxBusManager.getInstance().subscribe(new Consumer<String>() {
                @Override
                public void accept(String s) throws Exception {
                }
            });
        } else {
            UIConversation item = messageAdapter.getItem(position);
            // A missing item is reported as a deleted user.
            if (item == null) {
                AppUtils2.showToast("该用户已被删除");
                return;
            }
            if (item.getConversationType() == Conversation.ConversationType.SYSTEM) {
                // System conversations are matched by exact target-id strings. The "who viewed me"
                // entry clears its unread status before opening its screen.
                if (item.getConversationTargetId().equals("谁看过我")) {
                    //更新消息未读数接口
                    RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.SYSTEM, item.getConversationTargetId(), null);
                    ARouter.getInstance().build("/ui/user/LookMeActivity").navigation();
                } else if (item.getConversationTargetId().equals("系统通知")) {
                    ARouter.getInstance().build("/ui/SystemMsgActivity")
                            .navigation();
                } else if (item.getConversationTargetId().equals("同城动态")) {
                    ARouter.getInstance().build("/ui/SameCityActivity")
                            .navigation();
                } else {
                    // Any other system conversation opens the chat with its target id used both as
                    // the id and as the title, with type "2".
                    ChartActivity.startConversation(context, item.getConversationTargetId(), item.getConversationTargetId(), "2", "");
                }
            } else {
                // Private conversations open chat type "0" titled with the conversation title,
                // while group conversations fall through and do nothing.
                if (item.getConversationType() != Conversation.ConversationType.GROUP) {
                    ChartActivity.startConversation(context, item.getConversationTargetId(), item.getUIConversationTitle(), "0", "");
                }
            }
        }
    }

    @Override
    public ConversationListAdapter onResolveAdapter(Context context) {
        // The context is stored here for onItemClick, which needs it to start screens and show
        // dialogs.
        messageAdapter = new MyMessageListAdapter(context);
        this.context = context;
        return messageAdapter;
    }
}
