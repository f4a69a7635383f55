/*
 * Builds a non-cancelable loading dialog that shows a message beside an image running a spin
 * animation, and stops that animation when the dialog is dismissed. Each call inflates a fresh
 * view and loads its own animation, and also stores that animation in the shared static field.
 */
package com.galnotix.xyapp.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnotix.xyapp.R;

public class MyProgressDialog {
	/**
	 * Static and replaced by each createDialog call. A dismiss cancels the animation of the
	 * dialog being dismissed.
	 */
	public static Animation loadingAnimation;

	/**
	 * Returns the animation from the most recent createDialog call, or null if none has been made.
	 */
	public static Animation getLoadingAnimation() {
		return loadingAnimation;
	}

	public static Dialog createDialog(Context context, String message) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflated with no parent, so the layout params are supplied later through setContentView.
		View v = inflater.inflate(R.layout.view_progress_dialog, null);// 得到加载view
		RelativeLayout layout = (RelativeLayout) v.findViewById(R.id.dialog_view);// 加载布局

		Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog
		ImageView imageView = (ImageView) v.findViewById(R.id.ivProgress);
		TextView text = (TextView) v.findViewById(R.id.tvProgress);
		// The listener below captures this local, so it cancels this dialog's own animation even
		// after a later call replaces the static field.
		final Animation animation = AnimationUtils.loadAnimation(context, R.anim.custom_progress_dialog);
		loadingAnimation = animation;
		// The animation starts on the image before the dialog is shown.
		imageView.startAnimation(animation);
		text.setText(message);
		loadingDialog.setCancelable(false);// 不可以用“返回键”取消
		loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局
		loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				animation.cancel();
			}
		});

		return loadingDialog;
	}
}
