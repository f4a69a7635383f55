/*
 * Plays one voice clip at a time through a single MediaPlayer held by a singleton, and counts down
 * a clip's length on a TextView once per second. play() always tears down the previous player
 * first, and stop, pause, completion and errors all end the countdown. The countdown Runnable and
 * its main-thread Handler are static, so only one countdown runs app-wide and a new one cancels
 * the last. Because play() cancels the countdown, call play() before startCountDown() or
 * startPlayAnim(), not after.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.bean.RecordingItem;

import java.io.IOException;

/**
 * 语音播放 (MediaPlayer 单例) 和播放时长的显示
 */
public class AudioPlayerUtils {

    public interface OnCompletionListener {
        void onCompletion(MediaPlayer mediaPlayer);
    }

    /**
     * Created lazily under the class lock and kept for the whole process.
     */
    private static AudioPlayerUtils instance;

    private MediaPlayer mediaPlayer;
    /**
     * Called after a clip ends; release() clears it when the page goes away.
     */
    private OnCompletionListener completionListener;

    public static synchronized AudioPlayerUtils getInstance() {
        if (instance == null) {
            instance = new AudioPlayerUtils();
        }
        return instance;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        this.completionListener = listener;
    }

    /**
     * 从头播放一条语音 (本地路径或网址), 正在播放的先停掉
     */
    public void play(RecordingItem item) {
        stop();
        // A fresh player is made for each clip, because reset and release in stop() leave the old
        // one unusable.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build());
        // Playback starts only when asynchronous preparation finishes, so play() returns before
        // any sound.
        mediaPlayer.setOnPreparedListener(MediaPlayer::start);
        mediaPlayer.setOnCompletionListener(mp -> {
            cancelCountDown();
            if (completionListener != null) {
                completionListener.onCompletion(mp);
            }
        });
        // Returning false leaves the error unhandled, so MediaPlayer then calls the completion
        // listener above, which also notifies completionListener.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            cancelCountDown();
            return false;
        });
        try {
            mediaPlayer.setDataSource(item.getFilePath());
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            // A bad path or URL, or a player in the wrong state, shows a toast and frees the
            // player at once.
            AppUtils2.showToast("语音播放失败");
            stop();
        }
    }

    public void pause() {
        cancelCountDown();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void stop() {
        cancelCountDown();
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * 停止播放并去掉完成回调 (页面销毁时)
     */
    public void release() {
        stop();
        completionListener = null;
    }

    /**
     * 秒数显示为 12" 或 1'05"
     */
    public static String formatDuration(int seconds) {
        if (seconds < 60) {
            return seconds + "\"";
        }
        // Example: 65 seconds gives 65 / 60 = 1 and 65 % 60 = 5, padded to 05, so the result is
        // 1'05".
        return seconds / 60 + "'" + String.format("%02d", seconds % 60) + "\"";
    }

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static Runnable countDown;

    /**
     * 播放时在 textView 上每秒倒数剩余时长, 停止/暂停/播完或开始新的倒数时结束
     */
    public static void startCountDown(final TextView textView, final int seconds) {
        startCountDown(textView, seconds, null);
    }

    private static void startCountDown(final TextView textView, final int seconds, final Runnable onEnd) {
        cancelCountDown();
        textView.setText(formatDuration(seconds));
        countDown = new Runnable() {
            int left = seconds;

            @Override
            public void run() {
                // Example with seconds = 3: the text starts at 3", then shows 2" and 1" one second
                // apart. At the third tick left reaches 0, the full 3" is restored and onEnd runs.
                left--;
                if (left <= 0) {
                    // Cleared before onEnd runs, so a later cancel finds nothing to remove.
                    countDown = null;
                    textView.setText(formatDuration(seconds));
                    if (onEnd != null) {
                        onEnd.run();
                    }
                    return;
                }
                textView.setText(formatDuration(left));
                handler.postDelayed(this, 1000);
            }
        };
        handler.postDelayed(countDown, 1000);
    }

    private static void cancelCountDown() {
        if (countDown != null) {
            handler.removeCallbacks(countDown);
            countDown = null;
        }
    }

    /**
     * 列表里的语音条: 换成暂停图标并倒数时长, 结束后恢复播放图标和总时长
     */
    public static void startPlayAnim(int playingPosition, View layout, final ImageView icon, TextView time, final int seconds) {
        icon.setImageResource(R.mipmap.zanting);
        // onEnd restores the play icon only when the countdown runs out. A cancel from stop or
        // pause removes the Runnable without running it.
        startCountDown(time, seconds, () -> icon.setImageResource(R.mipmap.bofangyinyue));
    }
}
