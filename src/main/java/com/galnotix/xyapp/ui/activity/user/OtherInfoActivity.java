/*
 * Shows another member's profile page and lets the signed-in user act on it: follow, greet, sign
 * up to their card, unlock paid videos, ask for contact details, report or block. initView reads
 * the signed-in user from preferences, then loadProfile sends the profile and greeting-status
 * requests. Their replies come back through onLoginResult, keyed by tag, and bindProfile fills the
 * views from otherUser. Sign-up, price, video and unlock requests go straight through ApiClient
 * and handle their own replies. Shared state is otherUser, currentUser, currentInfo and priceInfo;
 * every click except back is ignored until otherUser is set, and timerHandler drives both the
 * voice countdown and a delayed unlock.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.BaseMvpActivity;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseModel;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.DynamicBean;
import com.galnotix.xyapp.bean.LoginBean;
import com.galnotix.xyapp.bean.RecordingItem;
import com.galnotix.xyapp.bean.UserVideosBean;
import com.galnotix.xyapp.eventmessage.EvBusUtils;
import com.galnotix.xyapp.ui.activity.BigImageActivity;
import com.galnotix.xyapp.ui.activity.dynamic.DynamicListActivity;
import com.galnotix.xyapp.ui.activity.rongyun.ChartActivity;
import com.galnotix.xyapp.view.NoScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sunfusheng.GlideImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.List;

import unnamed.AccountPresenter;
import unnamed.ApiClient;
import unnamed.AppUtils2;
import unnamed.AppUtils2;
import unnamed.AudioPlayerUtils;
import unnamed.BaseDialog;
import unnamed.ContactUtils;
import unnamed.DialogManager;
import unnamed.DialogViewHolder;
import unnamed.ImageLoader;
import unnamed.LoginView;
import unnamed.OnClickListener;
import unnamed.PickerUtils;
import unnamed.ResponseObserver;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.SignUtils;
import unnamed.SpUtils;
import unnamed.UserManager;
import unnamed.ValidateUtils;
import unnamed.ViewAnimUtils;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import io.reactivex.rxjava3.disposables.Disposable;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * @ClassName: OtherInfoActivity
 * @Description: 个人主页
 */
@Route(path = "/ui/user/OtherInfoActivity")
public class OtherInfoActivity extends BaseMvpActivity<AccountPresenter> implements LoginView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_otherinfo_title)
    TextView tvOtherinfoTitle;
    @BindView(R.id.iv_user_header)
    GlideImageView ivUserHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_sex_otherinfo)
    ImageView ivSexOtherinfo;
    @BindView(R.id.tv_vip_num)
    TextView tvVipNum;
    @BindView(R.id.tv_hight_other)
    TextView tvHightOther;
    @BindView(R.id.tv_age_other)
    TextView tvAgeOther;
    @BindView(R.id.tv_weight_other)
    TextView tvWeightOther;
    @BindView(R.id.tv_address_other)
    TextView tvAddressOther;
    @BindView(R.id.tv_user_tag_other)
    TextView tvUserTagOther;
    @BindView(R.id.tv_jieshao_ohter)
    TextView tvJieshaoOhter;
    @BindView(R.id.cd_pic_layout2)
    CardView cdPicLayout2;

    /**
     * ARouter injects this from the extra key "targeId", spelled as written. It is the profile
     * owner's id, sent as both target and other id, and compared with the signed-in user's id with
     * equals, so it must be non-null by the time initView runs.
     */
    @Autowired(name = "targeId")
    String targetId;
    @BindView(R.id.iv_pic_icon1)
    GlideImageView ivPicIcon1;
    @BindView(R.id.iv_pic_icon2)
    GlideImageView ivPicIcon2;
    @BindView(R.id.rrl_pic1_layout)
    RoundRelativeLayout rrlPic1Layout;
    @BindView(R.id.rrl_pic2_layout)
    RoundRelativeLayout rrlPic2Layout;
    @BindView(R.id.rl_pic_tag)
    RoundRelativeLayout rlPicTag;
    @BindView(R.id.tv_pic1_tag)
    RoundTextView tvPic1Tag;
    @BindView(R.id.tv_pic2_tag)
    RoundTextView tvPic2Tag;
    @BindView(R.id.ll_user_pic_layout)
    LinearLayout llUserPicLayout;
    @BindView(R.id.iv_dynamic1)
    GlideImageView ivDynamic1;
    @BindView(R.id.iv_dynamic2)
    GlideImageView ivDynamic2;
    @BindView(R.id.iv_dynamic3)
    GlideImageView ivDynamic3;
    @BindView(R.id.cd_pic1_tag)
    CardView cvPic1Tag;
    @BindView(R.id.ll_other_tag)
    LinearLayout llOtherTag;
    @BindView(R.id.v_other_tag)
    View vOtherTag;
    @BindView(R.id.tv_piclayout_title)
    TextView tvPiclayoutTitle;
    @BindView(R.id.rtv_pic1_stata)
    RoundTextView tvPic1Stata;
    @BindView(R.id.rtv_pic2_stata)
    RoundTextView tvPic2Stata;
    @BindView(R.id.ll_check_chart)
    LinearLayout llCheckChart;
    @BindView(R.id.ll_say_hello)
    LinearLayout llSayHello;
    @BindView(R.id.ll_check_wx)
    LinearLayout llCheckWx;


    @BindView(R.id.giv_header_bg)
    GlideImageView givHeaderBg;
    @BindView(R.id.tv_yanzhi)
    TextView tvYanzhi;
    @BindView(R.id.rl_yanzhi_layout)
    RelativeLayout rlYanzhiLayout;
    @BindView(R.id.tv_other_baoming_btn)
    TextView tvOtherBaomingBtn;
    @BindView(R.id.tv_ote_baoming_num)
    TextView tvOtheBaomingNum;
    @BindView(R.id.giv_card_icon)
    GlideImageView givCardIcon;
    @BindView(R.id.tv_card_stata)
    TextView tvCardStata;
    @BindView(R.id.tv_jineng)
    RoundTextView rtvJineng;
    @BindView(R.id.tv_timecard)
    RoundTextView rtvTimeCard;
    @BindView(R.id.tv_adress)
    RoundTextView rtvAdress;
    @BindView(R.id.cv_datelist)
    LinearLayout cvDatelist;
    @BindView(R.id.tv_lixi)
    RoundTextView rtvMeType;
    @BindView(R.id.tv_yuding)
    RoundTextView rtvLikeType;
    @BindView(R.id.tv_card_voice_time)
    TextView tvCardVoiceTime;
    @BindView(R.id.iv_card_playicon)
    ImageView ivCardPlayIcon;
    @BindView(R.id.ll_yuyin_layouts)
    LinearLayout llYuyinLayouts;
    @BindView(R.id.ll_card_layout)
    LinearLayout llCardLayout;
    @BindView(R.id.cl_mingpian)
    ConstraintLayout clMingpian;
    @BindView(R.id.v_mingpian_tag)
    View vMingpianTag;
    @BindView(R.id.iv_video_icon1)
    GlideImageView ivVideoIcon1;
    @BindView(R.id.rrl_video_layout1)
    RoundRelativeLayout rrlVideoLayout1;
    @BindView(R.id.rrl_video_layout2)
    RoundRelativeLayout rrlVideoLayout2;
    @BindView(R.id.rrl_video_layout3)
    RoundRelativeLayout rrlVideoLayout3;
    @BindView(R.id.rl_vido_tag)
    RoundRelativeLayout rlVidoTag;
    @BindView(R.id.iv_play_icon_video)
    ImageView ivPlayIconVideo;
    @BindView(R.id.tv_video1_tag)
    RoundTextView tvVideo1Tag;
    @BindView(R.id.tv_video2_tag)
    RoundTextView tvVideo2Tag;
    @BindView(R.id.tv_video3_tag)
    RoundTextView tvVideo3Tag;
    @BindView(R.id.iv_video_icon2)
    GlideImageView ivVideoIcon2;
    @BindView(R.id.iv_video_icon3)
    GlideImageView ivVideoIcon3;
    @BindView(R.id.tv_vioce_renzheng)
    TextView tvVioceRenzheng;
    @BindView(R.id.cl_video_layout)
    ConstraintLayout clVideoLayout;
    @BindView(R.id.ll_other_userinfo)
    LinearLayout llOtherUserinfo;
    @BindView(R.id.iv_follow)
    ImageView ivFollow;
    @BindView(R.id.ll_otherinfo_desc)
    LinearLayout llOtherinfoDesc;
    @BindView(R.id.v_jiange)
    View vJiange;
    @BindView(R.id.scrollView)
    NoScrollView scrollView;
    @BindView(R.id.cl_title_layout)
    ConstraintLayout clTitleLayout;
    @BindView(R.id.v_top_tilt_tag)
    View vTopTitleTag;
    @BindView(R.id.tv_dongtai_num)
    TextView tvDongtaiNum;
    /**
     * Besides showing a count, this view serves as a liveness check. loadPrice, loadUserVideos and
     * onLoginResult test it for null before applying a late reply.
     */
    @BindView(R.id.tv_activity_num)
    TextView tvActivityNum;
    @BindView(R.id.iv_add_friend_icon)
    ImageView ivAddFriendIcon;
    @BindView(R.id.tv_pic_more)
    TextView tvPicMore;
    @BindView(R.id.tv_voidee_title)
    TextView tvVideoTitle;
    @BindView(R.id.tv_voide_more)
    TextView tvVoideMore;
    @BindView(R.id.btn_lookwx)
    Button btnLookWx;
    @BindView(R.id.iv_video_line)
    View vLineVideo;
    @BindView(R.id.cl_dynamic_layout)
    LinearLayout clDynamicLayout;
    @BindView(R.id.btn_lookgroup)
    Button btnLookGroup;
    @BindView(R.id.btn_follow)
    Button btnFollow;

    /**
     * Pull-to-refresh re-runs loadProfile, and hideLoading ends the refresh animation.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds the greeting state from the tag 12 reply: 200 on success, and 405 or 406 from a failed
     * reply. It starts at 405, so the greeting picker is offered until a success arrives.
     * onViewClicked opens the picker only for 405; 200 and 406 open the chat directly.
     */
    private int helloStatus = 405;//打招呼状态
    /**
     * Null until a tag 10 reply arrives; while it is null, bindProfile returns at once and
     * onViewClicked ignores everything except back. Sign-up and follow change its fields in place,
     * so the view updates without a reload.
     */
    private LoginBean otherUser;//对方的信息
    /**
     * Read from SpUtils in initView. Its id and token sign and authorize every request this page
     * sends.
     */
    private LoginBean currentUser;//自己
    /**
     * Filled only by the tag 56 result in onLoginResult. loadUserVideos and sendWechatRequest read its
     * free-view counters, so they need that result first.
     */
    private LoginBean currentInfo;//用户信息更新返回
    /**
     * Set by loadPrice only on a 200 reply and left null after any failure. While it is null,
     * showVideoUnlockDialog requests the price again instead of showing one.
     */
    private BaseBean priceInfo;//价格信息
    /**
     * Shared instance from AudioPlayerUtils.getInstance, assigned in initView. This page installs
     * a completion listener on it and clears that listener in onDestroy.
     */
    private AudioPlayerUtils voicePlayer;//播放器
    /**
     * Set when voice playback starts and cleared on stop or completion. The 112 tick only keeps
     * counting while this is true.
     */
    private boolean isVoicePlaying = false;
    /**
     * The seconds shown on the card's voice timer. It is reset from the card's voice length on
     * bind, completion and stop, and drops by one per tick during playback.
     */
    private int voiceSeconds = 0;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so its messages may touch views. Message 1401 runs unlockVideo and message 112 is
     * the one-second voice tick. onDestroy clears both.
     */
    @SuppressLint("HandlerLeak")
    public Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Posted 200 ms after the user agrees to spend a free view in loadUserVideos.
                case 1401://开启解锁视频
                    unlockVideo();
                    break;
                case 112://语音播放
                    // Each tick shows the current count, then decrements it and schedules the next
                    // tick. For a 15-second clip, the first tick, one second after start, shows 15
                    // and leaves 14. A tick already queued when playback stops does nothing,
                    // because the flag is false.
                    if (isVoicePlaying) {
                        tvCardVoiceTime.setText(AudioPlayerUtils.formatDuration(voiceSeconds));
                        voiceSeconds--;
                        timerHandler.sendEmptyMessageDelayed(112, 1000);
                    }
                    break;
            }
        }
    };

    /**
     * Sends the block request through the presenter's addToBlacklist. The signature covers the
     * user id followed by the target id, so ids "12" and "34" sign the string "1234". It is called
     * only from the block confirmation in showFollowPopup.
     */
    private void requestTargetInfo() {
        AppUtils2.showLoadingDialog(this);
        BaseModel model = new BaseModel();
        model.setSign(SignUtils.sign(currentUser.getAppUser().getId() + targetId));
        model.setTargetId(targetId);//要拉黑的用户ID
        model.setToken(currentUser.getAppUser().getToken());
        model.setUserId(currentUser.getAppUser().getId());//用户ID
        presenter.addToBlacklist(model);
    }

    /**
     * Signs the current user up to the other user's card. It picks an opening message, sends the
     * baoming request, and on success updates the card locally and opens the chat with that
     * message.
     */
    @SuppressLint("AutoDispose")
    private void signUpEvent() {
        AppUtils2.showLoadingDialogWithMessage(this, "报名中...");
        //随机生成一条打招呼的消息
        if (TextUtils.isEmpty(otherUser.getXingGetTrendsVO().getMakeFiendSkill())) {
            // Reduces to (int)(Math.random() * greetings.length), which gives 0 to 6 for the seven
            // greetings. A random value of 0.5, for example, gives 3.5 and index 3.
            int index = (int) (Math.random() * (greetings.length - 1 - 0 + 1) + 0);
            greeting = greetings[index];
        } else {
            // When the card lists a skill, the message asks about that skill instead of using a
            // random greeting.
            greeting = "你好！你比较喜欢" + otherUser.getXingGetTrendsVO().getMakeFiendSkill() + "吗？我们可以一起交流一下么？";
        }
        BaseModel model = new BaseModel();
        // The app version and mobile type 2 are also sent by unlockVideo for its paid request.
        model.setAppVersion(AppUtils2.getVersionName(this));//app版本号
        model.setMobile(2);
        model.setCareId(targetId);//	用户id
        model.setUserId(currentUser.getAppUser().getId());//	用户id
        model.setToken(currentUser.getAppUser().getToken());//	用户token
        // Signed over the user id followed by the target id, the same as the block and profile
        // requests.
        model.setSign(SignUtils.sign(currentUser.getAppUser().getId() + targetId));
        ApiClient.getInstance().getApi().baoming(model)
                .subscribe(new ResponseObserver<BaseObjectBean<DynamicBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectBean<DynamicBean> response) {
                        AppUtils2.dismissProgressDialog();
                        // On status 200, the enroll count and flag are updated locally and
                        // bindCardInfo redraws the card. A count of 4 shows as 5, and the button
                        // switches to its enrolled state and stops taking clicks. The chat then
                        // opens with type "0" and the chosen greeting. Any other status shows the
                        // server message in a tip dialog.
                        if (response.getStatus() == 200) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    otherUser.getXingGetTrendsVO().setEnrollTimes(otherUser.getXingGetTrendsVO().getEnrollTimes() + 1);
                                    otherUser.getXingGetTrendsVO().setIsEnroll(1);
                                    bindCardInfo();
                                    showToast("报名成功");
                                    //直接进入聊天界面
                                    ChartActivity.startConversation(OtherInfoActivity.this,
                                            targetId, otherUser.getAppUser().getNick(), "0", greeting);
                                }
                            });
                        } else {
                            DialogManager.getInstance().showTipDialog(OtherInfoActivity.this, response.getMsg(), "知道了");
                        }
                    }

                    @Override
                    public void onError(final Throwable e) {
                        AppUtils2.dismissProgressDialog();
                    }

                    @Override
                    public void onComplete() {
                        AppUtils2.dismissProgressDialog();
                    }
                });
    }

    private void toggleFollow() {
        // hasAttention 1 means the user is already followed, so the click unfollows; any other
        // value follows. On success, the button text and local flag are updated and event code
        // 1721 is posted under keys 2 and 3. Start and error are empty, so after a failure the
        // button keeps its old text.
        if (otherUser.getHasAttention() == 1) {
            //请求取消关注
            UserManager.unfollow(targetId, new UserManager.FollowCallback() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess() {
                    btnFollow.setText("+关注");
                    otherUser.setHasAttention(0);
                    EvBusUtils.postMsg(2, 1721);
                    EvBusUtils.postMsg(3, 1721);
                }

                @Override
                public void onError() {
                }
            });

        } else {
            //请求关注
            UserManager.follow(targetId, new UserManager.FollowCallback() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess() {
                    btnFollow.setText("已关注");
                    otherUser.setHasAttention(1);
                    EvBusUtils.postMsg(2, 1721);
                    EvBusUtils.postMsg(3, 1721);
                }

                @Override
                public void onError() {
                }
            });
        }
    }

    /**
     * Sends the profile and greeting-status requests with one shared model. Their results come
     * back through onLoginResult by tag. Used by initView and by pull-to-refresh.
     */
    private void loadProfile() {
        // Without a stored login, it shows the expiry toast and routes to the login selector. The
        // page itself stays open.
        if (currentUser != null) {
            //获取用户信息
            BaseModel model = new BaseModel();
            model.setTargetId(targetId);
            model.setSign(SignUtils.sign(currentUser.getAppUser().getId() + targetId));
            model.setToken(currentUser.getAppUser().getToken());
            model.setUserId(currentUser.getAppUser().getId());//用户id  当前登录用户
            // The target id fills both targetId and otherId, so one model serves both getOtherInfo
            // and checkChart.
            model.setOtherId(targetId);//对方id
            presenter.getOtherInfo(model);//获取对方用户信息
            presenter.checkChart(model);//打招呼
        } else {
            showToast("登录信息已失效,请重新登录");
            ARouter.getInstance().build("/ui/user/LoginselectActivity").navigation();
        }
    }

    @SuppressLint("AutoDispose")
    private void loadPrice() {
        //获取价格信息
        ApiClient.getInstance().getApi().getPrice(SignUtils.sign(currentUser.getAppUser().getId()), currentUser.getAppUser().getId())
                .subscribe(new ResponseObserver<BaseObjectBean<BaseBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectBean<BaseBean> response) {
                        if (tvActivityNum != null && response != null && response.getStatus() == 200) {
                            priceInfo = response.getData();
                        }

                    }

                    @Override
                    public void onError(final Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @SuppressLint("AutoDispose")
    private void loadUserVideos() {
        AppUtils2.showLoadingDialogWithMessage(this, "正在获取数据，请稍后...");
        //请求获取视频
        BaseModel model = new BaseModel();
        model.setSign(SignUtils.sign(currentUser.getAppUser().getId() + otherUser.getAppUser().getId()));
        model.setUserId(currentUser.getAppUser().getId());
        model.setToken(currentUser.getAppUser().getToken());
        model.setOtherId(otherUser.getAppUser().getId());
        ApiClient.getInstance().getApi().getTaVideos(model)
                .subscribe(new ResponseObserver<BaseObjectBean<List<UserVideosBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<UserVideosBean>> response) {
                        if (tvActivityNum != null && response != null) {
                            AppUtils2.dismissProgressDialog();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Status 200 opens the video list. Status 403 means the videos
                                    // are locked. Other statuses only close the loading dialog.
                                    switch (response.getStatus()) {
                                        case 200://查看视频列表
                                            OtherVideoActivity.start(OtherInfoActivity.this, otherUser);
                                            break;
                                        case 403://解锁视频
                                            // With free views left, the user is asked whether to
                                            // spend one. With 3 left, the dialog reports 3, and
                                            // confirming lowers the local copy to 2 and schedules
                                            // message 1401, which runs unlockVideo 200 ms later.
                                            // The counter changes only locally until the next tag
                                            // 56 reply replaces currentInfo. With none left, the
                                            // paid unlock dialog is shown.
                                            if (currentInfo.getFreeWatchVideo() > 0) {
                                                AppUtils2.showTwoButtonDialog(OtherInfoActivity.this, "温馨提示", "今日剩余" + currentInfo.getFreeWatchVideo() + "次免费查看次数,是否继续", "取消", "去看看", null, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        currentInfo.setFreeWatchVideo(currentInfo.getFreeWatchVideo() - 1);
                                                        timerHandler.sendEmptyMessageDelayed(1401, 200);
                                                    }
                                                });
                                            } else {
                                                showVideoUnlockDialog();
                                            }
                                            break;
                                    }
                                }
                            });

                        }

                    }

                    @Override
                    public void onError(final Throwable e) {
                        AppUtils2.dismissProgressDialog();
                    }

                    @Override
                    public void onComplete() {
                        AppUtils2.dismissProgressDialog();
                    }
                });
    }

    /**
     * A vipState above 1 gets the VIP price and a single unlock button. Others get the regular
     * price plus an upgrade option. Both read priceInfo; while it is missing, the price is
     * requested again instead.
     */
    private void showVideoUnlockDialog() {
        if (priceInfo == null) {
            loadPrice();
            showToast("获取价格信息失败，请稍后再试");
            return;
        }
        if (currentUser.getAppUser().getVipState() > 1) {

            DialogManager.getInstance().showBecomeVipDialog(this, R.mipmap.video_icon_ll, "您是VIP用户，只需" + priceInfo.getUserVideoVipDia() + "金豆即可解锁TA的视频相册哦", "解锁后可永久观看TA的所有视频,快去看看TA的私密视频吧！", "立即解锁", new OnClickListener() {

                @Override
                public void onClick(final DialogViewHolder holder, final View v, final BaseDialog dialog) {
                    // The sure button unlocks and then closes the dialog; the close icon only
                    // closes it.
                    switch (v.getId()) {
                        case R.id.btn_dialog_sure:
                            unlockVideo();
                            dialog.dismiss();
                            break;
                        case R.id.iv_dialog_close:
                            dialog.dismiss();
                            break;
                    }
                }
            });
        } else {
            DialogManager.getInstance().showTwoButtonVipDialog(this, R.mipmap.video_icon_ll, "普通用户解锁视频相册需" + priceInfo.getUserVideoDia() + "金豆", "VIP用户每天赠送免费次数哦！,快去看看TA的私密视频吧！", "直接解锁", "升级会员", new OnClickListener() {

                @Override
                public void onClick(final DialogViewHolder holder, final View v, final BaseDialog dialog) {
                    // The left button unlocks at the regular price, and the right one routes to
                    // the VIP page. Either way the dialog is closed afterwards.
                    switch (v.getId()) {
                        case R.id.btn_dialog_left:
                            unlockVideo();
                            dialog.dismiss();
                            break;

                        case R.id.btn_dialog_right:
                            ARouter.getInstance().build("/ui/user/VipInfoActivity").navigation();
                            dialog.dismiss();
                            break;
                        case R.id.iv_dialog_close:
                            dialog.dismiss();
                            break;
                    }
                }
            });

        }
    }

    /**
     * The picked text becomes the first chat message, sent with type "3". Unlike sign-up, this
     * changes no local state.
     */
    private void showGreetingPicker() {
        PickerUtils.showPicker(OtherInfoActivity.this, new PickerUtils.OnPickListener() {
            @Override
            public void onPick(String value) {
                //进入聊天界面
                ChartActivity.startConversation(OtherInfoActivity.this,
                        targetId, otherUser.getAppUser().getNick(), "3", value);
            }
        });
    }

    /**
     * Filled by signUpEvent before its request is sent, so the success callback can pass it to the
     * chat as the first message.
     */
    private String greeting = "";
    /**
     * The pool of seven random greetings, used when the card lists no skill.
     */
    private String[] greetings = new String[]{"你好！我关注你好久了，可以相互了解一下么？", "你好！我很喜欢你这样性格的，能一起交流一下么？",
            "你好！你终于来了，等你好久了！", "你好！我对你很有好感，可以一起交流一下么？", "嘿！原来是你啊，还记得我么？", "哇！这么好看的不撩一下都不好意思啊！", "你好！找你好久了，看到回复一下哦？"};

    /**
     * Fills the dating-card section from XingGetTrendsVO and does nothing when there is none. The
     * image falls back from the card image to the head image. Empty text fields show fixed
     * placeholder strings, and the enroll count and button follow the count and isEnroll.
     */
    private void bindCardInfo() {
        if (otherUser.getXingGetTrendsVO() != null) {
            llCardLayout.setVisibility(View.VISIBLE);
            givCardIcon.c(TextUtils.isEmpty(otherUser.getXingGetTrendsVO().getCardImg()) ? otherUser.getXingGetTrendsVO().getHeadImage() : otherUser.getXingGetTrendsVO().getCardImg());
            rtvMeType.setText(TextUtils.isEmpty(otherUser.getXingGetTrendsVO().getMyType()) ? "保密" : otherUser.getXingGetTrendsVO().getMyType());
            rtvLikeType.setText(TextUtils.isEmpty(otherUser.getXingGetTrendsVO().getLikeType()) ? "保密" : otherUser.getXingGetTrendsVO().getLikeType());
            rtvJineng.setText(TextUtils.isEmpty(otherUser.getXingGetTrendsVO().getMakeFiendSkill()) ? "联系我哦" : otherUser.getXingGetTrendsVO().getMakeFiendSkill());
            rtvAdress.setText(!TextUtils.isEmpty(otherUser.getXingGetTrendsVO().getSite()) ? otherUser.getXingGetTrendsVO().getSite() : "保密");
            rtvTimeCard.setText(TextUtils.isEmpty(otherUser.getXingGetTrendsVO().getActivityTime()) ? "一整天" : otherUser.getXingGetTrendsVO().getActivityTime());
            // The voice row appears only when a voice URL is present, and then shows the full
            // length ready for countdown.
            if (TextUtils.isEmpty(otherUser.getXingGetTrendsVO().getCardVoice())) {
                llYuyinLayouts.setVisibility(View.GONE);
            } else {
                llYuyinLayouts.setVisibility(View.VISIBLE);
                // parseInt throws NumberFormatException unless the stored voice time is a plain
                // decimal integer. That text must therefore be numeric whenever a voice URL is
                // set, here and in the completion and play handlers.
                voiceSeconds = Integer.parseInt(otherUser.getXingGetTrendsVO().getCardVoiceTime());
                tvCardVoiceTime.setText(AudioPlayerUtils.formatDuration(voiceSeconds));
            }
            llOtherinfoDesc.setVisibility(View.VISIBLE);
            // The isMe value 1 reveals the card status label; any other value hides it.
            if (otherUser.getXingGetTrendsVO().getIsMe() == 1) {
                tvCardStata.setVisibility(View.VISIBLE);
            } else {
                tvCardStata.setVisibility(View.GONE);
            }
            // A count of 0 or less shows the "nobody yet" text; a count of 3 shows it after the
            // label.
            tvOtheBaomingNum.setText(otherUser.getXingGetTrendsVO().getEnrollTimes() > 0 ? "报名人数：" + otherUser.getXingGetTrendsVO().getEnrollTimes() : "暂时没人报名");

            // isEnroll 0 shows the sign-up button. Any other value shows the enrolled button and
            // makes it ignore clicks.
            if (otherUser.getXingGetTrendsVO().getIsEnroll() == 0) {
                tvOtherBaomingBtn.setText("报名");
                tvOtherBaomingBtn.setBackgroundResource(R.mipmap.baominganniu);
            } else {
                tvOtherBaomingBtn.setText("已报名");
                tvOtherBaomingBtn.setBackgroundResource(R.mipmap.yibaoming);
                tvOtherBaomingBtn.setClickable(false);
            }
        }
    }

    /**
     * Binds everything from otherUser. It runs after each tag 10 reply, including those triggered
     * by pull-to-refresh. It needs getAppUser and getUserDesc to be non-null, because both are
     * read without checks.
     */
    private void bindProfile() {
        if (otherUser == null) return;
        tvOtherinfoTitle.setText(otherUser.getAppUser().getNick() + "的主页");
        try {
            String userId = targetId;
            // The provider lambda ignores the requested id and answers with this profile.
            // refreshUserInfoCache then pushes the same info into RongIM's cache. Any exception,
            // such as a bad avatar URI, is logged and binding goes on.
            UserInfo currentUserInfo = new UserInfo(userId, otherUser.getAppUser().getNick(), Uri.parse(otherUser.getAppUser().getUserheads()));
            //设置用户信息提供者，页面会呈现
            RongIM.setUserInfoProvider(requestedId -> currentUserInfo, true);
            //通过这个方法，将自定义提供者获取用户信息的方式放在RongIM中
            RongIM.getInstance().refreshUserInfoCache(currentUserInfo);
        } catch (Exception e) {
            AppUtils2.log("融云个人信息更新失败" + e.getMessage());
        }
        //更新个人信息
        if (!TextUtils.isEmpty(otherUser.getAppUser().getUserheads()))
            ivUserHeader.g(otherUser.getAppUser().getUserheads());
        tvName.setText(otherUser.getAppUser().getNick());
        if (!TextUtils.isEmpty(otherUser.getUserDesc().getYanzhi())) {
            tvYanzhi.setText(otherUser.getUserDesc().getYanzhi());
            rlYanzhiLayout.setVisibility(View.VISIBLE);
        }
        // A height or weight of 0 leaves the view's existing text.
        if (otherUser.getUserDesc().getBodyHeight() != 0)
            tvHightOther.setText(otherUser.getUserDesc().getBodyHeight() + "cm");
        if (otherUser.getUserDesc().getBodyWeight() != 0)
            tvWeightOther.setText(otherUser.getUserDesc().getBodyWeight() + "kg");
        tvAgeOther.setText(otherUser.getAppUser().getAge() + "岁");
        // The address is shown only when the city is non-null, as the province and city joined by
        // a middle dot.
        if (otherUser.getAppUser().getCity() != null)
            tvAddressOther.setText(otherUser.getAppUser().getProvince() + "·" + otherUser.getAppUser().getCity());
        // Sex 2 shows the video section and its divider, and any other value hides both.
        // bindVideoLayout, called later, may hide them again when there are no videos.
        if (otherUser.getAppUser().getSex() == 2) {
            ivSexOtherinfo.setImageResource(R.mipmap.sex_gril);
            clVideoLayout.setVisibility(View.VISIBLE);
            vLineVideo.setVisibility(View.VISIBLE);
        } else {
            ivSexOtherinfo.setImageResource(R.mipmap.boy_sex_icon);
            clVideoLayout.setVisibility(View.GONE);
            vLineVideo.setVisibility(View.GONE);
        }
        // The background uses the member's own image unless it is empty or equals the fixed
        // default URL. In those cases the avatar is loaded as the background instead.
        if (!TextUtils.isEmpty(otherUser.getAppUser().getBgImg()) && !otherUser.getAppUser().getBgImg().equals("http://cdn.example/f2b917b74ec14736e2e0b61494c4e290")) {
            givHeaderBg.c(otherUser.getAppUser().getBgImg());
        } else {
            ImageLoader.getInstance().loadImage(this, givHeaderBg, otherUser.getAppUser().getUserheads());
        }
        tvDongtaiNum.setText("TA的动态(" + otherUser.getTrendsNum() + ")");
        ValidateUtils.setVipView(otherUser.getAppUser().getVipState(), otherUser.getAppUser().getVipLv(), tvVipNum);
        // The first two album entries fill the two photo slots. Type 1 shows the photo with a
        // square placeholder, and any other type shows the paid-photo icon. isMe 1 reveals each
        // slot's tag.
        if (otherUser.getAlbums() != null && otherUser.getAlbums().size() > 0) {
            llUserPicLayout.setVisibility(View.VISIBLE);
            vOtherTag.setVisibility(View.VISIBLE);
            if (otherUser.getAlbums().get(0).getType() == 1) {
                ivPicIcon1.d(otherUser.getAlbums().get(0).getPhoto(), R.mipmap.zhanweitu_fang);
            } else {
                ivPicIcon1.setImageResource(R.drawable.pay_pic_no_icon);
            }
            if (otherUser.getAlbums().get(0).getIsMe() == 1) {
                tvPic1Tag.setVisibility(View.VISIBLE);
            } else {
                tvPic1Tag.setVisibility(View.GONE);
            }
        }
        if (otherUser.getAlbums() != null && otherUser.getAlbums().size() > 1) {

            if (otherUser.getAlbums().get(1).getType() == 1) {
                ivPicIcon2.setVisibility(View.VISIBLE);
                ivPicIcon2.d(otherUser.getAlbums().get(1).getPhoto(), R.mipmap.zhanweitu_fang);
            } else {
                ivPicIcon2.setVisibility(View.VISIBLE);
                ivPicIcon2.setImageResource(R.drawable.pay_pic_no_icon);
            }
            if (otherUser.getAlbums().get(1).getIsMe() == 1) {
                tvPic2Tag.setVisibility(View.VISIBLE);
            } else {
                tvPic2Tag.setVisibility(View.GONE);
            }
        }
        // The checks run in order, so a score level above 3 takes the top label even when the real
        // photo is also verified. For example, scoreLv 4 with authRealPhoto 1 still gets the
        // orange label.
        if (otherUser.getUserDesc().getScoreLv() > 3) {
            tvUserTagOther.setText("女神");
            tvUserTagOther.setBackgroundResource(R.drawable.shape_orange_bg);
            tvJieshaoOhter.setText("通过真人照和视频认证的优质用户");
        } else if (otherUser.getUserDesc().getAuthRealPhoto() == 1) {
            tvUserTagOther.setText("认证");
            tvUserTagOther.setBackgroundResource(R.drawable.shape_violet_bg);
            tvJieshaoOhter.setText("通过人脸识别真人认证用户");
        } else {
            tvUserTagOther.setText("未认证");
            tvUserTagOther.setBackgroundResource(R.drawable.red2_28);
            tvJieshaoOhter.setText("注意：该用户没有通过任何认证");
        }
        // The voice-verified badge is shown here when authVoice is 1 but is never hidden by this
        // method.
        if (otherUser.getUserDesc().getAuthVoice() == 1) {
            tvVioceRenzheng.setVisibility(View.VISIBLE);
        }
        // hasAttention 1 means followed. toggleFollow relies on the same value to decide its
        // direction.
        if (otherUser.getHasAttention() == 1) {
            btnFollow.setText("已关注");
        } else {
            btnFollow.setText("+关注");
        }
        //按动态数量显示动态图片，图片靠右排列
        if (otherUser.getTrends() != null && otherUser.getTrends().size() > 0) {
            switch (otherUser.getTrends().size()) {
                case 1:
                    ivDynamic1.setImageResource(R.mipmap.touming);
                    ivDynamic2.setImageResource(R.mipmap.touming);
                    ivDynamic3.e(otherUser.getTrends().get(0).getImage1(), R.mipmap.zhanweitu_fang, 10);
                    break;
                case 2:
                    ivDynamic1.setImageResource(R.mipmap.touming);
                    ivDynamic2.e(otherUser.getTrends().get(0).getImage1(), R.mipmap.zhanweitu_fang, 10);
                    ivDynamic3.e(otherUser.getTrends().get(1).getImage1(), R.mipmap.zhanweitu_fang, 10);
                    break;
                case 3:
                    ivDynamic1.e(otherUser.getTrends().get(0).getImage1(), R.mipmap.zhanweitu_fang, 10);
                    ivDynamic2.e(otherUser.getTrends().get(1).getImage1(), R.mipmap.zhanweitu_fang, 10);
                    ivDynamic3.e(otherUser.getTrends().get(2).getImage1(), R.mipmap.zhanweitu_fang, 10);
                    break;
            }
        }
        // Each profile bind also refreshes the video slots and the card, and requests the price
        // again.
        bindVideoLayout();//视频布局
        bindCardInfo();//名片信息
        loadPrice();
    }

    private void bindVideoLayout() {
        // A null list hides the video section and divider, overriding what the sex check in
        // bindProfile set.
        if (otherUser.getUserVideos() == null) {
            clVideoLayout.setVisibility(View.GONE);
            vLineVideo.setVisibility(View.GONE);
            return;
        }
        // Slots are only switched on, one more per video, up to three. The first slot always shows
        // the paid placeholder image rather than a thumbnail. Size 0 hides the whole section and
        // the play icon, and sizes above 3 match no case.
        switch (otherUser.getUserVideos().size()) {
            case 0:
                clVideoLayout.setVisibility(View.GONE);
                vLineVideo.setVisibility(View.GONE);
                ivPlayIconVideo.setVisibility(View.GONE);
                break;
            case 1:
                ivVideoIcon1.setVisibility(View.VISIBLE);
                ivVideoIcon1.setImageResource(R.mipmap.fufeizhaopian);
                ivPlayIconVideo.setVisibility(View.VISIBLE);
                break;
            case 2:
                ivVideoIcon1.setVisibility(View.VISIBLE);
                ivVideoIcon1.setImageResource(R.mipmap.fufeizhaopian);
                ivPlayIconVideo.setVisibility(View.VISIBLE);
                rrlVideoLayout2.setVisibility(View.VISIBLE);
                break;
            case 3:
                ivVideoIcon1.setVisibility(View.VISIBLE);
                ivVideoIcon1.setImageResource(R.mipmap.fufeizhaopian);
                ivPlayIconVideo.setVisibility(View.VISIBLE);
                rrlVideoLayout2.setVisibility(View.VISIBLE);
                rrlVideoLayout3.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        // Layout resource inflated for this page.
        return R.layout.activity_other_user;
    }


    @SuppressLint("CheckResult")
    private void showFollowPopup(View view) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_pop_twolayout, null);
        TextView tvAll = contentView.findViewById(R.id.rb_all);
        TextView tvMale = contentView.findViewById(R.id.rb_male);
        tvAll.setText("投诉");
        tvMale.setText("拉黑");
        // The final true makes the popup focusable, so it takes touches until dismissed.
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        tvAll.setOnClickListener(v -> {
            //跳转举报
            ComplaintActivity.start(this, targetId, otherUser.getAppUser().getNick());
            popupWindow.dismiss();
        });
        tvMale.setOnClickListener(v -> {
            popupWindow.dismiss();
            AppUtils2.showTwoButtonDialog(this, "温馨提示", "拉黑后就无法看对方数据了哦！\n您确认要拉黑么？", "留着吧", "再见", null, confirmView -> requestTargetInfo());
        });
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), BitmapFactory.decodeFile(null)));
        // Touches outside the popup close it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(view, 0, 0);
    }

    @Override
    public void initView() {
        currentUser = SpUtils.getLoginBean();
        if (targetId.equals(currentUser.getAppUser().getId())) {
            finish();
            return;
        }
        tvPiclayoutTitle.setText("Ta的相册");
        tvPicMore.setText("查看更多");
        tvVideoTitle.setText("Ta的视频");
        tvVoideMore.setText("查看更多");
        presenter = new AccountPresenter();
        presenter.attachView(this);
        voicePlayer = AudioPlayerUtils.getInstance();
        //获取用户信息
        loadProfile();
        //根据滑动距离改变标题栏透明度
        this.scrollView.setOnScrollListener(new NoScrollView.OnScrollListener() {
            @Override
            public void onScrolled(final int scrollY) {
                // The title bar fades in over the first 430 px of scroll. At 0 or above it is
                // transparent with the title hidden. At 215 the scale is 0.5, so alpha is 127.5,
                // cast to 127. Beyond 430 the bar is opaque and the bottom divider appears.
                if (scrollY <= 0) {
                    tvOtherinfoTitle.setVisibility(View.INVISIBLE);
                    clTitleLayout.setBackgroundColor(Color.argb(0x00, 0xff, 0xff, 0xff));
                    tvOtherinfoTitle.setTextColor(Color.argb(0x00, 0x1C, 0x1C, 0x1C));
                    vTopTitleTag.setVisibility(View.GONE);
                } else if (scrollY > 0 && scrollY <= 430) {
                    double scale = scrollY / 430.0;
                    double alpha = (scale * 255.0);
                    clTitleLayout.setBackgroundColor(Color.argb((int) alpha, 0xff, 0xff, 0xff));
                    tvOtherinfoTitle.setTextColor(Color.argb((int) alpha, 0x1C, 0x1C, 0x1C));
                    tvOtherinfoTitle.setVisibility(View.VISIBLE);
                    vTopTitleTag.setVisibility(View.GONE);
                } else {
                    tvOtherinfoTitle.setVisibility(View.VISIBLE);
                    clTitleLayout.setBackgroundColor(Color.argb(0xFF, 0xff, 0xff, 0xff));
                    tvOtherinfoTitle.setTextColor(Color.argb(0xFF, 0x1C, 0x1C, 0x1C));
                    vTopTitleTag.setVisibility(View.VISIBLE);
                }
            }
        });
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                loadProfile();
            }
        });
        //监听播放状态
        voicePlayer.setOnCompletionListener(new AudioPlayerUtils.OnCompletionListener() {
            @Override
            public void onCompletion(final MediaPlayer mp) {
                isVoicePlaying = false;
                if (otherUser != null && otherUser.getXingGetTrendsVO() != null) {
                    voiceSeconds = Integer.parseInt(otherUser.getXingGetTrendsVO().getCardVoiceTime());
                    tvCardVoiceTime.setText(AudioPlayerUtils.formatDuration(voiceSeconds));
                    ivCardPlayIcon.setImageResource(R.mipmap.bofangyinyue);
                }
            }
        });
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Views are bound right after super.onCreate; the @BindView fields are null before this.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Clearing the handler drops any pending unlock or voice tick, so none runs after the page
        // is gone. The completion listener is removed from the shared player, which is released
        // only if it was still playing.
        super.onDestroy();
        timerHandler.removeCallbacksAndMessages(null);
        if (voicePlayer != null) {
            voicePlayer.setOnCompletionListener(null);
        }
        if (isVoicePlaying) {
            voicePlayer.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        BaseModel model = new BaseModel();
        model.setId(currentUser.getAppUser().getId());
        model.setSign(SignUtils.sign(currentUser.getAppUser().getId()));
        model.setToken(currentUser.getAppUser().getToken());
        presenter.getUserTime(model);
    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> response) {
        if (response == null && tvActivityNum == null) return;
        if (response.getStatus() == 402) {
            //Token失效了
            AppUtils2.showToast("token失效，请重新登录");
            SpUtils.clear();
            ARouter.getInstance().build("/ui/user/LoginselectActivity").navigation();
            finish();
            return;
        }
        if (response.getStatus() == 200) {
            switch (response.getTag()) {
                case 10:
                    otherUser = response.getData();
                    bindProfile();
                    break;
                case 12:
                    // A successful greeting check relabels the group button and sets helloStatus
                    // to 200, so the say-hello click skips the picker.
                    btnLookGroup.setText("发消息");
                    helloStatus = 200;
                    break;
                case 61:
                    // Only the tv_left button reacts. It closes the dialog and then the page,
                    // since a blocked profile is not shown further.
                    DialogManager.getInstance().showTipDialogWithListener(this, "您已将该用户成功拉黑,取消拉黑请到 消息-通讯录-黑名单中移除", "知道了", new OnClickListener() {
                        @Override
                        public void onClick(final DialogViewHolder holder, final View v, final BaseDialog dialog) {
                            switch (v.getId()) {
                                case R.id.tv_left:
                                    dialog.dismiss();
                                    finish();
                                    break;
                            }
                        }
                    });
                    break;
                case 56://更新用户信息
                    if (response != null && response.getStatus() == 200) {
                        currentInfo = response.getData();
                    }
                    break;
            }

        } else {
            switch (response.getTag()) {
                case 12://招呼
                    switch (response.getStatus()) {
                        case 405:
                            helloStatus = 405;
                            break;
                        case 406:
                            helloStatus = 406;
                            break;
                    }
                    break;
                default:
                    showToast(response.getMsg());
                    break;
            }

        }
    }

    /**
     * Errors and list or string replies get no handling on this page.
     */
    @Override
    public void onError(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Ends the pull-to-refresh animation and closes any progress dialog. Both are skipped once
        // the views are unbound.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            AppUtils2.dismissProgressDialog();
        }
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> response) {

    }

    @Override
    public void onStringResult(BaseObjectBean<String> response) {

    }


    @OnClick({R.id.ll_other_userinfo, R.id.cl_video_layout, R.id.cl_mingpian, R.id.iv_back, R.id.iv_follow, R.id.ll_user_pic_layout, R.id.ll_check_chart, R.id.ll_say_hello, R.id.ll_check_wx, R.id.iv_user_header, R.id.giv_card_icon, R.id.ll_yuyin_layouts, R.id.giv_header_bg, R.id.tv_other_baoming_btn, R.id.cl_dynamic_layout})
    public void onViewClicked(View view) {
        // Until the profile arrives, every click except back is ignored, because the handlers
        // below read otherUser.
        if (view.getId() != R.id.iv_back && otherUser == null) return;
        switch (view.getId()) {
            case R.id.cl_dynamic_layout:
                DynamicListActivity.launch(this, otherUser.getAppUser().getId());
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_other_userinfo://跳转个人资料
                OtherInfoDetalActivity.start(this, otherUser);
                break;
            case R.id.tv_other_baoming_btn://报名
                // Signing up to one's own card is refused with a toast before any request is sent.
                if (targetId.equals(currentUser.getAppUser().getId())) {
                    AppUtils2.showToast("自己不能报名自己哦！");
                    return;
                }

                signUpEvent();
                break;
            case R.id.iv_user_header://查看大图
                BigImageActivity.start(OtherInfoActivity.this, otherUser.getAppUser().getUserheads(), ivUserHeader);
                break;
            case R.id.giv_card_icon://查看大图
                // Opens the same image the card shows: the card image, or the head image when the
                // card image is empty.
                BigImageActivity.start(OtherInfoActivity.this, TextUtils.isEmpty(otherUser.getXingGetTrendsVO().getCardImg()) ? otherUser.getXingGetTrendsVO().getHeadImage() : otherUser.getXingGetTrendsVO().getCardImg(), givCardIcon);
                break;
            case R.id.giv_header_bg://查看大图
                BigImageActivity.start(OtherInfoActivity.this, otherUser.getAppUser().getBgImg(), givHeaderBg);
                break;
            case R.id.ll_user_pic_layout://查看更多图片
                // The photo list gets the target's id, nick and sex plus the isPay value from the
                // profile.
                PicListActivity.start(this, targetId, otherUser.getAppUser().getNick(), otherUser.getAppUser().getSex(), otherUser.getIsPay());
                break;
            case R.id.ll_check_chart://关注或取消关注
                toggleFollow();
                break;
            case R.id.iv_follow://投诉或拉黑
                showFollowPopup(ivFollow);
                break;
            case R.id.ll_check_wx://查看微信
                sendWechatRequest();

                break;
            case R.id.ll_say_hello://打招呼
                // Only status 405 offers the greeting picker. 200 and 406 open the chat with type
                // "0" and no message.
                if (helloStatus == 405) {
                    showGreetingPicker();
                } else {
                    ChartActivity.startConversation(this, targetId, otherUser.getAppUser().getNick(), "0", "");
                }
                break;
            case R.id.cl_mingpian://打开名片界面
                // Routes to the card page with the same "targeId" key this page reads, plus
                // "targeName".
                ARouter.getInstance().build("/ui/user/CardInfoActivity").withString("targeId", targetId).withString("targeName", otherUser.getAppUser().getNick()).navigation();
                break;
            case R.id.ll_yuyin_layouts://播放语音
                ViewAnimUtils.playClickAnim(llYuyinLayouts);
                // Starting playback posts the first tick one second later. Stopping clears the
                // flag, drops the pending tick and resets the countdown.
                if (!isVoicePlaying) {
                    // The clip length handed to the player is parsed from the same voice time
                    // string as the countdown.
                    RecordingItem item = new RecordingItem();
                    item.setFilePath(otherUser.getXingGetTrendsVO().getCardVoice());
                    item.setLength(Integer.parseInt(otherUser.getXingGetTrendsVO().getCardVoiceTime()));
                    voicePlayer.play(item);
                    isVoicePlaying = true;
                    ivCardPlayIcon.setImageResource(R.mipmap.zanting);
                    timerHandler.sendEmptyMessageDelayed(112, 1000);
                } else {
                    voicePlayer.stop();
                    isVoicePlaying = false;
                    timerHandler.removeMessages(112);
                    voiceSeconds = Integer.parseInt(otherUser.getXingGetTrendsVO().getCardVoiceTime());
                    tvCardVoiceTime.setText(AudioPlayerUtils.formatDuration(voiceSeconds));
                    ivCardPlayIcon.setImageResource(R.mipmap.bofangyinyue);
                }
                break;
            case R.id.cl_video_layout:
                // Tapping the video area starts the viewability check, which may lead to the
                // free-view or paid unlock dialogs.
                loadUserVideos();
                break;
        }
    }

    private void sendWechatRequest() {
        // The free-contact counter comes only from currentInfo, so this waits for the tag 56
        // reply. priceInfo is passed as is and may still be null.
        if (currentInfo == null) {
            showToast("正在获取用户信息，请稍后再试");
            return;
        }
        ContactUtils.fetchContactWithLoading(this, currentInfo.getFreeWatchWechat(), targetId, priceInfo);
    }

    @SuppressLint("AutoDispose")
    private void unlockVideo() {
        AppUtils2.showLoadingDialogWithMessage(this, "正在解锁请稍后...");
        //解锁视频
        BaseModel model = new BaseModel();
        model.setOtherId(otherUser.getAppUser().getId());
        model.setUserId(currentUser.getAppUser().getId());//用户id
        model.setSign(SignUtils.sign(currentUser.getAppUser().getId() + targetId));
        model.setToken(currentUser.getAppUser().getToken());
        model.setMobile(2);
        model.setAppVersion(AppUtils2.getVersionName(this));//app版本号

        ApiClient.getInstance().getApi().getDiaConsRecord(model)
                .subscribe(new ResponseObserver<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectBean response) {
                        AppUtils2.dismissProgressDialog();
                        // Status 200 opens the video page. Status 403 means too few beans and
                        // offers the recharge page. Any other status shows the server message.
                        if (response != null && response.getStatus() == 200) {
                            OtherVideoActivity.start(OtherInfoActivity.this, otherUser);
                        } else if (response.getStatus() == 403) {
                            AppUtils2.showTwoButtonDialog(OtherInfoActivity.this, "温馨提示", "您的金豆余额不足，是否去充值金豆", "取消", "确定", null, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    //跳转至充值界面
                                    ARouter.getInstance().build("/ui/user/GifListActivity").navigation();
                                }
                            });
                        } else {
                            DialogManager.getInstance().showTipDialog(OtherInfoActivity.this, response.getMsg(), "知道了");
                        }

                    }

                    @Override
                    public void onError(final Throwable e) {
                        AppUtils2.dismissProgressDialog();
                    }

                    @Override
                    public void onComplete() {
                        AppUtils2.dismissProgressDialog();
                    }
                });

    }
}
