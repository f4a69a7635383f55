package unnamed;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * 打招呼用语选择
 */
public class PickerUtils {

    public interface OnPickListener {
        void onPick(String value);
    }

    private static final String[] GREETINGS = {
            "你好！很高兴认识你，可以聊聊吗？",
            "你好！看了你的资料，想和你交个朋友。",
            "嗨！我们有共同的爱好，一起交流一下吧！",
            "你好！方便的话回复我一下哦。"
    };

    /**
     * 列出打招呼用语, 选中的一条交给 listener
     */
    public static void showPicker(Activity activity, final OnPickListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("选择打招呼用语")
                .setItems(GREETINGS, (dialog, which) -> listener.onPick(GREETINGS[which]))
                .setNegativeButton("取消", null)
                .show();
    }
}
