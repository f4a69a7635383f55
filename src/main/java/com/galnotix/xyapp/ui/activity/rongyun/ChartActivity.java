package com.galnotix.xyapp.ui.activity.rongyun;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.BaseActivity;
import com.galnotix.xyapp.base.BaseMvpActivity;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseModel;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.DynamicBean;
import com.galnotix.xyapp.bean.LoginBean;
import com.galnotix.xyapp.bean.RecordingItem;
import com.galnotix.xyapp.ui.activity.BigImageActivity;
import com.galnotix.xyapp.ui.activity.user.AuthenticationActivity;
import com.galnotix.xyapp.view.AttachButton;
import com.sunfusheng.GlideImageView;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.ReadReceiptMessage;
import io.rong.message.RichContentMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.AccountPresenter;
import unnamed.AppUtils2;
import unnamed.AppConstants;
import unnamed.AppUtils2;
import unnamed.AudioPlayerUtils;
import unnamed.BaseDialog;
import unnamed.ChatExtensionModule;
import unnamed.ConversationListener;
import unnamed.DateUtils;
import io.reactivex.rxjava3.disposables.Disposable;
import unnamed.DialogManager;
import unnamed.DialogViewHolder;
import unnamed.LoginView;
import unnamed.OnClickListener;
import unnamed.RedPacketAnimator;
import unnamed.ResponseObserver;
import io.reactivex.rxjava3.functions.Consumer;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.RxBusManager;
import unnamed.SignUtils;
import unnamed.SpUtils;
import unnamed.UserManager;
import unnamed.ViewAnimUtils;
import unnamed.ApiClient;

/**
 * Serves as the LoginView for its AccountPresenter, so every presenter reply arrives in
 * onLoginResult or one of the empty sibling callbacks. The presenter is only usable after initView
 * assigns and attaches it.
 */
public class ChartActivity extends BaseMvpActivity<AccountPresenter> implements LoginView {

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.iv_top_right_icon)
    public ImageView ivTopRightIcon;
    @BindView(R.id.iv_header_view)
    public GlideImageView ivHeaderView;
    @BindView(R.id.tv_card_mytype)
    public TextView tvCardMytype;
    @BindView(R.id.tv_card_liketype)
    public TextView tvCardLiketype;
    @BindView(R.id.tv_card_makeskill)
    public TextView tvCardMakeskill;
    @BindView(R.id.tv_card_usertime)
    public TextView tvCardUsertime;
    @BindView(R.id.tv_card_adress)
    public TextView tvCardAdress;
    @BindView(R.id.tv_card_voice_time)
    public RoundTextView tvCardVoiceTime;
    @BindView(R.id.btn_yidong_layout)
    public AttachButton btnYidongLayout;
    @BindView(R.id.iv_jiesuo)
    public TextView tvJiesuo;
    @BindView(R.id.ll_chart_card_layout)
    public LinearLayout llChartCardLayout;
    @BindView(R.id.tv_baoming_card)
    public TextView tvBaomingCard;
    @BindView(R.id.v_chart_card_bg_v)
    public View vChartCardBgV;
    @BindView(R.id.ll_card_layout)
    public LinearLayout llCardLayout;
    @BindView(R.id.tv_chart_card_creattime)
    public TextView tvChartCardCreattime;
    @BindView(R.id.tv_tis_c)
    public TextView tvTisC;
    @BindView(R.id.tv_card_tis)
    public TextView tvCardTis;
    @BindView(R.id.tv_hello_layout)
    public TextView tvHelloLayout;

    /**
     * Comes from the "targetId" query parameter of the launching URI and identifies the other user
     * in every request, message and navigation on this screen.
     */
    public String targetId;
    /**
     * Holds the amount from a successful grabRedEnvelope reply as text, and showPriceDialog reads
     * it when handler message 3 runs.
     */
    public String price;
    public String chatTitle;
    /**
     * Set by frameViewData; the floating avatar button opens this image full size only while the
     * card is hidden and the value is non-empty.
     */
    public String headerImageUrl;//名片头像URL
    public LoginBean currentUser;
    /**
     * Taken from the card data in frameViewData. A non-null value makes a successful sign-up (tag
     * 60) show the red-packet dialog, and its id is the packet that openRedPacket grabs.
     */
    public LoginBean redPacketBean;//红包对象

    public RedPacketAnimator redPacketAnimator;
    public BaseDialog redPacketDialog;
    /**
     * Both lists start empty and are replaced only by non-null lists stored under the two SpUtils
     * keys, so showAuthDialog receives no null from this class.
     */
    public List<String> authDataOne;
    public List<String> authDataTwo;
    // 音频播放工具
    public AudioPlayerUtils audioPlayer;
    /**
     * 红包帧动画资源数组
     */
    public int[] frameArray = new int[]{
            R.mipmap.icon_open_red_packet1,
            R.mipmap.icon_open_red_packet2,
            R.mipmap.icon_open_red_packet3,
            R.mipmap.icon_open_red_packet4,
            R.mipmap.icon_open_red_packet5,
            R.mipmap.icon_open_red_packet6,
            R.mipmap.icon_open_red_packet7,
            R.mipmap.icon_open_red_packet7,
            R.mipmap.icon_open_red_packet8,
            R.mipmap.icon_open_red_packet9,
            R.mipmap.icon_open_red_packet4,
            R.mipmap.icon_open_red_packet10,
            R.mipmap.icon_open_red_packet11,
    };

    /**
     * Set when the open image in the red-packet dialog is first tapped; nothing here resets it, so
     * the opening animation starts at most once per screen instance.
     */
    public boolean redpepaperFlag = false;//是否点开了红包
    /**
     * Stays "2" unless the URI carries zhPageType. In this class "1" hides the unlock and greeting
     * views and skips card loading, and "3" delays the automatic greeting until a 405 reply.
     */
    public String pageType = "2";//页面类型来确定页面是谁跳转过来的
    /**
     * maleTip is shown when the current user's sex is not 2 and femaleTip when it is 2, both only
     * on someone else's card; enrolled replaces them on the user's own card.
     */
    public String maleTip = "极速报名，对方会在最短时间内收到你的消息哦！拒绝恶意胡乱报名，涉黄、赌、毒一旦被举报经核实平台会封号处理";
    public String femaleTip = "极速报名，前5名报名会获得金豆红包哦！拒绝恶意胡乱报名，涉黄、赌、毒一旦被举报经核实平台会封号处理";
    public String enrolled = "对方报名了你的名片，你们可以开始交友了，如对方有违规或极不符合报名需求，可向平台提交投诉，我们会尽快处理";
    /**
     * Reply status that gates sending: onSend drops messages while it is 406. Tag 12 and 13
     * successes reset it to 200, and a tag 49 success or a 406 reply under tag 12 sets it to 406.
     */
    public int status = 200;
    /**
     * While it is 1, every outgoing message passing through onSend also triggers a
     * sendFirstGreeting request. A 405 greeting reply sets it to 1 and successful unlock or
     * greeting replies set it to 2.
     */
    public int isetMyCardUnlock = 0;//是否主动打开聊天页面解锁   0默认  1点击头部动态解锁  2匹配或本人进入了直接解锁
    public String helloMessage = "";//招呼信息
    /**
     * Filled from the card in frameViewData. After a successful sign-up it is replaced by a full
     * opening line, either wrapped around the skill text or picked at random from arrageMsg when
     * empty.
     */
    public String makeFiendSkill = "";
    // 专门用来存储所有随机招呼文言
    public String[] arrageMsg = {
            "你好！我关注你好久了，可以相互了解一下么？",
            "你好！我很喜欢你这样性格的，能一起交流一下么？",
            "你好！你终于来了，等你好久了！",
            "你好！我对你很有好感，可以一起交流一下么？",
            "嘿！原来是你啊，还记得我么？",
            "哇！这么好看的不撩一下都不好意思啊！",
            "你好！找你好久了，看到回复一下哦？"};
    /**
     * Flips immediately when a hide or show starts, not when the animations end, so a touch during
     * a fade starts the opposite animation.
     */
    public boolean isShowCard = true; //名片头部是否显示

    /**
     * Handles three delayed UI jobs on the main thread: 13 keeps hiding the unlock button, 10
     * collapses the card header, and 3 shows the red-packet amount.
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Drops any message that arrives when the bound views are null, because each case
            // touches them.
            if (tvBaomingCard == null) return;
            switch (msg.what) {
                case 13: //隐藏解锁按钮
                    // Hides the button and checks again five seconds later, so the chain stops the
                    // first time the button is found not visible.
                    if (tvJiesuo.getVisibility() == View.VISIBLE) {
                        ViewAnimUtils.hide(tvJiesuo);
                        mHandler.sendEmptyMessageDelayed(13, 5000);
                    }
                    break;
                case 10: //头部名片收起
                    // Posted with a 4000 ms delay after the card has fully faded in in frameFirst,
                    // and after card info arrives under tag 59.
                    frameHide();
                    break;
                case 3: //红包金额弹框
                    // Sent from the grabRedEnvelope success path, which sets price first.
                    showPriceDialog();
                    break;
            }
        }
    };

    /**
     * 打开会话页面
     */
    public static void startConversation(Context context, String targetId, String title, String pageType, String helloMsg) {
        // pageType must be non-null, because it is dereferenced here before the argument check.
        if (!pageType.equals("4")) {
            pageType.equals("6");
        }
        // A null context or an empty targetId throws before any module is registered.
        if (context == null || TextUtils.isEmpty(targetId)) {
            throw new IllegalArgumentException();
        }
        // Registers the module before the conversation opens, so the chat UI is built with the
        // module that carries this pageType and targetId.
        registerExtensionModule(pageType, targetId);
        // Every target except the system-notification id, with any pageType other than "2", opens
        // through the URI so that initView receives zhPageType, hellomsg and title. For example,
        // pageType "2" with an ordinary user id opens a SYSTEM conversation instead.
        if (!"系统通知".equals(targetId) && !pageType.equals("2")) {
            Uri uri = Uri.parse("rong://" + context.getApplicationInfo().processName).buildUpon()
                    .appendPath("conversation")
                    .appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase(Locale.US))
                    .appendQueryParameter("targetId", targetId)
                    .appendQueryParameter("zhPageType", pageType)
                    .appendQueryParameter("hellomsg", helloMsg)
                    .appendQueryParameter("title", title)
                    .build();
            context.startActivity(new Intent("android.intent.action.VIEW", uri));
        } else {
            RongIM.getInstance().startConversation(context, Conversation.ConversationType.SYSTEM, targetId, title);
        }
    }

    /**
     * 用自定义扩展模块替换默认扩展模块
     */
    public static void registerExtensionModule(String pageType, String targetId) {
        // The system-notification conversation keeps whatever modules are already registered.
        if (!"系统通知".equals(targetId)) {
            List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
            IExtensionModule defaultModule = null;
            if (moduleList != null) {
                for (IExtensionModule module : moduleList) {
                    if (module instanceof DefaultExtensionModule) {
                        defaultModule = module;
                        break;
                    }
                }
                // Swaps only when the stock module is still present. Once it has been replaced,
                // later calls find no DefaultExtensionModule and leave the first
                // ChatExtensionModule, with its pageType and targetId, in place.
                if (defaultModule != null) {
                    RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                    ChatExtensionModule chatModule = new ChatExtensionModule();
                    chatModule.setConversationType(pageType);
                    chatModule.setConversationId(targetId);
                    RongExtensionManager.getInstance().registerExtensionModule(chatModule);
                }
            }
        }
    }

    /**
     * Builds one signed request and uses it for three presenter calls: the other user's info, the
     * chat check and the card info. Their replies come back through onLoginResult, where tag 59
     * fills the card header.
     */
    public final void loadCardInfo() {
        if (currentUser != null) {
            BaseModel baseModel = new BaseModel();
            baseModel.setTargetId(targetId);
            baseModel.setAppVersion(AppUtils2.getVersionName(this));
            baseModel.setMobile(2);
            baseModel.setCareId(targetId);
            // The signature covers the current user id followed by targetId, as in the other
            // per-target requests here.
            baseModel.setSign(SignUtils.sign(currentUser.getAppUser().getId() + targetId));
            baseModel.setToken(currentUser.getAppUser().getToken());
            baseModel.setUserId(currentUser.getAppUser().getId());
            baseModel.setOtherId(targetId);
            presenter.getOtherInfo(baseModel);
            presenter.checkChart(baseModel);
            presenter.getChartCardInfo(baseModel);
        } else {
            showToast("登录信息已失效,请重新登录");
            ARouter.getInstance().build("/ui/user/LoginselectActivity").navigation();
        }
    }


    @Override
    public void initView() {
        // getIntent().getData() must be non-null; startConversation's URI branch supplies
        // targetId, title, zhPageType and hellomsg.
        targetId = getIntent().getData().getQueryParameter("targetId");
        chatTitle = getIntent().getData().getQueryParameter("title");
        if (getIntent().getData().getQueryParameter("zhPageType") != null)
            pageType = getIntent().getData().getQueryParameter("zhPageType");
        if (getIntent().getData().getQueryParameter("hellomsg") != null)
            helloMessage = getIntent().getData().getQueryParameter("hellomsg");
        tvTopTitle.setText(chatTitle);
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        tvTopRight.setVisibility(View.GONE);
        // Creates and attaches the presenter before any request, so loadCardInfo below and the
        // later handlers can use it.
        presenter = new AccountPresenter();
        presenter.attachView(this);
        // Starts the message-13 chain that hides the unlock button after five seconds.
        mHandler.sendEmptyMessageDelayed(13, 5000); // 五秒后 解锁消息隐藏
        // Installs an app-wide conversation click listener built with this screen's pageType.
        RongIM.setConversationClickListener(new ConversationListener(pageType));
        currentUser = SpUtils.getLoginBean();
        // 记录当前会话对象
        AppConstants.currentTargetId = targetId;
        // Also publishes targetId in AppConstants.currentTargetId just above, as the conversation
        // currently open.
        authDataOne = new ArrayList<>();
        authDataTwo = new ArrayList<>();
        // Each list is read from preferences again when it is non-null, and an absent list keeps
        // the empty default.
        List<String> list1 = SpUtils.getList("xb_renzheng_data1", String.class);
        if (list1 != null) {
            authDataOne = SpUtils.getList("xb_renzheng_data1", String.class);
        }
        List<String> list2 = SpUtils.getList("xb_renzheng_data2", String.class);
        if (list2 != null) {
            authDataTwo = SpUtils.getList("xb_renzheng_data2", String.class);
        }
        // Every string event on the bus triggers this block, and the event value itself is
        // ignored. It sends the pending greeting, a typing status and a read receipt for the
        // newest message.
        RxBusManager.getInstance().subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Throwable {
                // The greeting goes out only when hellomsg is non-empty and pageType is not "3";
                // for "3" it is sent from the 405 branch of onLoginResult instead.
                if (!TextUtils.isEmpty(helloMessage) && !pageType.equals("3")) {
                    //判断能否发送第一条消息
                    AppUtils2.logFooter("发送消息");
                    RxBusManager.getInstance().sendTextMessage(targetId, Conversation.ConversationType.PRIVATE, helloMessage);
                }
                //将对方正在输入状态告知对方,最后一个参数表明正在输入的是文本消息
                RongIMClient.getInstance().sendTypingStatus(Conversation.ConversationType.PRIVATE, targetId, "TextMessage");
                // 对方消息设置已读
                RongIM.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, targetId, 1,
                        new RongIMClient.ResultCallback<List<io.rong.imlib.model.Message>>() {
                            @Override
                            public void onSuccess(List<io.rong.imlib.model.Message> messages) {
                                // An empty or null history sends no receipt.
                                if (null != messages && messages.size() > 0) {
                                    ReadReceiptMessage readBack = ReadReceiptMessage.obtain(messages.get(0).getSentTime()); // 创建已读回执消息
                                    readBack.setMessageUId(messages.get(0).getUId());
                                    readBack.setType(ReadReceiptMessage.ReadReceiptType.setValue(1)); // 1已读
                                    RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, targetId, readBack, null, null,
                                            new IRongCallback.ISendMessageCallback() {
                                                @Override
                                                public void onAttached(io.rong.imlib.model.Message message) {
                                                }

                                                @Override
                                                public void onSuccess(io.rong.imlib.model.Message message) {
                                                    AppUtils2.logFooter("已读消息发送成功");
                                                }

                                                @Override
                                                public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                                                }
                                            });
                                }
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                            }
                        });
            }
        });
        // A match entry ("1") hides the unlock and greeting prompts and loads no card. Any other
        // pageType shows the profile icon and requests the card.
        if (pageType.equals("1")) {// 1 匹配进入
            tvJiesuo.setVisibility(View.GONE);
            tvHelloLayout.setVisibility(View.GONE);
        } else {
            //获取完整交友名片
            ivTopRightIcon.setVisibility(View.VISIBLE);
            loadCardInfo();
        }
        // The agreement dialog appears only until the user accepts it once.
        showAgreementDialog();// 是否同意交友协议
        registerSendMessageListener();
        // Follows the target as soon as the screen opens, whatever the pageType.
        UserManager.follow(targetId, null, true);
        // Returning false leaves the event to the view's own handling, so the @OnClick case for
        // this button runs after the toggle and sees the updated isShowCard. Tapping a shown card
        // therefore hides it and can open the big avatar in the same tap.
        btnYidongLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (isShowCard) {
                        frameHide();
                    } else {
                        frameFirst();
                    }
                }
                return false;
            }
        });
        // The player is shared through getInstance, and its completion listener resets this
        // screen's voice chip to the full duration and the play icon.
        audioPlayer = AudioPlayerUtils.getInstance();
        audioPlayer.setOnCompletionListener(new AudioPlayerUtils.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                isAudioPlay = false; // 播放暂停
                if (!TextUtils.isEmpty(voiceUrl)) {
                    tvCardVoiceTime.setText(AudioPlayerUtils.formatDuration(voiceTime));
                    Drawable drawable = ChartActivity.this.getResources().getDrawable(R.mipmap.bofang_card);
                    // setCompoundDrawables draws using the drawable's own bounds, so a 40x40 box
                    // is set first; the same step repeats wherever the icon changes.
                    drawable.setBounds(0, 0, 40, 40);
                    tvCardVoiceTime.setCompoundDrawables(drawable, null, null, null);
                }
            }
        });
    }

    /**
     * Records which screen set the app-wide send listener, so destroying an older chat screen does
     * not clear a listener a newer one installed.
     */
    private static ChartActivity sendListenerOwner;

    /**
     * The listener is global to RongIM, so every message sent while it is set passes through
     * onSend. It is removed when the screen that set it last is destroyed.
     */
    public final void registerSendMessageListener() {
        sendListenerOwner = this;
        RongIM.getInstance().setSendMessageListener(new RongIM.OnSendMessageListener() {
            // 发出去的消息
            @Override
            public io.rong.imlib.model.Message onSend(io.rong.imlib.model.Message message) {
                // In the 1 state, every message sent triggers another sendFirstGreeting request,
                // not only the first one.
                if (isetMyCardUnlock == 1) {  // 点击解锁
                    BaseModel baseModel = new BaseModel();
                    baseModel.setUserId(currentUser.getAppUser().getId());
                    baseModel.setAppVersion(AppUtils2.getVersionName(ChartActivity.this));
                    baseModel.setMobile(2);
                    baseModel.setToken(currentUser.getAppUser().getToken());
                    baseModel.setOtherId(targetId);
                    baseModel.setSign(SignUtils.sign(currentUser.getAppUser().getId() + targetId));
                    presenter.sendFirstGreeting(baseModel);
                }
                // While status is 406 the prompts are shown again and null is handed back in place
                // of the message.
                if (status == 406) {
                    tvHelloLayout.setVisibility(View.VISIBLE);
                    tvJiesuo.setVisibility(View.VISIBLE);
                    message = null;
                }
                return message;
            }

            @Override
            public boolean onSent(io.rong.imlib.model.Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
                // Reports the sent result as unhandled by returning false.
                return false;
            }
        });
    }

    /**
     * Hides the greeting prompt at once, then builds the gift message only when a bus event
     * arrives, reading AppConstants.giftName and giftImageUrl at that moment.
     */
    public final void sendGiftMessage(String targetId) {
        tvHelloLayout.setVisibility(View.GONE);
        RxBusManager.getInstance().subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                //自定义图文模式
                RichContentMessage myMessage = RichContentMessage.obtain(AppConstants.giftName + "x1", AppConstants.giftName, AppConstants.giftImageUrl);
                //消息体，将自定义模式和消息类型放入同一个对象
                io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(targetId, Conversation.ConversationType.PRIVATE, myMessage);
                //发送自定义消息模式,在通知栏中显示
                RongIM.getInstance().sendMessage(message, "礼物消息", "您在相约APP收到可礼物快去查看哦", new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(io.rong.imlib.model.Message message) {
                    }

                    @Override
                    public void onSuccess(io.rong.imlib.model.Message message) {
                        AppUtils2.logFooter("send success");
                        // Clears the gift globals only after a successful send, so a failed send
                        // leaves them set.
                        AppConstants.giftName = "";
                        AppConstants.giftImageUrl = "";
                    }

                    @Override
                    public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode e) {
                    }
                });
            }
        });
    }

    // 悬浮按钮的初始坐标
    public int buttonX = 0;
    /**
     * Saved on the first hide while buttonX is still 0, so frameFirst can move the avatar button
     * back to its original spot.
     */
    public int buttonY = 0;

    /**
     * 隐藏名片
     */
    public final void frameHide() {
        // Hiding an already hidden card does nothing.
        if (!isShowCard) return;
        // A button whose left edge really is 0 is measured again on every hide.
        if (buttonX == 0) {
            buttonX = btnYidongLayout.getLeft();
            buttonY = btnYidongLayout.getTop();
        }
        // Fades the four card views from 1 to 0 over 1200 ms. Only the last fade has a listener,
        // and when it ends the button moves to 0,0 and shrinks to 0.6 over 1000 ms.
        ViewAnimUtils.animateAlpha(llCardLayout, 1200, 1, 0, null);
        ViewAnimUtils.animateAlpha(vChartCardBgV, 1200, 1, 0, null);
        ViewAnimUtils.animateAlpha(tvBaomingCard, 1200, 1, 0, null);
        ViewAnimUtils.animateAlpha(tvChartCardCreattime, 1200, 1, 0, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                ViewAnimUtils.animateTranslation(btnYidongLayout, 0, 0, 1000);
                ViewAnimUtils.animateScale(btnYidongLayout, 1.0f, 0.6f, 1000);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        isShowCard = false;
    }


    /**
     * 时间动画效果弹出名片
     */
    public final void frameFirst() {
        // Showing an already shown card does nothing.
        if (isShowCard) return;
        // Fades the card back in over 800 ms. When the fade ends the button returns to
        // buttonX/buttonY at full scale over 400 ms, and message 10 is posted to collapse the card
        // again 4000 ms later.
        ViewAnimUtils.animateAlpha(llCardLayout, 800, 0, 1, null);
        ViewAnimUtils.animateAlpha(vChartCardBgV, 800, 0, 1, null);
        ViewAnimUtils.animateAlpha(tvBaomingCard, 800, 0, 1, null);
        ViewAnimUtils.animateAlpha(tvChartCardCreattime, 800, 0, 1, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                mHandler.sendEmptyMessageDelayed(10, 4000); // 完全显示开始计时器
                ViewAnimUtils.animateTranslation(btnYidongLayout, buttonX, buttonY, 400);
                ViewAnimUtils.animateScale(btnYidongLayout, 0.6f, 1f, 400);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        isShowCard = true;
    }


    /**
     * 绑定名片数据
     *
     * @param bean
     * @param type 1 完成名片   2部分名片展示
     */
    public final void frameViewData(LoginBean bean, int type) {
        // A null bean, for example a missing enrollee on the user's own card, leaves the header as
        // it was.
        if (bean == null) return;
        makeFiendSkill = bean.getMakeFiendSkill();
        ivHeaderView.c(bean.getImg());
        // Each empty text field falls back to a fixed placeholder, so no label is ever left blank
        // by this method.
        tvCardMytype.setText(TextUtils.isEmpty(bean.getMyType()) ? "保密" : bean.getMyType());
        tvCardLiketype.setText(TextUtils.isEmpty(bean.getLikeType()) ? "保密" : bean.getLikeType());
        tvCardMakeskill.setText(TextUtils.isEmpty(bean.getMakeFiendSkill()) ? "联系我哦" : bean.getMakeFiendSkill());
        tvCardUsertime.setText(TextUtils.isEmpty(bean.getActivityTime()) ? "一整天" : bean.getActivityTime());
        tvCardAdress.setText(!TextUtils.isEmpty(bean.getSite()) ? bean.getSite() : "保密");
        // Only a full card (type 1) with a voice URL shows the voice chip. It starts playback at
        // once, sets the pause icon and stores voiceUrl and voiceTime for the tap and completion
        // handlers.
        if (!TextUtils.isEmpty(bean.getVoice()) && type == 1) {
            tvCardVoiceTime.setVisibility(View.VISIBLE);
            tvCardVoiceTime.setText("" + AudioPlayerUtils.formatDuration(bean.getVoiceTime()));
            voiceUrl = bean.getVoice();
            voiceTime = bean.getVoiceTime();
            RecordingItem mRecordingItem = new RecordingItem();
            mRecordingItem.setFilePath(voiceUrl);
            mRecordingItem.setLength(voiceTime);
            audioPlayer.play(mRecordingItem);
            isAudioPlay = true;
            Drawable drawable = ChartActivity.this.getResources().getDrawable(R.mipmap.zanting);
            drawable.setBounds(0, 0, 40, 40);
            tvCardVoiceTime.setCompoundDrawables(drawable, null, null, null);
            //启动播放动画
            AudioPlayerUtils.startCountDown(tvCardVoiceTime, voiceTime);
        }
        // Stores the red-packet entity and avatar URL even for partial cards.
        redPacketBean = bean.getRedPackets();// 红包实体
        headerImageUrl = bean.getImg();//获取头像
    }

    @SuppressLint("AutoDispose")
    public final void openRedPacket(String paketId) {
        // 拆红包
        BaseModel baseModel = new BaseModel();
        // This request is signed over the user id alone, without targetId.
        baseModel.setUserId(currentUser.getAppUser().getId());
        baseModel.setSign(SignUtils.sign(currentUser.getAppUser().getId()));
        baseModel.setAppVersion(AppUtils2.getVersionName(this));
        baseModel.setMobile(2);
        baseModel.setToken(currentUser.getAppUser().getToken());
        baseModel.setPacketId(paketId);
        // It runs on the background thread started in startRedPacketAnimation, so the reply's UI
        // work is posted through runOnUiThread.
        ApiClient.getInstance().getApi().grabRedEnvelope(baseModel)
                .subscribe(new ResponseObserver<BaseObjectBean<DynamicBean>>() {
                    @Override
                    public void onNext(final BaseObjectBean<DynamicBean> responseModel) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (null != responseModel) {
                                    if (responseModel.getStatus() == 200) {
                                        // The message is queued on the main thread while this
                                        // Runnable is still running there, so price is already set
                                        // when message 3 calls showPriceDialog.
                                        mHandler.sendEmptyMessage(3);
                                        price = responseModel.getData().getPrice() + "";
                                    } else if (responseModel.getStatus() == 408) {
                                        AppUtils2.showTwoButtonDialog(ChartActivity.this, "温馨提示",responseModel.getMsg() + "避免再次错过红包赶紧去认证吧!", "取消",
                                                "去认证",null, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        startActivity(new Intent(ChartActivity.this,AuthenticationActivity.class));
                                                    }
                                                });
                                    } else {
                                        DialogManager.getInstance().showTipDialog(ChartActivity.this, responseModel.getMsg(), "知道了");
                                    }
                                }
                                // Closes the red-packet dialog and stops the animation after any
                                // reply, including a null one.
                                dismissDialogs();
                            }
                        });

                    }

                    @Override
                    public void onComplete() {
                        dismissDialogs();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Any error is reported to the user as the packets being used up.
                        showToast("红包已发完了哦,下次记得早点来哦");
                        dismissDialogs();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    public final void showRedPacketDialog() {
        // The open image starts the frame animation only once, guarded by redpepaperFlag; the
        // close image just dismisses the dialog.
        redPacketDialog = DialogManager.getInstance().showRedpaperDialog(this, new OnClickListener() {
            @Override
            public void onClick(DialogViewHolder holder, View view, BaseDialog dialog) {
                switch (view.getId()) {
                    case R.id.iv_open_redpaper:
                        if (!redpepaperFlag) {
                            redpepaperFlag = true;
                            // 点开红包
                            startRedPacketAnimation((ImageView) view);
                        }
                        break;
                    case R.id.iv_redpaper_close:
                        dialog.dismiss();
                        break;
                }
            }
        }, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

            }
        });
    }

    /**
     * 解锁金豆弹框
     */
    public final void showUnlockDialog() {
        // Offers close, gold-bean unlock or a VIP route. The unlock button asks for confirmation
        // before calling openDiamondChart, whose reply is handled under tag 13.
        DialogManager.getInstance().showChatUnlockDialog(ChartActivity.this, new OnClickListener() {
            @Override
            public void onClick(DialogViewHolder holder, View view, BaseDialog dialog) {
                switch (view.getId()) {
                    case R.id.iv_dialog_close: //取消
                        dialog.dismiss();
                        break;
                    case R.id.btn_dia_open: //点击解锁按钮
                        prepareActivity();
                        AppUtils2.showTwoButtonDialog(prepareActivity(), "温馨提示", "您确认要使用金豆解锁么？", "取消", "确认", null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //点击了确定需要判断再次解锁了
                                BaseModel baseModel = new BaseModel();
                                baseModel.setAppVersion(AppUtils2.getVersionName(prepareActivity()));
                                baseModel.setUserId(currentUser.getAppUser().getId());
                                baseModel.setMobile(2);
                                baseModel.setOtherId(targetId);
                                baseModel.setSign(SignUtils.sign(currentUser.getAppUser().getId() + targetId));
                                baseModel.setToken(currentUser.getAppUser().getToken());
                                presenter.openDiamondChart(baseModel);
                            }
                        });
                        break;
                    case R.id.btn_open_vip: //开通会员按钮
                        ARouter.getInstance().build("/ui/user/VipInfoActivity").navigation();
                        break;
                }
            }
        });
    }

    public final void showPriceDialog() {
        DialogManager.getInstance().showBxgInfoDialog(this, price + "");
    }

    public final void showAuthDialog() {
        DialogManager.getInstance().showAuthTipDialog(this, authDataOne,
                authDataTwo);
    }

    /**
     * Returns this screen as a BaseActivity for the dialog helpers, which need the activity
     * itself.
     */
    public final BaseActivity prepareActivity() {
        return this;
    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> baseObjectBean) {
        // Ignores null replies and replies that arrive when the views are null.
        if (baseObjectBean != null && tvTopTitle != null) {
            // A 402 status, whatever the tag, clears all stored preferences, routes to login and
            // closes this screen.
            if (baseObjectBean.getStatus() == 402) {
                AppUtils2.showToast("token失效，请重新登录");
                SpUtils.clear();
                ARouter.getInstance().build("/ui/user/LoginselectActivity").navigation();
                ChartActivity.this.finish();
                return;
            }
            if (baseObjectBean.getStatus() == 200) {
                // With status 200: tag 12 and tag 13 unlock the chat, tag 49 sets status to 406,
                // tag 59 fills the card, and tag 60 completes sign-up.
                if (baseObjectBean.getTag() == 12) { //点击打招呼
                    status = baseObjectBean.getStatus();
                    tvHelloLayout.setVisibility(View.GONE);
                    tvJiesuo.setVisibility(View.GONE);
                    isetMyCardUnlock = 2;
                } else if (baseObjectBean.getTag() == 13) {
                    showToast("解锁成功!");
                    status = baseObjectBean.getStatus();
                    tvHelloLayout.setVisibility(View.GONE);
                    tvJiesuo.setVisibility(View.GONE);
                    isetMyCardUnlock = 2;
                } else if (baseObjectBean.getTag() == 49) {
                    //打招呼成功
                    isetMyCardUnlock = 2;
                    // After this, onSend drops messages and shows the prompts again until a later
                    // reply changes status.
                    status = 406;
                } else if (baseObjectBean.getTag() == 59) {
                    //进入聊天 获取名片头部信息
                    mHandler.sendEmptyMessageDelayed(10, 4000); // 完全显示开始计时器
                    if (baseObjectBean.getData() != null && baseObjectBean.getData().getCreateTime() != null) {
                        // createTime is a millisecond count in text and is divided by 1000 before
                        // formatting. For example, "1500" becomes 1, and text that is not a number
                        // throws NumberFormatException.
                        tvChartCardCreattime.setText(DateUtils.formatDate(Long.parseLong(baseObjectBean.getData().getCreateTime()) / 1000));
                    }
                    if (baseObjectBean.getData() == null) return;
                    // The card belongs to the current user, so the header shows the enrollee from
                    // getEnrollUserCode. A full card (isEnroll 1) also makes the card layout
                    // visible and plays the voice; otherwise only partial data without voice is
                    // bound.
                    if (currentUser.getAppUser().getId().equals(baseObjectBean.getData().getUserId())) {
                        //自己的名片 展示报名者信息
                        if (baseObjectBean.getData().getIsEnroll() == 1) { //完整名片显示时
                            llChartCardLayout.setVisibility(View.VISIBLE);
                            frameViewData(baseObjectBean.getData().getEnrollUserCode(), 1);
                        } else {
                            frameViewData(baseObjectBean.getData().getEnrollUserCode(), 2);
                        }
                        tvBaomingCard.setVisibility(View.GONE);
                        tvCardTis.setText(enrolled);
                    } else {
                        // Someone else's card is always bound in full and shown, and the sign-up
                        // button reflects whether the user has already enrolled.
                        frameViewData(baseObjectBean.getData(), 1);
                        llChartCardLayout.setVisibility(View.VISIBLE);
                        if (currentUser.getAppUser().getSex() == 2) {
                            tvCardTis.setText(femaleTip);
                        } else {
                            tvCardTis.setText(maleTip);
                        }
                        if (baseObjectBean.getData().getIsEnroll() == 1) {
                            tvBaomingCard.setText("已报名");
                            tvBaomingCard.setClickable(false);
                            tvBaomingCard.setBackgroundResource(R.mipmap.yibaoming_bg);
                        } else {
                            tvBaomingCard.setText("报名");
                        }
                    }
                } else if (baseObjectBean.getTag() == 60) {
                    // Marks sign-up done, sends an opening line built from the card's skill, and
                    // offers the red packet when the card carried one.
                    tvBaomingCard.setText("已报名");
                    tvBaomingCard.setClickable(false);
                    tvBaomingCard.setBackgroundResource(R.mipmap.yibaoming_bg);
                    showToast("报名成功");
                    if (TextUtils.isEmpty(makeFiendSkill)) {
                        // Math.random() is in [0,1), so the product is below 7 and the cast gives
                        // an index from 0 to 6. For example, 0.5 gives 3.5, which becomes 3.
                        int randomNum = (int) (Math.random() * 7.0 + 0.0);
                        makeFiendSkill = arrageMsg[randomNum];
                    } else {
                        makeFiendSkill = "你好！你比较喜欢" + makeFiendSkill + "吗？我们可以一起交流一下么？";
                    }
                    RxBusManager.getInstance().sendTextMessage(targetId, Conversation.ConversationType.PRIVATE, makeFiendSkill);
                    if (redPacketBean != null) {
                        showRedPacketDialog();
                    }
                }
            } else if (baseObjectBean.getTag() == 12) { //点击打招呼
                switch (baseObjectBean.getStatus()) {
                    case 405: //招呼打出去了对方没回
                        status = 405;
                        tvHelloLayout.setVisibility(View.GONE);
                        tvJiesuo.setVisibility(View.GONE);
                        isetMyCardUnlock = 1;
                        // For pageType "3" the stored greeting, skipped by the bus subscription in
                        // initView, is sent at this point.
                        if (pageType.equals("3"))
                            RxBusManager.getInstance().sendTextMessage(targetId, Conversation.ConversationType.PRIVATE, helloMessage);
                        break;
                    case 406: //打招呼成功
                        status = 406;
                        break;
                    default:
                        showToast(baseObjectBean.getMsg());
                        break;
                }
            } else if (baseObjectBean.getTag() == 13) { //开钻石接口
                // A 407 status on the unlock request offers a recharge screen; any other failure
                // is shown as a toast.
                if (baseObjectBean.getStatus() == 407) {
                    //需要充值
                    prepareActivity();
                    AppUtils2.showTwoButtonDialog(prepareActivity(), "温馨提示", "您当前金豆不足以解锁聊天,立即充值？", "残忍拒绝", "立即充值", null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ARouter.getInstance().build("/ui/user/GifListActivity").navigation();
                        }
                    });
                } else {
                    showToast(baseObjectBean.getMsg());
                }
            } else if (baseObjectBean.getTag() != 59) {
                showToast(baseObjectBean.getMsg());
            }
        }
    }

    @Override
    public void onStringResult(BaseObjectBean<String> baseObjectBean) {
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> baseObjectBean) {
    }

    @Override
    public void onError(String s) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chart_layout;
    }

    /* 是否有隐私协议弹出 */
    public final void showAgreementDialog() {
        // Stored value 0, or no value, means the agreement has not been accepted yet.
        if (SpUtils.getInt("isfist_chart", 0) == 0) {
            DialogManager.getInstance().showChatPrivateDialog(this, new OnClickListener() {
                @Override
                public void onClick(DialogViewHolder holder, View view, BaseDialog dialog) {
                    switch (view.getId()) {
                        case R.id.btn_dialog_sure:
                            CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_privte);
                            // Only a confirm with the checkbox ticked stores 1 and closes the
                            // dialog; otherwise the dialog stays open with a toast.
                            if (checkBox.isChecked()) {
                                SpUtils.putInt("isfist_chart", 1);
                                dialog.dismiss();
                            } else {
                                showToast("必须同意该条约才能使用哦");
                            }
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        AppUtils2.dismissProgressDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler after the base onCreate has run.
        ButterKnife.bind(this);
    }

    /**
     * 开红包动画
     */
    public void startRedPacketAnimation(final ImageView view) {
        // Uses the 13 entries of frameArray with 120 and true as the remaining constructor
        // arguments.
        redPacketAnimator = new RedPacketAnimator(view, frameArray, 120, true);
        redPacketAnimator.setListener(new RedPacketAnimator.Callback() {
            @Override
            public void onAnimationStart() {
                // Waits one second on a new thread so the animation plays before the grab request;
                // openRedPacket then posts its UI work back to the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            openRedPacket(redPacketBean.getId());
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }

            @Override
            public void onAnimationEnd() {
                AppUtils2.logFooter("end");
            }

            @Override
            public void onRepeat() {
                AppUtils2.logFooter("repeat");
            }

            @Override
            public void onReset() {
                // Puts the first closed-packet frame back on the view.
                view.setBackgroundResource(R.mipmap.icon_open_red_packet1);
            }
        });
    }


    @OnClick({R.id.iv_top_right_icon, R.id.iv_top_back, R.id.iv_jiesuo, R.id.tv_hello_layout, R.id.tv_baoming_card,
            R.id.btn_yidong_layout, R.id.tv_card_voice_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back: //顶部返回
                this.finish();
                break;
            case R.id.iv_top_right_icon: //右上角查看对方资料
                ARouter.getInstance().build("/ui/user/OtherInfoActivity").withString("targeId", targetId).navigation();
                break;
            case R.id.iv_jiesuo: //解锁
                ViewAnimUtils.hide(tvJiesuo);
                // Users whose sex is 1 get the gold-bean unlock dialog, and everyone else gets the
                // authentication tip dialog.
                if (currentUser.getAppUser().getSex() == 1) { //解锁
                    showUnlockDialog();
                } else {
                    showAuthDialog();
                }
                break;
            case R.id.tv_hello_layout:
                showToast("请先解锁");
                break;
            case R.id.tv_baoming_card: //报名
                //调用报名接口
                BaseModel baseModel2 = new BaseModel();
                baseModel2.setSign(SignUtils.sign(currentUser.getAppUser().getId() + targetId));
                baseModel2.setUserId(currentUser.getAppUser().getId());
                baseModel2.setAppVersion(AppUtils2.getVersionName(this));
                baseModel2.setMobile(2);
                baseModel2.setToken(currentUser.getAppUser().getToken());
                baseModel2.setCareId(targetId);
                presenter.signUpChartCardInfo(baseModel2);
                break;
            case R.id.tv_card_voice_time:
                // Toggles between starting voiceUrl with the countdown and pause icon, and pausing
                // with the play icon, keeping isAudioPlay in step.
                if (!isAudioPlay) {
                    RecordingItem recordingItem = new RecordingItem();
                    recordingItem.setFilePath(voiceUrl);
                    recordingItem.setLength(voiceTime);
                    audioPlayer.play(recordingItem);
                    isAudioPlay = true;
                    Drawable drawable = ChartActivity.this.getResources().getDrawable(R.mipmap.zanting);
                    drawable.setBounds(0, 0, 40, 40);
                    tvCardVoiceTime.setCompoundDrawables(drawable, null, null, null);
                    //启动播放动画
                    AudioPlayerUtils.startCountDown(tvCardVoiceTime, voiceTime);
                } else {
                    audioPlayer.pause();
                    isAudioPlay = false;
                    Drawable drawable = ChartActivity.this.getResources().getDrawable(R.mipmap.bofang_card);
                    drawable.setBounds(0, 0, 40, 40);
                    tvCardVoiceTime.setCompoundDrawables(drawable, null, null, null);
                }
                break;
            case R.id.btn_yidong_layout:
                // Opens the full-size avatar only while the card is hidden and an avatar URL is
                // known.
                if (!isShowCard && !TextUtils.isEmpty(headerImageUrl))
                    BigImageActivity.start(this, headerImageUrl, ivHeaderView);
                break;
        }
    }

    // 关闭红包弹框并停止动画
    public void dismissDialogs() {
        // Both steps check for null, and the animator is cleared, so repeated calls from onNext
        // and onComplete in one request do no further work.
        if (redPacketDialog != null) redPacketDialog.dismiss();
        if (redPacketAnimator != null) {
            redPacketAnimator.stop();
            redPacketAnimator = null;
        }
    }

    //语音相关  播放语音声音
    public boolean isAudioPlay = false;

    /**
     * voiceUrl and voiceTime are set together in frameViewData and reused by the tap handler and
     * the completion listener.
     */
    public String voiceUrl = "";
    public int voiceTime = 0;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared player obtained in initView.
        audioPlayer.release();
        // Clears the app-wide send listener only when this screen was the last one to set it.
        if (sendListenerOwner == this) {
            RongIM.getInstance().setSendMessageListener(null);
            sendListenerOwner = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared right after the subscription is made, so one flag produces one gift
        // subscription.
        if (AppConstants.sendGif) {
            sendGiftMessage(targetId);
            AppConstants.sendGif = false;
        }
    }
}
