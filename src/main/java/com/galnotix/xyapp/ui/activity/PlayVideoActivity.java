/*
 * Plays one video from a URL passed in the Intent on a SurfaceView. A first-frame image and a
 * loading label show until the player reports it is prepared, and a replay overlay appears when
 * playback ends. initView reads the extras, then builds and starts the AliPlayer through
 * setupPlayer, while the SurfaceHolder callbacks attach the player's display once the surface
 * exists. The optional userId and content extras enable a button that opens another user's page
 * and set a caption. onDestroy releases the player, so configurePlayer must have run first.
 */
package com.galnotix.xyapp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.flyco.roundview.RoundTextView;
import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.BaseActivity;
import com.sunfusheng.GlideImageView;

import unnamed.AppUtils2;
import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observable;

public class PlayVideoActivity extends BaseActivity {

  @BindView(R.id.m_texture_iew)
  public SurfaceView mTextureIew;
  @BindView(R.id.iv_close)
  public ImageView ivClose;
  @BindView(R.id.tv_video_right)
  public RoundTextView tvVideoRight;

  @BindView(R.id.tv_loading)
  public TextView tvLoading;
  @BindView(R.id.tv_content_text)
  public TextView tvContent;
  @BindView(R.id.iv_video_first)
  public GlideImageView ivVideoFirst;//视频第一针
  @BindView(R.id.rl_replay_view)
  public RelativeLayout rlReplayView;

  public AliPlayer player;
  public String videoUrl;
  public SurfaceTexture surfaceTexture = null;
  public String userId;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @SuppressLint({ "AutoDispose", "HandlerLeak" })
  @Override
  public void initView() {
    videoUrl = getIntent().getStringExtra("videoUrl");
    AppUtils2.logFooter("url==>" + videoUrl);
    mTextureIew.setKeepScreenOn(true);
    // The first-frame view gets the video URL with a fixed query suffix appended; the view is
    // hidden once the player is prepared.
    ivVideoFirst.c(videoUrl + "?vframe/jpg/offset/1");

    // Without a userId extra, as when started through launch, the button that opens the other
    // user's page is hidden.
    if (getIntent().getStringExtra("userId") != null) {
      userId = getIntent().getStringExtra("userId");
    } else {
      tvVideoRight.setVisibility(View.GONE);
    }

    if (getIntent().getStringExtra("content") != null) {
      String content = getIntent().getStringExtra("content");
      tvContent.setText(content);
    }

    // Hides the loading label 800 ms after initView, whatever state the player is in;
    // handleMessage ignores the message code 10.
    new Handler() {
      @Override
      public void handleMessage(Message msg) {
        super.handleMessage(msg);
        tvLoading.setVisibility(View.GONE);
      }
    }.sendEmptyMessageDelayed(10, 800);
    // Observable.create with no scheduler runs subscribe on the subscribing thread, so the player
    // is built synchronously here on the UI thread.
    Observable.create(new ObservableOnSubscribe<Object>() {

      @Override
      public void subscribe(ObservableEmitter<Object> emitter) throws Throwable {
        setupPlayer(PlayVideoActivity.this);
      }
    }).subscribe();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_playvideo_layout;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The display is detached first, then the surface objects are released, and the player itself
    // is released last.
    player.setSurface(null);
    if (surface != null) {
      surface.release();
    }
    if (surfaceTexture != null) {
      surfaceTexture.release();
    }
    player.release();
  }

  public Surface surface = null;

  @Override
  public void onResume() {
    super.onResume();
    // Re-attaches and redraws only when both the player and a Surface exist; otherwise resuming
    // relies on the SurfaceHolder callbacks.
    if (player != null && surface != null) {
      player.setSurface(surface);
      player.redraw();
    }
  }

  @OnClick({R.id.iv_close, R.id.rl_replay_view, R.id.tv_video_right}) public void onViewClicked(
      View view) {
    switch (view.getId()) {
      case R.id.iv_close:
        onBackPressed();
        finish();
        break;

      // Hides the overlay shown on completion and restarts from position 0; this is needed because
      // looping is turned off in configurePlayer.
      case R.id.rl_replay_view://再播一次

        rlReplayView.setVisibility(View.GONE);
        player.seekTo(0);
        player.start();
        break;
      case R.id.tv_video_right:

        // Opens the other user's page only for a non-empty userId, passing it under the key
        // targeId; the activity closes in every case.
        if (!TextUtils.isEmpty(userId)) {
          ARouter.getInstance()
              .build("/ui/user/OtherInfoActivity")
              .withString("targeId", userId)
              .navigation();
        }
        finish();
        break;
    }
  }

  public static void setupPlayer(PlayVideoActivity activity) {
    activity.configurePlayer();
  }

  /**
   * Static accessor the SurfaceHolder callbacks use to reach the current player field.
   */
  public static AliPlayer getPlayer(PlayVideoActivity activity) {
    return activity.player;
  }

  public final void configurePlayer() {
    player = AliPlayerFactory.createAliPlayer(this);
    player.setOnErrorListener(new IPlayer.OnErrorListener() {
      @Override public void onError(ErrorInfo info) {
        AppUtils2.logFooter("player_eorr" + info.getMsg());
      }
    });
    // The display follows the SurfaceView: it is bound when the surface is created, redrawn on
    // size or format changes, and cleared when the surface is destroyed.
    mTextureIew.getHolder().addCallback(new SurfaceHolder.Callback() {
      @Override public void surfaceCreated(SurfaceHolder holder) {
        getPlayer(PlayVideoActivity.this).setDisplay(holder);
      }

      @Override public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        getPlayer(PlayVideoActivity.this).redraw();
      }

      @Override public void surfaceDestroyed(SurfaceHolder holder) {
        getPlayer(PlayVideoActivity.this).setDisplay(null);
      }
    });

    UrlSource urlSource = new UrlSource();
    urlSource.setUri(videoUrl);
    player.setDataSource(urlSource);
    player.enableHardwareDecoder(true);
    PlayerConfig playerConfig = player.getConfig();
    // Has the player clear the last frame when playback stops instead of leaving it on screen.
    playerConfig.mClearFrameWhenStop = true;
    player.setConfig(playerConfig);
    // With no looping, the completion listener fires once per play, which lets the replay overlay
    // appear.
    player.setLoop(false);
    player.setAutoPlay(true);
    player.prepare();
    player.start();
    player.setOnPreparedListener(new IPlayer.OnPreparedListener() {
      @Override public void onPrepared() {
        tvLoading.setVisibility(View.GONE);
        ivVideoFirst.setVisibility(View.GONE);
      }
    });
    player.setOnCompletionListener(new IPlayer.OnCompletionListener() {
      @Override public void onCompletion() {
        rlReplayView.setVisibility(View.VISIBLE);
      }
    });
  }

  /**
   * Only videoUrl is set, so the profile button is hidden and the caption keeps its layout text.
   */
  public static void launch(Context context, String url) {
    Intent intent = new Intent(context, PlayVideoActivity.class);
    intent.putExtra("videoUrl", url);
    context.startActivity(intent);
  }

  public static void launchWithInfo(BaseActivity activity, String url, String userId,
      String content) {
    Intent intent = new Intent(activity, PlayVideoActivity.class);
    intent.putExtra("videoUrl", url);
    intent.putExtra("userId", userId);
    intent.putExtra("content", content);
    activity.startActivity(intent);
  }
}
