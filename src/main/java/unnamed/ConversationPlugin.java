/*
 * Adds a gift button to the chat input bar. A click stores the chat target in shared static state,
 * then opens the gift screen.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.galnotix.xyapp.ui.activity.money.GIftActivity;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.plugin.IPluginModule;

/**
 * 聊天输入栏的"礼物"按钮: 记下送礼对象, 打开礼物商城.
 */
public class ConversationPlugin implements IPluginModule {

    public String conversationId;

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    @Override
    public String obtainTitle(Context context) {
        return "礼物";
    }

    @Override
    public void onClick(ConversationFragment fragment) {
        // Stored before the screen opens, so setConversationId must be called first; otherwise
        // null is stored.
        AppConstants.currentTargetId = conversationId;
        fragment.startActivity(new Intent(fragment.requireActivity(), GIftActivity.class));
    }

    /**
     * Left empty, as the gift screen is started without a request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
