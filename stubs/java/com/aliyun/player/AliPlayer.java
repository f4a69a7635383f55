// Stand-in for Aliyun player's AliPlayer (the SDK is not served), over android.media.MediaPlayer:
// a URL source prepared asynchronously, started when prepared (auto-play or an earlier start()),
// with prepared / completion / error callbacks on the player's thread (the main thread).
package com.aliyun.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

public class AliPlayer implements IPlayer {

    private final Context context;
    private MediaPlayer mediaPlayer = new MediaPlayer();
    private PlayerConfig config = new PlayerConfig();
    private ScaleMode scaleMode = ScaleMode.SCALE_ASPECT_FIT;
    private boolean autoPlay;
    private boolean loop;
    private boolean hardwareDecoder;
    private boolean hasSource;
    private boolean prepared;
    private boolean startRequested;
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;

    AliPlayer(Context context) {
        this.context = context;
        attachListeners();
    }

    private void attachListeners() {
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                applyScaleMode();
                if (onPreparedListener != null) onPreparedListener.onPrepared();
                if (autoPlay || startRequested) {
                    startRequested = false;
                    mp.start();
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (onCompletionListener != null) onCompletionListener.onCompletion();
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                prepared = false;
                reportError(what, "media error " + what + "/" + extra);
                return true;
            }
        });
    }

    private void reportError(int code, String msg) {
        if (onErrorListener != null) onErrorListener.onError(new ErrorInfo(code, msg));
    }

    private void applyScaleMode() {
        try {
            mediaPlayer.setVideoScalingMode(scaleMode == ScaleMode.SCALE_ASPECT_FILL
                    ? MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
                    : MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
        } catch (RuntimeException ignored) {
            // only valid once a source is set
        }
    }

    public void setDataSource(UrlSource source) {
        prepared = false;
        startRequested = false;
        hasSource = false;
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(source.getUri());
            mediaPlayer.setLooping(loop);
            hasSource = true;
        } catch (Exception e) {
            reportError(-1, "cannot open " + source.getUri() + ": " + e.getMessage());
        }
    }

    public void prepare() {
        if (!hasSource) {
            return;
        }
        try {
            mediaPlayer.prepareAsync();
        } catch (RuntimeException e) {
            reportError(-1, "prepare failed: " + e.getMessage());
        }
    }

    public void start() {
        if (prepared) {
            mediaPlayer.start();
        } else {
            startRequested = true;
        }
    }

    public void seekTo(long position) {
        if (prepared) {
            mediaPlayer.seekTo((int) position);
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
        try {
            mediaPlayer.setLooping(loop);
        } catch (RuntimeException ignored) {
            // applied again with the next source
        }
    }

    /**
     * This is only stored, and MediaPlayer chooses its own decoder; the Aliyun player switches
     * between hardware and software decoding with it.
     */
    public void enableHardwareDecoder(boolean enable) {
        hardwareDecoder = enable;
    }

    public PlayerConfig getConfig() {
        return config;
    }

    /**
     * The config is only kept for getConfig, so options such as mClearFrameWhenStop have no effect
     * on playback here, unlike the Aliyun player, which applies them.
     */
    public void setConfig(PlayerConfig config) {
        this.config = config;
    }

    public void setScaleMode(ScaleMode scaleMode) {
        this.scaleMode = scaleMode;
        if (prepared) applyScaleMode();
    }

    public void setSurface(Surface surface) {
        mediaPlayer.setSurface(surface);
    }

    public void setDisplay(SurfaceHolder holder) {
        mediaPlayer.setDisplay(holder);
    }

    /** MediaPlayer redraws its surface by itself. */
    public void redraw() {
    }

    public void release() {
        prepared = false;
        hasSource = false;
        mediaPlayer.release();
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }
}
