/*
 * Plays a frame-by-frame animation. Each drawable resource in frames is set in turn as the
 * ImageView's background, one step every frameDuration ms, on a main-looper Handler. The
 * constructor posts an auto-start, so a listener set in the same main-thread pass still receives
 * onAnimationStart, and calling stop() before that post runs cancels it. nextFrame reschedules
 * itself while running is true: it wraps to frame 0 with onRepeat when loop is set, and otherwise
 * ends with onAnimationEnd. The posted runnables and the public methods share running, index and
 * stopped.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * 逐帧动画: 依次把 frames 里的图片设为 ImageView 的背景, 每帧 frameDuration 毫秒.
 * loop 为 true 时循环播放直到 stop(). 创建后在下一次主线程循环开始, 之前可以 setListener.
 */
public class RedPacketAnimator {

    public interface Callback {
        void onAnimationStart();

        void onAnimationEnd();

        void onRepeat();

        void onReset();
    }

    private final ImageView view;
    private final int[] frames;
    private final int frameDuration;
    private final boolean loop;
    /**
     * A main-looper handler means frame changes and listener callbacks run on the UI thread,
     * whichever thread built the animator.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Callback listener;
    private int index;
    private boolean running;
    /**
     * Only stop() sets this flag. It stops the constructor's deferred auto-start from running
     * after an early stop; start() does not clear it.
     */
    private boolean stopped;

    private final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            // Ends the self-posting chain once stop() has cleared running.
            if (!running) {
                return;
            }
            index++;
            // With 3 frames, index goes 1, then 2, and then 3 triggers either the wrap or the end.
            if (index >= frames.length) {
                if (!loop) {
                    running = false;
                    if (listener != null) {
                        listener.onAnimationEnd();
                    }
                    return;
                }
                // Looping restarts at frame 0, so onRepeat fires once per full pass.
                index = 0;
                if (listener != null) {
                    listener.onRepeat();
                }
            }
            view.setBackgroundResource(frames[index]);
            handler.postDelayed(this, frameDuration);
        }
    };

    public RedPacketAnimator(ImageView view, int[] frames, int frameDuration, boolean loop) {
        this.view = view;
        this.frames = frames;
        this.frameDuration = frameDuration;
        this.loop = loop;
        // Posting instead of starting at once lets the caller attach a listener before the first
        // frame and its onAnimationStart.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!stopped) {
                    start();
                }
            }
        });
    }

    public void setListener(Callback listener) {
        this.listener = listener;
    }

    /**
     * 从第一帧开始播放
     */
    public void start() {
        // With null or empty frames nothing is shown and no listener callback fires.
        if (frames == null || frames.length == 0) {
            return;
        }
        // Drops any pending tick, so calling start() while playing restarts from frame 0 instead
        // of running two chains at double speed.
        handler.removeCallbacks(nextFrame);
        running = true;
        index = 0;
        view.setBackgroundResource(frames[0]);
        if (listener != null) {
            listener.onAnimationStart();
        }
        handler.postDelayed(nextFrame, frameDuration);
    }

    /**
     * 停止并回到第一帧
     */
    public void stop() {
        handler.removeCallbacks(nextFrame);
        stopped = true;
        // onAnimationEnd fires only when a playing animation is cut short; onReset fires on every
        // stop that has a listener.
        boolean wasRunning = running;
        running = false;
        index = 0;
        if (frames != null && frames.length > 0) {
            view.setBackgroundResource(frames[0]);
        }
        if (listener != null) {
            if (wasRunning) {
                listener.onAnimationEnd();
            }
            listener.onReset();
        }
    }
}
