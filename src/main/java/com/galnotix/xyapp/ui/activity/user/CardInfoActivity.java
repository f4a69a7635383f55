/*
 * Shows one user's card page. initView reads the stored login, attaches an AccountPresenter, hooks
 * up the audio player and requests the card for targetId. The presenter's reply comes back through
 * onLoginResult, which stores it in cardInfo and fills the views through bindCardInfo. Clicks then
 * act on cardInfo: they enlarge images, play or stop the voice clip, share, edit or publish the
 * card, and a long press on the QR image saves it to the album. The playing flag and the
 * completion listener keep the play/pause icon and the duration text in step with the player.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.animation.Animator;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.BaseActivity;
import com.galnotix.xyapp.base.BaseMvpActivity;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseModel;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.LoginBean;
import com.galnotix.xyapp.bean.RecordingItem;
import com.galnotix.xyapp.ui.activity.BigImageActivity;
import com.sunfusheng.GlideImageView;

import java.io.File;
import java.util.List;

import unnamed.AccountPresenter;
import unnamed.AppUtils2;
import unnamed.AppUtils2;
import unnamed.AudioPlayerUtils;
import unnamed.DialogManager;
import unnamed.FailReason;
import unnamed.FileUtils;
import unnamed.ImageLoadListener;
import unnamed.ImageLoader;
import unnamed.LoginView;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.ShareUtils;
import unnamed.SignUtils;
import unnamed.SpUtils;
import unnamed.ViewAnimUtils;

/**
 * ARouter opens this screen by this path; targetId and targetName are filled from the extras keyed
 * "targeId" and "targeName", and that same key is reused when navigating to OtherInfoActivity.
 */
@Route(path = "/ui/user/CardInfoActivity")
public class CardInfoActivity extends BaseMvpActivity<AccountPresenter> implements LoginView {

    /**
     * Stored login read in initView; its app user id and token go into every request, so a
     * logged-in user must be stored before loadCardDetail runs.
     */
    public LoginBean myLogin;
    /**
     * 你朋友的id
     */
    @Autowired(name = "targeId")
    public String targetId;
    /**
     * 你朋友的昵称
     */
    @Autowired(name = "targeName")
    public String targetName;

    @BindView(R.id.v_line_tag)
    public View vLineTag;
    @BindView(R.id.tv_pinglun_num)
    public TextView tvPinglunNum;
    @BindView(R.id.iv_user_header)
    public GlideImageView ivUserHeader;
    @BindView(R.id.cv_header)
    public CardView cvHeader;
    @BindView(R.id.tv_user_name)
    public TextView tvUserName;
    @BindView(R.id.tv_age)
    public TextView tvAge;
    @BindView(R.id.tv_age_boy)
    public TextView tvAgeBoy;
    @BindView(R.id.tv_user_tag)
    public TextView tvUserTag;
    @BindView(R.id.iv_content_img)
    public GlideImageView ivContentImg;
    @BindView(R.id.cv_cardimg_tag)
    public CardView cvCardimgTag;
    @BindView(R.id.iv_user_card_pic)
    public GlideImageView ivUserCardPic;
    @BindView(R.id.tv_user_card_id)
    public TextView tvUserCardId;
    @BindView(R.id.tv_user_desc)
    public TextView tvUserDesc;

    @BindView(R.id.iv_yuyin_1)
    public ImageView ivYuyin1;
    @BindView(R.id.iv_yuyin_2)
    public ImageView ivYuyin2;
    @BindView(R.id.tv_activity_yuyin)
    public TextView tvActivityYuyin;
    @BindView(R.id.ll_yuyin_layout)
    public LinearLayout llYuyinLayout;
    @BindView(R.id.iv_icon_s)
    public ImageView ivIconS;
    @BindView(R.id.tv_tag_log)
    public TextView tvTagLog;
    @BindView(R.id.cv_tag_1)
    public CardView cvTag1;
    @BindView(R.id.iv_card_user_icon)
    public GlideImageView ivCardUserIcon;
    @BindView(R.id.v_tag_c)
    public View vTagC;
    @BindView(R.id.v_edit_line)
    public View vEditLine;
    @BindView(R.id.tv_share)
    public TextView tvShare;
    @BindView(R.id.tv_edit)
    public TextView tvEdit;
    @BindView(R.id.v_line_tag_my)
    public View vLineTagMy;
    @BindView(R.id.tv_fabu)
    public TextView tvFabu;
    @BindView(R.id.ll_card_share)
    public LinearLayout llCardShare;

    /**
     * Set to true when play is called, and set back to false by the completion listener, a second
     * tap on the voice layout, or onDestroy.
     */
    public boolean playing = false;
    /**
     * Taken from AudioPlayerUtils.getInstance() in initView and used for both play and stop.
     */
    public AudioPlayerUtils voicePlayer;


    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    /**
     * Stays null until a tag 23 result arrives; each handler that reads it checks for null first,
     * so taps before loading do nothing.
     */
    public LoginBean cardInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cardinfo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the @BindView fields and the @OnClick handler below to this activity's views.
        ButterKnife.bind(this);

    }

    @Override
    public void onDestroy() {
        // The player comes from getInstance, so the completion listener set in initView is removed
        // here so it no longer calls back into this finished activity, and any clip still playing
        // is stopped.
        if (voicePlayer != null) {
            voicePlayer.setOnCompletionListener(null);
            if (playing) {
                voicePlayer.stop();
                playing = false;
            }
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        tvTopTitle.setText("名片详情");
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);
        tvTopRight.setText("发布");
        tvTopRight.setBackgroundResource(R.mipmap.fabu_btn_bg);
        tvTopRight.setVisibility(View.GONE);

        myLogin = SpUtils.getLoginBean();
        // The presenter must be attached before loadCardDetail at the end of this method, because
        // that call sends the request through it.
        presenter = new AccountPresenter();
        presenter.attachView(this);
        voicePlayer = AudioPlayerUtils.getInstance();
        // When a clip ends on its own, this restores the play icon and resets the countdown text
        // to the full duration; it also clears playing so the next tap starts playback again.
        voicePlayer.setOnCompletionListener((MediaPlayer player) -> {
            playing = false;
            ivYuyin1.setImageResource(R.mipmap.bofangyinyue);
            //重置语音长度
            if (cardInfo != null)
                tvActivityYuyin.setText(AudioPlayerUtils.formatDuration(cardInfo.getVoiceTime()));

        });


        // The publish button appears only on the viewer's own card, e.g. stored id "100" with
        // targetId "100"; any other id keeps it hidden.
        if (myLogin.getAppUser().getId().equals(targetId)) {

            tvTopRight.setVisibility(View.VISIBLE);
        } else {
            tvTopRight.setVisibility(View.GONE);
        }

        // A long press on the QR image offers to save it; returning true consumes the press, so
        // the click handler's enlarge action does not also run.
        ivUserCardPic.setOnLongClickListener(v -> {

            // Only the second button ("保存") has an action, and it saves the QR image only if the
            // card has loaded.
            AppUtils2.showTwoButtonDialog(getBaseActivity(), "温馨提示", "是否需要将二维码保存到手机相册?", "取消", "保存", null, v1 -> {
                if (cardInfo != null)
                    saveImageToAlbum(cardInfo.getCodeImg());
            });

            return true;
        });

        loadCardDetail();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onStringResult(BaseObjectBean<String> bean) {

    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> bean) {
        // Skips the result when the bound views are not set.
        if (bean == null || tvEdit == null) {
            return;
        }
        if (bean.getStatus() == 200) {

            // Tag 23 carries the card data, which is stored and bound; tag 24 only shows the
            // publish-success toast, and any other tag is ignored.
            switch (bean.getTag()) {
                case 23:
                    cardInfo = bean.getData();
                    bindCardInfo(cardInfo);
                    break;
                case 24:
                    showToast("发布成功");
                    break;
            }
        } else {
            // Any status other than 200 shows the server's message, whatever the tag.
            showToast(bean.getMsg());
        }
    }

    @Override
    public void onError(String e) {

    }

    @Override
    public void hideLoading() {
        // Dismisses the progress dialog that publishCard opens.
        AppUtils2.dismissProgressDialog();
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> bean) {

    }

    /**
     * Fills every card view from one LoginBean. For sex 1 the tvAgeBoy badge is shown and the auth
     * tag is hidden. For any other sex tvAge is shown, and getIsAuth2 picks the tag: 2 shows "真实"
     * on violet, 1 shows "女神" on orange, and other values hide it.
     */
    public final void bindCardInfo(LoginBean bean) {
        String body = "";
        ivUserHeader.g(bean.getUserheads());
        if (bean.getSex() == 1) {
            setViewVisibility(tvAgeBoy, View.VISIBLE);
            setViewVisibility(tvAge, View.GONE);
            setViewVisibility(tvUserTag, View.GONE);
            setViewText(tvAgeBoy, bean.getAge() + "");
        } else {
            setViewVisibility(tvAgeBoy, View.GONE);
            setViewVisibility(tvAge, View.VISIBLE);
            setViewText(tvAge, bean.getAge() + "");
            if (bean.getIsAuth2() ==2) {
                setViewVisibility(tvUserTag, View.VISIBLE);
                tvUserTag.setText("真实");
                tvUserTag.setBackgroundResource(R.drawable.shape_violet_bg);
            } else if (bean.getIsAuth2() ==1) {
                setViewVisibility(tvUserTag, View.VISIBLE);
                tvUserTag.setText("女神");
                tvUserTag.setBackgroundResource(R.drawable.shape_orange_bg);
            } else {
                setViewVisibility(tvUserTag, View.GONE);
            }
        }

        // The voice row is only made visible here; with no voice URL it keeps the visibility set
        // in the layout file.
        if (!TextUtils.isEmpty(bean.getVoice())) {
            llYuyinLayout.setVisibility(View.VISIBLE);
            tvActivityYuyin.setText(AudioPlayerUtils.formatDuration(bean.getVoiceTime()) + "");
        }

        tvUserCardId.setText("ID:" + bean.getCardId());
        tvUserName.setText(bean.getNick());
        ivUserCardPic.c(bean.getCodeImg());
        // The content image falls back to the head image when no card image is set; the click
        // handler uses the same fallback for enlarging.
        if (TextUtils.isEmpty(bean.getImg())) {
            ivContentImg.c(bean.getUserheads());
        } else {
            ivContentImg.c(bean.getImg());

        }
        // The small icon uses getXiaoImg when present, otherwise the default drawable for sex 1;
        // for other sexes it stays as the layout left it.
        if (!TextUtils.isEmpty(bean.getXiaoImg())) {
            ivCardUserIcon.c(bean.getXiaoImg());
        } else if (bean.getSex() == 1) {
            ivCardUserIcon.setImageResource(R.mipmap.dashu);
        }

        // Builds one multi-line description from whichever fields are set. Example: height "170",
        // weight empty, hobby "music" gives "身高：170cm\n爱好：music", because each later entry adds
        // its own leading line break.
        if (!TextUtils.isEmpty(bean.getBodyHeight())) {
            body += "身高：" + bean.getBodyHeight() + "cm";
        }
        if (!TextUtils.isEmpty(bean.getBodyWeight())) {
            body += "\n体重：" + bean.getBodyWeight() + "kg";
        }
        if (!TextUtils.isEmpty(bean.getHobby())) {
            body += "\n爱好：" + bean.getHobby();
        }
        // Age is skipped only when it is 0; any other value, even a negative one, is added.
        if (bean.getAge() != 0) {
            body += "\n年龄：" + bean.getAge() + "岁";
        }
        if (!TextUtils.isEmpty(bean.getMyType())) {
            body += "\n我的类型：" + bean.getMyType();
        }
        if (!TextUtils.isEmpty(bean.getLikeType())) {
            body += "\n喜欢类型：" + bean.getLikeType();
        }


        if (!TextUtils.isEmpty(bean.getMakeFiendSkill())) {
            body += "\n交友技能：" + bean.getMakeFiendSkill();
        }


        if (!TextUtils.isEmpty(bean.getAddr())) {
            body += "\n我的坐标：" + bean.getAddr();
        }
        if (!TextUtils.isEmpty(bean.getSignature())) {
            body += "\n个性签名：" + bean.getSignature();
        }


        tvUserDesc.setText(body);
    }

    /**
     * 赋值控件文字
     */
    public final void setViewText(TextView tv, String text) {
        tv.setText(text);
    }

    /**
     * 设置控件可见性
     */
    public final void setViewVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    @OnClick({R.id.iv_top_back, R.id.iv_content_img, R.id.iv_user_card_pic, R.id.ll_yuyin_layout,
            R.id.iv_user_header, R.id.tv_edit, R.id.tv_fabu, R.id.tv_top_right, R.id.v_tag_c, R.id.tv_share})
    public void onViewClicked(View view) {
        // Filled only by the content-image case; the other cases do not use it.
        String url = "";
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            // The top-right button and tv_fabu both open the same confirmation; publishing happens
            // only after the user confirms.
            case R.id.tv_top_right:
                //发布
                showPublishConfirm();
                break;
            case R.id.tv_fabu:
                //发布
                showPublishConfirm();
                break;
            case R.id.iv_content_img:
                //放大图片
                if (cardInfo == null) {
                    break;
                }
                if (TextUtils.isEmpty(cardInfo.getImg())) {
                    url = cardInfo.getUserheads();
                } else {
                    url = cardInfo.getImg();
                }
                BigImageActivity.start(getBaseActivity(), url, ivContentImg);
                break;
            case R.id.iv_user_header:
                // Tapping the head image opens the full profile only when viewing someone else's
                // card; on one's own card it does nothing.
                if (myLogin != null && !myLogin.getAppUser().getId().equals(targetId)) {

                    ARouter.getInstance()
                            .build("/ui/user/OtherInfoActivity")
                            .withString("targeId", targetId)
                            .navigation();
                }

                break;
            case R.id.iv_user_card_pic:
                //放大图片
                if (cardInfo != null)
                    BigImageActivity.start(getBaseActivity(), cardInfo.getCodeImg(), ivUserCardPic);

                break;
            case R.id.tv_share:
                // The share link is ShareUtils.CARD_URL with targetId appended; the share panel is
                // hidden even when the card has not loaded and no dialog opens.
                if (cardInfo != null)
                    DialogManager.getInstance().showShareDialog(getBaseActivity(), "找你好久啦!这是我的名片", "你可以通过我的昵称和名片ID搜索到我,我在相约等你哦！", ShareUtils.CARD_URL + targetId, cardInfo.getImg());
                hideCardShareWithAnimation(llCardShare);
                break;
            case R.id.v_tag_c:
                hideCardShareWithAnimation(llCardShare);
                break;
            case R.id.tv_edit:
                hideCardShareWithAnimation(llCardShare);
                // The panel is hidden first, and the edit screen opens only for the owner's own
                // card.
                if (myLogin.getAppUser().getId().equals(targetId)) {
                    ARouter.getInstance()
                            .build("/ui/user/EditeMyInfoActivity")
                            .navigation();
                }
                break;
            case R.id.ll_yuyin_layout:
                if (cardInfo == null) {
                    break;
                }
                // Toggles playback. Starting builds a RecordingItem from the voice URL and length,
                // swaps in the pause icon and counts down in tvActivityYuyin. Stopping restores
                // the play icon without touching the duration text.
                if (!playing) {
                    //开始播放
                    RecordingItem item = new RecordingItem();
                    item.setFilePath(cardInfo.getVoice());
                    item.setLength(cardInfo.getVoiceTime());
                    voicePlayer.play(item);
                    playing = true;
                    ivYuyin1.setImageResource(R.mipmap.zanting);
                    AudioPlayerUtils.startCountDown(tvActivityYuyin, cardInfo.getVoiceTime());
                } else {
                    voicePlayer.stop();
                    playing = false;
                    ivYuyin1.setImageResource(R.mipmap.bofangyinyue);
                }

                break;

        }
    }

    /**
     * The share panel and vTagC are hidden only when the translate animation ends; a cancelled
     * animation leaves them visible.
     */
    public final void hideCardShareWithAnimation(View llCardShare) {

        ViewAnimUtils.translate(llCardShare, 400, 0, -300, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                llCardShare.setVisibility(View.GONE);
                vTagC.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    /**
     * Both publish entry points come here, and publishCard runs only from the confirm button.
     */
    public final void showPublishConfirm() {
        AppUtils2.showTwoButtonDialog(getBaseActivity(), "温馨提示", "您将发布名片到动态，是否确认发送？",
                "取消", "确认", null, v -> {
                    //发布
                    publishCard();
                });
    }

    /**
     * 发布
     */
    public final void publishCard() {
        // The loading dialog shown here stays up until the presenter calls hideLoading.
        AppUtils2.showLoadingDialogWithMessage(getBaseActivity(), "正在发布...");
        BaseModel model = new BaseModel();
        model.setAppVersion(AppUtils2.getVersionName(getBaseActivity()));
        model.setMobile(2);
        // Unlike loadCardDetail, the sign here covers only the stored user's own id, while userId
        // is set to targetId.
        String sign = SignUtils.sign(myLogin.getAppUser().getId());
        model.setSign(sign);
        model.setToken(myLogin.getAppUser().getToken());
        model.setUserId(targetId);
        presenter.publishCard(model);
    }

    /**
     * 加载名片详情
     */
    public final void loadCardDetail() {
        // The request carries both ids, and the sign covers them joined with the viewer's id
        // first. Example: id "100" and target "200" give SignUtils.sign("100200"). The reply
        // arrives in onLoginResult with tag 23.
        BaseModel model = new BaseModel();
        model.setAppVersion(AppUtils2.getVersionName(getBaseActivity()));
        model.setMobile(2);
        model.setOtherId(targetId);
        model.setUserId(myLogin.getAppUser().getId()); //用户ID
        model.setToken(myLogin.getAppUser().getToken());
        String sign = SignUtils.sign(myLogin.getAppUser().getId() + targetId);
        model.setSign(sign);
        presenter.getCardInfo(model);
    }

    /**
     * 保存图片到相册
     */
    public final void saveImageToAlbum(final String imagePath) {

        String url;
        if (!imagePath.startsWith("http")) {
            url = Uri.fromFile(new File(imagePath)).toString();
        } else {
            url = imagePath;
        }
        ImageLoader.getInstance().loadImage(url, new ImageLoadListener() {
            public void onLoadingStarted(String s, View view) {
            }

            public void onLoadingFailed(String s, View view, FailReason failReason) {
            }

            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                try {
                    // The file name is SignUtils.sign(imagePath) plus ".jpg", so the same source
                    // path always maps to the same file name. It is computed in the same way for
                    // both the save and the insert, so the album entry points at the file just
                    // written.
                    String filepath = FileUtils.getAlbumPath(getApplicationContext());
                    FileUtils.saveBitmap(bitmap, filepath + SignUtils.sign(imagePath) + ".jpg");

                    FileUtils.insertToAlbum(filepath + SignUtils.sign(imagePath) + ".jpg", getApplicationContext());
                    Toast.makeText(getApplicationContext(), "成功保存到相册", Toast.LENGTH_SHORT)
                            .show();
                } catch (Exception e) {
                    // Any save or insert failure is only printed, so no toast appears; a failed
                    // image load likewise shows nothing, since onLoadingFailed is empty.
                    e.printStackTrace();
                }
            }

            public void onLoadingCancelled(String s, View view) {
            }
        });

    }

    /**
     * Returns this activity typed as BaseActivity for the dialog, routing and image helpers above.
     */
    public final BaseActivity getBaseActivity() {
        return this;
    }


}
