// Stand-in for a TDialog-style dialog builder library (not served; the app calls it under these names).
// Own code written from the app's calls in DialogManager and its callers: an androidx DialogFragment,
// added to the FragmentManager given to the builder, that inflates the layout id, lets the
// OnBindListener fill it and reports clicks on the given ids to the OnClickListener.
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class BaseDialog extends DialogFragment {

    public FragmentManager fragmentManager;
    public int layoutId;
    public int gravity = Gravity.CENTER;
    public float dimAmount = 0.2f;
    public int width = WindowManager.LayoutParams.WRAP_CONTENT;
    public int animRes;
    public String dialogTag = "BaseDialog";
    public boolean cancelableOutside = true;
    public OnBindListener bindListener;
    public int[] clickIds;
    public OnClickListener clickListener;
    public DialogInterface.OnKeyListener keyListener;
    public DialogInterface.OnDismissListener dismissListener;

    public BaseDialog() {
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (layoutId == 0) {
            // rebuilt by the system without its builder: nothing to show
            dismissAllowingStateLoss();
            return null;
        }
        View view = inflater.inflate(layoutId, container, false);
        DialogViewHolder holder = new DialogViewHolder(view);
        if (bindListener != null) {
            bindListener.bindView(holder);
        }
        if (clickIds != null) {
            for (int id : clickIds) {
                View child = view.findViewById(id);
                if (child != null) {
                    child.setOnClickListener(v -> {
                        if (clickListener != null) {
                            clickListener.onClick(holder, v, BaseDialog.this);
                        }
                    });
                }
            }
        }
        if (animRes != 0) {
            view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), animRes));
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }
        getDialog().setCanceledOnTouchOutside(cancelableOutside);
        if (keyListener != null) {
            getDialog().setOnKeyListener(keyListener);
        }
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = gravity;
            params.width = width;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.dimAmount = dimAmount;
            window.setAttributes(params);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    /**
     * Adds the dialog to the builder's FragmentManager.
     */
    public void show() {
        fragmentManager.beginTransaction().add(this, dialogTag).commitAllowingStateLoss();
    }

    public static class DialogBuilder {

        public final BaseDialog dialog = new BaseDialog();

        public DialogBuilder(FragmentManager fragmentManager) {
            dialog.fragmentManager = fragmentManager;
        }

        public DialogBuilder setLayoutId(int layoutId) {
            dialog.layoutId = layoutId;
            return this;
        }

        public DialogBuilder setGravity(int gravity) {
            dialog.gravity = gravity;
            return this;
        }

        public DialogBuilder setDimAmount(float dimAmount) {
            dialog.dimAmount = dimAmount;
            return this;
        }

        /**
         * Width as a share of the screen width, e.g. 0.8f.
         */
        public DialogBuilder setScreenWidth(Context context, float ratio) {
            dialog.width = (int) (context.getResources().getDisplayMetrics().widthPixels * ratio);
            return this;
        }

        /**
         * An anim resource played on the content when it appears.
         */
        public DialogBuilder setAnimStyle(int animRes) {
            dialog.animRes = animRes;
            return this;
        }

        public DialogBuilder setTag(String tag) {
            dialog.dialogTag = tag;
            return this;
        }

        /**
         * Whether a touch outside the dialog closes it.
         */
        public DialogBuilder setCancelable(boolean cancelable) {
            dialog.cancelableOutside = cancelable;
            return this;
        }

        public DialogBuilder setBindListener(OnBindListener listener) {
            dialog.bindListener = listener;
            return this;
        }

        public DialogBuilder setClickIds(int... ids) {
            dialog.clickIds = ids;
            return this;
        }

        public DialogBuilder setClickListener(OnClickListener listener) {
            dialog.clickListener = listener;
            return this;
        }

        public DialogBuilder setKeyListener(DialogInterface.OnKeyListener listener) {
            dialog.keyListener = listener;
            return this;
        }

        public DialogBuilder setDismissListener(DialogInterface.OnDismissListener listener) {
            dialog.dismissListener = listener;
            return this;
        }

        public BaseDialog build() {
            return dialog;
        }
    }
}
