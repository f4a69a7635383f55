/*
 * Runs a group of child animations together on one matrix. addAnimation collects each child, and
 * unless a duration was set explicitly, it grows the set's duration and end time to cover the
 * latest-ending child. The setters record in a bit field which properties the caller set, and
 * prepare copies only those properties to every child before preparing it. animate prepares
 * lazily, drives every child on the same matrix and calls the listener when the combined started
 * or finished state changes.
 */
package unnamed;

import android.view.animation.Interpolator;

import com.amap.api.maps.model.animation.Animation;

import java.util.ArrayList;
import java.util.List;

public class AnimationSet extends AnimationBase {

    /**
     * Start time plus duration, set by setDuration and addAnimation; a later setStartTime does not
     * move it.
     */
    public long endTime;
    /**
     * Bits 0x01 to 0x20 mark properties set explicitly on the set; 0x40 and 0x80 mark that some
     * child changes the matrix or the bounds.
     */
    public int flags = 0;
    public ArrayList<AnimationBase> children;
    /**
     * A work matrix for this set only; clone gives each copy a new one.
     */
    public AffineMatrix scratch;

    /**
     * With shareInterpolator true, prepare initializes the set's interpolator and passes it to
     * every child.
     */
    public AnimationSet(boolean shareInterpolator) {
        children = new ArrayList<>();
        scratch = new AffineMatrix();

        setFlag(SET_FLAG_INTERPOLATOR_INITIALIZED, shareInterpolator);
        resetDuration();
    }

    public final void resetDuration() {
        cachedDuration = 0;
    }

    public final void setFlag(int mask, boolean value) {
        if (value) {
            flags |= mask;
        } else {
            flags &= ~mask;				// 除去该flags
        }
    }

    @Override
    public void setDuration(long duration) {
        // Once this bit is set, addAnimation no longer derives the duration from the children, and
        // prepare forces this duration onto each child.
        flags |= SET_FLAG_DURATION;
        super.setDuration(duration);
        endTime = startTime + this.duration;
    }

    @Override
    public void setStartTime(long startTime) {
        flags |= SET_FLAG_START_TIME;
        super.setStartTime(startTime);
    }

    @Override
    public void setFillBefore(boolean fillBefore) {
        flags |= SET_FLAG_FILL_BEFORE;
        super.setFillBefore(fillBefore);
    }

    @Override
    public void setFillAfter(boolean fillAfter) {
        flags |= SET_FLAG_FILL_AFTER;
        super.setFillAfter(fillAfter);
    }

    @Override
    public AnimationSet clone() throws CloneNotSupportedException {
        // super.clone copies the references, so the list and the matrix are replaced and each
        // child is cloned to keep the copy apart from the original.
        AnimationSet animationSet = (AnimationSet) super.clone();
        animationSet.scratch = new AffineMatrix();
        animationSet.children = new ArrayList<>();
        final int count = children.size();
        final ArrayList<AnimationBase> children = this.children;
        for (int i = 0; i < count; i++) {
            animationSet.children.add(children.get(i).clone());
        }
        return animationSet;
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        flags |= SET_FLAG_REPEAT_MODE;
        super.setRepeatMode(repeatMode);
    }

    public void addAnimation(Animation a) {
        children.add(a.glAnimation);

        // Both property bits are sticky: one child that changes the matrix or bounds is enough,
        // and adding children never clears the bits.
        boolean noMatrix = (flags & PROPERTY_MORPH_MATRIX_MASK) == 0;
        if (noMatrix && a.glAnimation.willChangeTransformationMatrix()) {
            flags |= PROPERTY_MORPH_MATRIX_MASK;
        }
        boolean noAlpha = (flags & PROPERTY_CHANGE_BOUNDS_MASK) == 0;
        if (noAlpha && a.glAnimation.willChangeBounds()) {
            flags |= PROPERTY_CHANGE_BOUNDS_MASK;
        }

        // Example with start 0: a first child with offset 100 and total 300 gives duration 400 and
        // endTime 400; a second with offset 0 and total 500 gives endTime max(400, 500) = 500 and
        // duration 500.
        if ((flags & SET_FLAG_DURATION) == SET_FLAG_DURATION) {
            endTime = this.startTime + duration;
        } else if (children.size() == 1) {
            this.duration = a.glAnimation.getStartOffset() + a.glAnimation.getTotalDuration();
            endTime = this.startTime + duration;
        } else {
            endTime = Math.max(endTime, this.startTime + a.glAnimation.getStartOffset() + a.glAnimation.getTotalDuration());
            duration = endTime - this.startTime;
        }
    }

    @Override
    public boolean willChangeTransformationMatrix() {
        return (flags & PROPERTY_MORPH_MATRIX_MASK) == PROPERTY_MORPH_MATRIX_MASK;
    }

    @Override
    public boolean willChangeBounds() {
        return (flags & PROPERTY_CHANGE_BOUNDS_MASK) == PROPERTY_CHANGE_BOUNDS_MASK;
    }

    @Override
    public void update(long time) {
        super.update(time);
        final int count = children.size();
        final ArrayList<AnimationBase> children = this.children;
        for (int i = 0; i < count; i++) {
            children.get(i).update(time);
        }
    }

    @Override
    public boolean animate(long currentTime, AffineMatrix t) {
        if (!prepared) {
            prepare();
        }
        boolean more = false;
        boolean started = false;
        boolean ended = true;

        final int count = children.size();
        final ArrayList<AnimationBase> children = this.children;
        final AffineMatrix temp = scratch;
        t.reset();

        // Children run from last to first and all write into t; the call comes before || more so
        // every child is animated even after one has returned true.
        for (int i = count - 1; i >= 0; i--) {
            final AnimationBase a = children.get(i);
            temp.reset();

            more = a.animateChild(currentTime,t,getTimeOffset()) || more;

            started = started || a.isStarted();
            // ended stays true only if every child has finished; an empty set counts as ended.
            ended = a.isFinished() && ended;
        }
        try {
            if (started && !this.started) {
                if (listener != null) {
                    listener.onAnimationStart();
                }
                this.started = true;
            }
            // Fires onAnimationEnd whenever the combined finished state differs from the stored
            // one, in either direction, then stores the new state.
            if (ended != this.finished) {
                if (listener != null) {
                    listener.onAnimationEnd();
                }
                this.finished = ended;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return more;
    }

    @Override
    public void prepare() {
        super.prepare();
        // The flags are read once here, so setters called on children below cannot change the
        // choice.
        final boolean setDuration = (flags & SET_FLAG_DURATION) == SET_FLAG_DURATION;
        final boolean setFillBefore = (flags & SET_FLAG_FILL_BEFORE) == SET_FLAG_FILL_BEFORE;
        final boolean setFillAfter = (flags & SET_FLAG_FILL_AFTER) == SET_FLAG_FILL_AFTER;
        final boolean setRepeatMode = (flags & SET_FLAG_REPEAT_MODE) == SET_FLAG_REPEAT_MODE;
        final boolean setInterpolator =
                (flags & SET_FLAG_INTERPOLATOR_INITIALIZED) == SET_FLAG_INTERPOLATOR_INITIALIZED;
        final boolean setStartTime = (flags & SET_FLAG_START_TIME) == SET_FLAG_START_TIME;
        if (setInterpolator) {
            initInterpolator();
        }

        final ArrayList<AnimationBase> children = this.children;
        final int count = children.size();

        long duration = this.duration;
        boolean fillBefore = this.fillBefore;
        boolean fillAfter = this.fillAfter;
        int repeatMode = this.repeatMode;
        Interpolator interpolator = this.interpolator;
        // The set's start time, which is added to each child's own offset: set start 1000 plus
        // child offset 200 gives a child start of 1200.
        long startOffset = this.startTime;

        for (int i = 0; i < count; i++) {
            AnimationBase a = children.get(i);
            if (setDuration) {
                a.setDuration(duration);
            }
            if (setFillBefore) {
                a.setFillBefore(fillBefore);
            }
            if (setFillAfter) {
                a.setFillAfter(fillAfter);
            }
            if (setRepeatMode) {
                a.setRepeatMode(repeatMode);
            }
            if (setInterpolator) {
                a.setInterpolator(interpolator);
            }
            if (setStartTime) {
                a.setStartTime(a.getStartOffset() + startOffset);
            }
            // Each child is prepared only after it has received the overrides, so its own prepare
            // sees them.
            a.prepare();
        }
    }

    @Override
    public void reset() {
        super.reset();
    }

    /**
     * Leaves the duration, endTime and property bits as they were.
     */
    public void clearAnimations() {
        children.clear();
    }

    /**
     * Returns the live list, so changes made through it change the set.
     */
    public List<AnimationBase> getAnimations() {
        return children;
    }

    @Override
    public long getTotalDuration() {
        // An explicit duration wins; otherwise the result is the longest child total with start
        // offsets ignored, and 0 when the set is empty.
        final boolean durationSet = (flags & SET_FLAG_DURATION) == SET_FLAG_DURATION;
        if (durationSet) {
            return duration;
        } else {
            long duration = 0;
            final ArrayList<AnimationBase> children = this.children;
            final int count = children.size();
            for (int i = 0; i < count; i++) {
                duration = Math.max(duration, children.get(i).getTotalDuration());
            }
            return duration;
        }
    }

    private static final int SET_FLAG_DURATION = 0x20;
    private static final int SET_FLAG_INTERPOLATOR_INITIALIZED = 0x10;
    private static final int SET_FLAG_REPEAT_MODE = 0x04;
    private static final int SET_FLAG_FILL_BEFORE = 0x01;
    private static final int SET_FLAG_FILL_AFTER = 0x02;
    private static final int SET_FLAG_START_TIME = 0x08;

    private static final int PROPERTY_MORPH_MATRIX_MASK = 0x40;
    private static final int PROPERTY_CHANGE_BOUNDS_MASK = 0x80;
}
