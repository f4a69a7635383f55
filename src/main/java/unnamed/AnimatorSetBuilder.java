/*
 * Collects view property animators and starts them together with an optional shared duration,
 * interpolator and listener. The animators' individual callbacks are folded into one start and one
 * end event. While started is true, add and the setters are ignored. The end of the last animator
 * clears that flag through the inner adapter, and cancel clears it too.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import java.util.ArrayList;

public class AnimatorSetBuilder {

    /**
     * -1 means unset; start applies the duration only when it is zero or more.
     */
    public long duration = -1;
    public ViewPropertyAnimatorListener listener;
    public Interpolator interpolator;

    public boolean started;

    public final ArrayList<ViewPropertyAnimatorCompat> animators = new ArrayList<>();

    /**
     * Attached to each animator only when a listener is set; the outer listener receives null for
     * the view.
     */
    public final ViewPropertyAnimatorListenerAdapter animatorListener = new ViewPropertyAnimatorListenerAdapter() {

        public boolean animationStarted = false;

        public int endedCount = 0;

        public void reset() {
            endedCount = 0;
            animationStarted = false;
            AnimatorSetBuilder.this.reset();
        }

        @Override
        public void onAnimationEnd(View view) {
            endedCount++;
            // With three animators the third end fires the outer end callback, then counters and
            // the builder's started flag are cleared so start can run the same animators again.
            if (endedCount == animators.size()) {
                if (listener != null) {
                    listener.onAnimationEnd(null);
                }
                reset();
            }
        }

        @Override
        public void onAnimationStart(View view) {
            // Only the first animator start is forwarded.
            if (animationStarted)
                return;
            animationStarted = true;
            if (listener != null)
                listener.onAnimationStart(null);
        }
    };

    public void cancel() {
        if (!started)
            return;

        for (ViewPropertyAnimatorCompat animator : animators) {
            animator.cancel();
        }
        started = false;
    }

    public void reset() {
        started = false;
    }

    public AnimatorSetBuilder add(ViewPropertyAnimatorCompat animator) {
        if (!started)
            animators.add(animator);
        return this;
    }

    public AnimatorSetBuilder playSequentially(ViewPropertyAnimatorCompat animator, ViewPropertyAnimatorCompat animator2) {
        animators.add(animator);
        // The second animator starts after the first one's duration as read now. Unlike add(), this
        // is not blocked while started.
        animator2.setStartDelay(animator.getDuration());
        animators.add(animator2);
        return this;
    }

    public AnimatorSetBuilder setDuration(long duration) {
        if (!started)
            this.duration = duration;
        return this;
    }

    public AnimatorSetBuilder setInterpolator(Interpolator interpolator) {
        if (!started)
            this.interpolator = interpolator;
        return this;
    }

    public AnimatorSetBuilder setListener(ViewPropertyAnimatorListener listener) {
        if (!started)
            this.listener = listener;
        return this;
    }

    public void start() {
        // A second start before the group ends is ignored.
        if (started)
            return;

        for (ViewPropertyAnimatorCompat a : animators) {
            if (duration >= 0)
                a.setDuration(duration);
            if (interpolator != null)
                a.setInterpolator(interpolator);
            if (listener != null)
                a.setListener(animatorListener);

            a.start();
        }
        // Set after every animator was started, which is what blocks further configuration.
        started = true;
    }
}
