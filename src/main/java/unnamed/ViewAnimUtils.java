/*
 * Wraps ObjectAnimator and AnimatorSet for one-shot view effects: slides, fades, moves, scales,
 * click bounces, shakes and pulses. Each helper builds and starts its animator immediately and
 * returns nothing. The exception is startFrameAnimation, which returns a RedPacketAnimator that
 * begins on the next main-thread pass.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;

/**
 * 常用的 View 动画
 */
public class ViewAnimUtils {

    /**
     * 纵向平移 (translationY 从 fromY 到 toY)
     */
    public static void translate(View view, int duration, int fromY, int toY, Animator.AnimatorListener listener) {
        // The int ends are widened to float pixels. translationY is an offset from the laid-out
        // position, so 0 means the view's normal place.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", fromY, toY);
        animator.setDuration(duration);
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    /**
     * 透明度从 from 到 to
     */
    public static void animateAlpha(View view, int duration, int from, int to, Animator.AnimatorListener listener) {
        // The ends are ints, so only whole alphas can be passed, in practice 0 or 1.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", from, to);
        animator.setDuration(duration);
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    /**
     * 移到父布局里的 (x, y)
     */
    public static void animateTranslation(View view, int x, int y, int duration) {
        AnimatorSet set = new AnimatorSet();
        // Single-value animators run from the current x and y to the target. x and y are parent
        // coordinates that include translation, so the view ends at (x, y) whatever its layout
        // position.
        set.playTogether(ObjectAnimator.ofFloat(view, "x", x), ObjectAnimator.ofFloat(view, "y", y));
        set.setDuration(duration);
        set.start();
    }

    /**
     * 缩放从 from 到 to
     */
    public static void animateScale(View view, float from, float to, int duration) {
        AnimatorSet set = new AnimatorSet();
        // Both axes share from and to, which keeps the aspect ratio; scaling is around the view's
        // pivot, by default its centre.
        set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", from, to), ObjectAnimator.ofFloat(view, "scaleY", from, to));
        set.setDuration(duration);
        set.start();
    }

    /**
     * 淡出后隐藏
     */
    public static void hide(final View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        animator.setDuration(300);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The view is hidden at the end of the fade and its alpha restored to 1, so a
                // later setVisibility(VISIBLE) shows it opaque and not at alpha 0.
                view.setVisibility(View.GONE);
                view.setAlpha(1f);
            }
        });
        animator.start();
    }

    /**
     * 点击效果: 缩小后弹回
     */
    public static void playClickAnim(View view) {
        AnimatorSet set = new AnimatorSet();
        // Runs three keyframes over 200 ms: down to 90% and back, with both axes in step.
        set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.9f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.9f, 1f));
        set.setDuration(200);
        set.start();
    }

    /**
     * 左右抖动
     */
    public static void shake(View view) {
        // Runs six keyframes over 300 ms, about 60 ms per step, moving ±10 px and ending at 0 so
        // the view settles back in place.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", 0, -10, 10, -10, 10, 0);
        animator.setDuration(300);
        animator.start();
    }

    /**
     * 放大后缩回
     */
    public static void pulse(ImageView view) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.2f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.2f, 1f));
        // Grows to 120% and back over 300 ms.
        set.setDuration(300);
        set.start();
    }

    /**
     * 逐帧动画, 创建后即开始
     */
    public static RedPacketAnimator startFrameAnimation(ImageView view, int[] frames, int frameDuration, boolean loop) {
        // Returned so the caller can set a listener or stop it; the animator starts itself on the
        // next main-thread pass.
        return new RedPacketAnimator(view, frames, frameDuration, loop);
    }
}
