/*
 * Shows a dialog that asks for greeting text and passes what was typed to a listener.
 */
package unnamed;

import android.app.Activity;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

/**
 * 输入框弹窗
 */
public class InputDialogUtils {

    public interface InputListener {
        void onInputResult(String text);
    }

    /**
     * 弹出一个输入框, 点 "确定" 把输入的文字交给 listener
     */
    public static void showInputDialog(Activity activity, final InputListener listener) {
        final EditText editText = new EditText(activity);
        editText.setHint("请输入打招呼内容");
        // Cancel only closes the dialog. The listener fires only on confirm, and it may get empty
        // text because nothing is checked.
        new AlertDialog.Builder(activity)
                .setTitle("打招呼")
                .setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> listener.onInputResult(editText.getText().toString()))
                .show();
    }
}
