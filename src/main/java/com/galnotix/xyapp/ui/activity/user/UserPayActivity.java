/*
 * Shows a paid-registration screen that plays background videos one after another and opens a pay
 * dialog for the registration price. initView registers for EventBus, reads the stored login, asks
 * the server for the price and writes it into the price label, then builds the AliPlayer. Each
 * finished video loads the next URL, wrapping back to the first. EventBus events feed the Handler.
 * A private chat message from a sender listed in userList posts message 10, which may start the
 * countdown animator and move payState from 1 to 2. Message 11 cancels the animator and puts
 * payState back to 1. A login result tagged 9 saves the new login and opens the main screen.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.BaseMvpActivity;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseModel;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.LoginBean;
import com.galnotix.xyapp.bean.MessageRefreshMsg;
import com.galnotix.xyapp.eventmessage.MessageEvent;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.rxjava3.core.Observable;
import unnamed.AccountPresenter;
import unnamed.AppUtils2;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import unnamed.ImageLoader;
import unnamed.SignUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.ResponseObserver;
import org.greenrobot.eventbus.EventBus;
import unnamed.SpUtils;
import io.reactivex.rxjava3.disposables.Disposable;
import unnamed.ValidateUtils;
import unnamed.RxBusManager;
import unnamed.AppUtils2;
import org.greenrobot.eventbus.Subscribe;
import unnamed.LoginView;
import unnamed.DialogManager;
import io.reactivex.rxjava3.functions.Consumer;
import unnamed.ApiClient;

/**
 * ARouter maps this path string to the activity, so other screens open it by path, the same way
 * onBackPressed opens the login-select screen.
 */
@Route(path = "/ui/user/UserPayActivity")
public class UserPayActivity extends BaseMvpActivity<AccountPresenter> implements LoginView {


    /**
     * Filled in by UserPayActivity_ViewBinding, which also sends clicks on this row to
     * onViewClicked.
     */
    @BindView(R.id.ll_register_pay)
    public LinearLayout llRegisterPay;
    @BindView(R.id.tv_register_pay_money)
    public TextView tvRegisterPayMoney;
    /**
     * The player draws here through the SurfaceHolder callback that initPlayer adds: the display
     * is attached on surfaceCreated and detached on surfaceDestroyed.
     */
    @BindView(R.id.m_texture_iew)
    public SurfaceView mTextureIew;
    /**
     * Loading overlay: onPrepared hides it, and onCompletion shows it again until the next video
     * is prepared.
     */
    @BindView(R.id.viewLoad)
    public View viewLoad;
    @BindView(R.id.iv)
    public ImageView iv;
    @BindView(R.id.tv_city)
    public TextView tv_city;


    /**
     * Amount handed to the pay dialog. This default stays until getPrice returns status 200, and
     * then the server value replaces it as a string.
     */
    public String registerMoney = "3300";
    public LoginBean loginBean;
    public String targetUserId;
    public String unreadTargetId;
    /**
     * Only touched by handler messages 10 and 11, and each of them checks for null first.
     */
    public AnimatorSet countdownAnimator = null;
    /**
     * 1 means idle and 2 means message 10 has started the countdown. Checking for 1 stops further
     * matching messages from restarting the animator, and message 11 sets it back to 1.
     */
    public int payState = 1;
    /**
     * Message 10 only reacts when the chat sender's id is in this list; while the list is null or
     * empty the message is ignored.
     */
    public List<BaseBean> userList;
    public AliPlayer player;


    /**
     * onDestroy releases this, and the surface below, only when it is non-null.
     */
    public SurfaceTexture surfaceTexture = null;
    /**
     * onResume reattaches this to the player, but only once both this surface and the player
     * exist.
     */
    public Surface surface = null;

    /**
     * Played in index order; after the last entry playback wraps back to index 0.
     */
    public String[] videoUrls = new String[]{
            "https://videos.example/071a67e639b7cae54596baf967baffb9.mp4",
            "https://videos.example/03EEB1BE-B17E-4E9D-80C5-6A591120378E",
            "https://videos.example/04b0346dc911b19754509861de5fadc8.mp4",
            "https://videos.example/058db304329a5cc370ea6c6c408442bf",
            "https://videos.example/07798AD4-FC33-490F-A10B-6379CDD20123",
            "https://videos.example/081acefbc8a64420f55655421f5c6700",
            "https://videos.example/0b4f950c366f68bc7d943ecf65250584",
            "https://videos.example/0c9b107598e0ada22ab347c3d1851d84",
            "https://videos.example/0e6f7b7f705012327f9e0c2fa70b5703",
            "https://videos.example/1219af61449eab99057e75a234a0f26e"};


    /**
     * Index of the URL now playing. It starts at 0 and onCompletion advances it.
     */
    public int videoIndex = 0;




    // 10: a private message arrived, 11: stop the animation, 100: request the user status
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The Handler is created with the looper of the thread that builds the activity, so
            // these cases run on the main thread, where starting and cancelling the animator is
            // allowed.
            switch (msg.what) {
                case 100:
                    requestUserStatus();
                    break;
                case 10:
                    // The loop does not break. If an id appears more than once, the payState check
                    // below still starts the animator only once.
                    if (userList != null && userList.size() > 0) {
                        for (int i = 0; i < userList.size(); i++) {
                            if (targetUserId.equals(userList.get(i).getId())) {
                                unreadTargetId = targetUserId;
                                // The unread count arrives later through the callback; the
                                // payState step below runs right away and does not wait for it.
                                RongIM.getInstance().getUnreadCount(Conversation.ConversationType.PRIVATE, unreadTargetId, new RongIMClient.ResultCallback<Integer>() {
                                    @Override
                                    public void onSuccess(Integer integer) {
                                        if (integer < 1) {

                                        }
                                    }

                                    @Override
                                    public void onError(RongIMClient.ErrorCode errorCode) {

                                    }
                                });
                                if (payState == 1) {

                                    if (countdownAnimator != null) {
                                        countdownAnimator.start();
                                    }

                                    payState = 2;
                                }
                            }
                        }
                    }

                    break;
                case 11:
                    // With no animator there is nothing to cancel, so payState keeps its current
                    // value.
                    if (countdownAnimator == null) {
                        return;
                    }
                    countdownAnimator.cancel();
                    payState = 1;
                    // Runs after the cancel and after payState returns to 1, so the next message
                    // 10 can start a fresh countdown.
                    resetCountdown();
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_pay;
    }


    @Override
    public void onBackPressed() {
        // Opens the login-select route first, then lets the default back handling finish this
        // activity.
        ARouter.getInstance().build("/ui/user/LoginselectActivity").navigation();
        super.onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the ll_register_pay click through
        // UserPayActivity_ViewBinding.
        ButterKnife.bind(this);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Detaches the player from its surface before the surface and texture are released, so the
        // player stops drawing into them, and only then releases the player itself.
        player.setSurface(null);

        if (surface != null) {
            surface.release();
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
        }
        player.release();
    }

    // 1002: refresh the own user info, 10086: a message list refresh
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event == null) {
            return;
        }

        // The event tag picks the action; tags other than 1002 and 10086 are ignored.
        switch (event.getTagid()) {

            case 1002:

                // Builds a signed request from the stored user id and token and asks the presenter
                // for the user's own info.
                BaseModel model = new BaseModel();
                model.setUserId(loginBean.getAppUser().getId());
                model.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
                model.setToken(loginBean.getAppUser().getToken());
                presenter.getMyInfo(model);

                break;
            case 10086:
                // For tag 10086 the payload is cast to MessageRefreshMsg; messages that are not
                // from private conversations stop here.
                MessageRefreshMsg refresg = (MessageRefreshMsg) event.getEventMsg();
                if (refresg.getMessage().getConversationType() != Conversation.ConversationType.PRIVATE) {
                    return;
                }
                targetUserId = refresg.getMessage().getTargetId();
                // The sender id is stored first and then handled in handler message 10, which
                // reads targetUserId.
                handler.sendEmptyMessage(10);
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Does nothing until both the player and the surface exist; after that it reattaches the
        // surface and redraws the current frame.
        if (player != null && surface != null) {
            player.setSurface(surface);
            player.redraw();
        }
    }

    @Override
    public void hideLoading() {

    }


    @SuppressLint("AutoDispose")
    @Override
    public void initView() {
        // Registers for EventBus so onMessageEvent receives MessageEvent posts on the main thread.
        EventBus.getDefault().register(this);
        loginBean = SpUtils.getLoginBean();
        presenter = new AccountPresenter();
        presenter.attachView(this);

        tv_city.setText("你所在【"+loginBean.getAppUser().getCity()+"】，已为你匹配到以下69位丽人");
        ImageLoader.getInstance().loadImage(UserPayActivity.this,iv,"http://images.example/resourceFile/shoufeimeinv.png");

        if (loginBean != null) {


            // The price request is signed with the user id. No observeOn is set here, so onNext
            // moves its UI work onto the main thread with runOnUiThread.
            ApiClient.getInstance().getApi().getPrice(SignUtils.sign(loginBean.getAppUser().getId()), loginBean.getAppUser().getId())
                    .subscribe(new ResponseObserver<BaseObjectBean<BaseBean>>() {
                        @Override
                        public void onNext(BaseObjectBean<BaseBean> bean) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (bean.getStatus() == 200) {
                                        registerMoney = bean.getData().getRegisterMoney() + "";
                                        // Values above 100 are shown divided by 100, so 3300 shows
                                        // as ￥ followed by 33. A value of 100 or less goes through
                                        // ValidateUtils.formatMoney instead, while registerMoney
                                        // keeps the raw number either way.
                                        if (bean.getData().getRegisterMoney() > 100) {
                                            tvRegisterPayMoney.setText("只需￥" + (bean.getData().getRegisterMoney() / 100));
                                        } else {
                                            tvRegisterPayMoney.setText("只需" + ValidateUtils.formatMoney(bean.getData().getRegisterMoney()));
                                        }
                                    }
                                }
                            });

                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                        }
                    });
            RxBusManager.getInstance().subscribe(new Consumer<String>() {
                @Override
                public void accept(String s) throws Exception {
                }
            });
        }
        initTimer();



        mTextureIew.setKeepScreenOn(true);
        // No scheduler is set, so subscribe runs initPlayer on the calling thread before initView
        // returns.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Throwable {
                initPlayer();
            }
        }).subscribe();

    }

    /**
     * Creates the player, attaches it to the SurfaceView holder and loads videoUrls[videoIndex]
     * with hardware decoding and frame clearing on stop. Only the first video is set up here;
     * every later video is loaded by the completion listener, which repeats the same source and
     * config steps.
     */
    public final void initPlayer() {
        //创建播放器
        player = AliPlayerFactory.createAliPlayer(this);

        player.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
        player.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                AppUtils2.logFooter("player_eorr" + errorInfo.getMsg());
            }
        });


        // Ties the player display to the surface lifecycle: attach on create, redraw on size
        // change, detach on destroy.
        mTextureIew.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                player.setDisplay(surfaceHolder);

            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
                player.redraw();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                player.setDisplay(null);
            }
        });

        UrlSource source = new UrlSource();
        // The first source uses the current videoIndex, which is 0 when the screen opens.
        source.setUri(videoUrls[videoIndex]);
        player.setDataSource(source);

        // 开启硬解
        player.enableHardwareDecoder(true);
        PlayerConfig mPlayerConfig = player.getConfig();
        mPlayerConfig.mClearFrameWhenStop = true;
        player.setConfig(mPlayerConfig);


        player.setLoop(false);
        // 当播放器处于等待或者停止状态时，prepare后自动开始播放
        player.setAutoPlay(true);
        // 准备异步接口
        player.prepare();
        // Autoplay is on, so prepare and start together begin playback without waiting for a
        // separate call.
        player.start();


        player.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                viewLoad.setVisibility(View.GONE);
            }
        });

        player.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {

                viewLoad.setVisibility(View.VISIBLE);

                // With 10 URLs, finishing index 9 makes the check 10 == 9 + 1 true, so the index
                // resets to 0; any other index just goes up by 1.
                if (videoUrls.length == videoIndex + 1) {
                    videoIndex = 0;
                } else {
                    videoIndex++;
                }
                String title = "" + videoIndex;

                // Each completion builds a new source and applies the decoder, config, loop and
                // autoplay settings again before calling prepare and start.
                UrlSource source = new UrlSource();
                source.setUri(videoUrls[videoIndex]);
                player.setDataSource(source);

                // 开启硬解
                player.enableHardwareDecoder(true);
                PlayerConfig mPlayerConfig = player.getConfig();
                mPlayerConfig.mClearFrameWhenStop = true;
                player.setConfig(mPlayerConfig);
                player.setLoop(false);
                // 当播放器处于等待或者停止状态时，prepare后自动开始播放
                player.setAutoPlay(true);
                player.prepare();
                player.start();
            }
        });
    }

    public final void initTimer() {


    }

    public final void resetCountdown() {


    }

    /**
     * Called from handler message 100. It does nothing without a stored login; otherwise it sends
     * the signed id and token, the app version and a fixed system code through
     * presenter.sendMessage.
     */
    public final void requestUserStatus() {
        if (loginBean == null)
            return;
        BaseModel model = new BaseModel();
        model.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
        model.setUserId(loginBean.getAppUser().getId());
        model.setToken(loginBean.getAppUser().getToken());
        model.setAppVersion(AppUtils2.getVersionName(UserPayActivity.this));
        model.setSysNum("5");
        presenter.sendMessage(model);
    }


    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> bean) {
        if (bean == null)
            return;
        // Only results tagged 9 are acted on.
        if (bean.getTag() == 9) {
            // Checks the stored login, not the new one; if it has no user, the screen shows a
            // toast and closes.
            if (loginBean == null || loginBean.getAppUser() == null) {
                showToast("请重新登录");
                finish();
                return;
            }
            loginBean = bean.getData();
            // The token comes from preferences under app_token, not from the response, and is set
            // before the login is saved.
            loginBean.getAppUser().setToken(SpUtils.get("app_token", "1").toString());
            SpUtils.saveLoginBean(loginBean);
            // Opens the main route and closes this screen once the new login is stored.
            ARouter.getInstance().build("/ui/MainActivity").navigation();
            finish();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> bean) {

    }

    @Override
    public void onStringResult(BaseObjectBean<String> bean) {

    }

    @Override
    public void onError(String error) {


    }

    @OnClick(R.id.ll_register_pay)
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_register_pay:
                // The pay dialog receives the current registerMoney plus fixed arguments, so it
                // shows the server price once getPrice has succeeded and the default before that.
                DialogManager.getInstance().showPayDialog(this, "8", "0", registerMoney + "",
                        "永久高端用户", "筛选优质用户", "0");
                break;
        }
    }
}
