/*
 * Binds each DynamicBean of a feed list into an item_dynamic_layout row. convert first calls
 * applyContentVisibility to pick the section for the post kind. It then fills one of three looks:
 * the red-packet look (trendsType 4), the user header with a card (trendsType 3), or the header
 * with plain content. After that it sets the shared parts: name, counts, address, pictures, voice,
 * video and the enroll button. Like, delete, reward and enroll clicks are handed back by position
 * to listeners the owner registers. Ten click handlers first stop and show a service dialog when
 * the global config's isPopup is 1.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.luck.picture.lib.entity.LocalMedia;
import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.BaseActivity;
import com.galnotix.xyapp.bean.DynamicBean;
import com.galnotix.xyapp.bean.Global;
import com.galnotix.xyapp.bean.RecordingItem;
import com.galnotix.xyapp.bean.RxEgeMsg;
import com.galnotix.xyapp.eventmessage.EvBusUtils;
import com.galnotix.xyapp.ui.activity.BigImageActivity;
import com.galnotix.xyapp.ui.activity.PlayVideoActivity;
import com.galnotix.xyapp.ui.activity.dynamic.EgeInfoActivity;
import com.galnotix.xyapp.ui.activity.rongyun.ChartActivity;
import com.sunfusheng.GlideImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are recycled, so most views here get their visibility set both ways on every bind;
 * otherwise state from the previously bound bean would stay on screen.
 */
public class DynamicAdapter extends BaseRecyclerAdapter<DynamicBean> {
    /**
     * Only the value 1 makes the delete button tv_shanchu visible; the default 4 and any other
     * value hide it.
     */
    public int viewMode =4;
    /**
     * Handed to AudioPlayerUtils.startPlayAnim on every voice click, for both the card voice and
     * the ordinary voice.
     */
    public int playingPosition =0;
    /**
     * Each of the four listeners may stay null; the matching click handler then does nothing.
     */
    public LikeListener likeListener;
    public DeleteListener deleteListener;
    public RewardListener rewardListener;
    public EnrollListener enrollListener;

    public DynamicAdapter(List<DynamicBean> data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_dynamic_layout;
    }

    public void setPlayingPosition(int playingPosition) {
        this.playingPosition = playingPosition;
    }

    /**
     * Receives the adapter position captured when the row was bound, not one looked up at click
     * time.
     */
    public interface LikeListener {
        void onClick(int position);
    }

    public interface RewardListener {
        void onReward(int position);
    }

    public interface DeleteListener {
        void onDelete(int position);
    }

    public interface EnrollListener {
        void onEnroll(int position);
    }

    public void setEnrollListener(EnrollListener enrollListener) {
        this.enrollListener = enrollListener;
    }

    public void setRewardListener(RewardListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setLikeListener(LikeListener likeListener) {
        this.likeListener = likeListener;
    }

    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    /**
     * Collects the non-empty image1 to image4 paths in order, skipping empty ones, so the
     * positions in the list are compacted. For example, with only image1 and image3 set, the list
     * has two entries at 0 and 1. The "" + prefix turns each path into its own string before it is
     * stored.
     */
    public final List<LocalMedia> buildLocalMediaList(DynamicBean bean) {
        List<LocalMedia> selectList1 = new ArrayList<>();
        if (!TextUtils.isEmpty(bean.getImage1())) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath("" + bean.getImage1());
            selectList1.add(localMedia);
        }
        if (!TextUtils.isEmpty(bean.getImage2())) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath("" + bean.getImage2());
            selectList1.add(localMedia);
        }
        if (!TextUtils.isEmpty(bean.getImage3())) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath("" + bean.getImage3());
            selectList1.add(localMedia);
        }
        if (!TextUtils.isEmpty(bean.getImage4())) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath("" + bean.getImage4());
            selectList1.add(localMedia);
        }
        return selectList1;
    }

    /**
     * The order of the steps matters. Section visibility comes first, then the type-specific
     * header and body, then the shared fields. Later steps can override what
     * applyContentVisibility chose: the picture, voice and video sections are set again from the
     * bean's own fields.
     */
    @Override
    public void convert(ViewHolder holder, int position, DynamicBean bean) {

        // 根据trendsType和多媒体类型先设置各布局的显示
        // trendsType:3=卡片，4=红包
        // multimediaType:1=视频，2=语音，其他=图片

        applyContentVisibility(holder, bean.getTrendsType(), bean.getMultimediaType());

        // A red-packet post shows the app logo instead of the poster's avatar and hides every user
        // detail, since no user header is shown for it.
        if (bean.getTrendsType() == 4) {
            //EGE信息
            ((GlideImageView) holder.getView(R.id.civ_dy_header)).setImageResource(R.mipmap.logo_icon);

            setVisibility(holder.getView(R.id.tv_age_boy), View.GONE);
            setVisibility(holder.getView(R.id.tv_dy_content), View.GONE);
            setVisibility(holder.getView(R.id.tv_age), View.GONE);
            setVisibility(holder.getView(R.id.rl_header_line_bg), View.GONE);
            setVisibility(holder.getView(R.id.tv_card_num_user), View.GONE);
            setVisibility(holder.getView(io.rong.imkit.R.id.tv_user_tag), View.GONE);
            setVisibility(holder.getView(R.id.tv_vip_stata_dy), View.GONE);

            // Only the combination isGet 1 and redState 1 shows the animated gif_view. Any other
            // pair, for example isGet 1 with redState 0, shows the static giv_ege_icon instead.
            if (bean.getIsGet() == 1 && bean.getRedState() == 1) {
                //已领，已结束
                setVisibility(holder.getView(R.id.gif_view), View.VISIBLE);
                setVisibility(holder.getView(R.id.giv_ege_icon), View.GONE);
            } else {
                //未抢或者进行中
                setVisibility(holder.getView(R.id.gif_view), View.GONE);
                setVisibility(holder.getView(R.id.giv_ege_icon), View.VISIBLE);
            }

        } else {
            //比较正常的信息展示

            setVisibility(holder.getView(R.id.rl_header_line_bg), View.VISIBLE);

            //头像
            loadHeaderImage((GlideImageView) holder.getView(R.id.civ_dy_header), bean.getHeadImage() + "?imageView2/3/q/70");

            // sex 1 shows the age in tv_age_boy; every other value, including 0, uses tv_age. The
            // unused view is always hidden so it cannot keep an old age.
            if (bean.getSex() == 1) {
                setVisibility(holder.getView(R.id.tv_age_boy), View.VISIBLE);
                setVisibility(holder.getView(R.id.tv_age), View.GONE);
                setText(holder.getView(R.id.tv_age_boy), "" + bean.getAge());
            } else {
                setVisibility(holder.getView(R.id.tv_age_boy), View.GONE);
                setVisibility(holder.getView(R.id.tv_age), View.VISIBLE);
                setText(holder.getView(R.id.tv_age), "" + bean.getAge());
            }

            // Both helpers receive the target TextView and decide its content and look from the
            // level, auth and VIP values.
            ValidateUtils.setUserTag(bean.getScoreLv(), bean.getIsAuth2(), (TextView) holder.getView(io.rong.imkit.R.id.tv_user_tag), bean.getSex());
            ValidateUtils.setVipView(bean.getVipState(),bean.getVipLv(),(TextView) holder.getView(R.id.tv_vip_stata_dy));

            // Card posts show otherInfo instead of content, because applyContentVisibility already
            // hid tv_dy_content for type 3 and it is re-shown here only when otherInfo is present.
            if (bean.getTrendsType() == 3) {
                //卡片创建的内容
                if (TextUtils.isEmpty(bean.getOtherInfo())) {
                    setVisibility(holder.getView(R.id.tv_dy_content), View.GONE);
                } else {
                    setVisibility(holder.getView(R.id.tv_dy_content), View.VISIBLE);
                    setText(holder.getView(R.id.tv_dy_content), bean.getOtherInfo());
                }

                //图片和文字标志
                setViewVisibilityByFlag(bean.getIsMe(), holder.getView(R.id.tv_card_stata));
                setVisibility(holder.getView(R.id.tv_card_num_user), View.VISIBLE);
                setText(holder.getView(R.id.tv_card_num_user), "已报名数 " + bean.getEnrollTimes());
                //卡片基本内容
                setText(holder.getView(R.id.rtv_me_type), TextUtils.isEmpty(bean.getMyType()) ? "保密" : bean.getMyType());   //我是
                setText(holder.getView(R.id.rtv_like_type), TextUtils.isEmpty(bean.getLikeType()) ? "保密" : bean.getLikeType());   //我想找
                setText(holder.getView(R.id.rtv_jineng), TextUtils.isEmpty(bean.getMakeFiendSkill()) ? "联系我" : bean.getMakeFiendSkill());    //技能
                setText(holder.getView(R.id.rtv_adress), !TextUtils.isEmpty(bean.getCardSite()) ? bean.getCardSite() : "保密");  //位置
                setText(holder.getView(R.id.rtv_time_card), TextUtils.isEmpty(bean.getActivityTime()) ? "一整天" : bean.getActivityTime());  //时间

                // With no card image, the poster's avatar is used for both the thumbnail and the
                // full-size viewer opened on click.
                loadImage(holder.getView(R.id.giv_card_icon), TextUtils.isEmpty(bean.getCardImg()) ?  bean.getHeadImage() + "?imageView2/3/q/70" : bean.getCardImg() + "?imageView2/3/q/70");
                holder.getView(R.id.giv_card_icon).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cast requires the adapter's context to be an Activity.
                        BigImageActivity.start((Activity) context, TextUtils.isEmpty(bean.getCardImg()) ? bean.getHeadImage() : bean.getCardImg(), holder.getView(R.id.giv_card_icon));
                    }
                });

                //语音和按钮
                if (UserManager.getInstance().getLoginBean().getAppUser().getId().equals(bean.getUserId())) {
                    setVisibility(holder.getView(R.id.tv_baoming), View.GONE);
                } else {
                    setVisibility(holder.getView(R.id.tv_baoming), View.VISIBLE);
                }
                // When a card voice is present, cardVoiceTime must be a numeric string, since
                // Integer.parseInt throws NumberFormatException otherwise. The same parse is
                // repeated in the voice click handler below.
                if (!TextUtils.isEmpty(bean.getCardVoice())) {
                    setVisibility(holder.getView(R.id.ll_yuyin_layouts), View.VISIBLE);
                    setText(holder.getView(R.id.tv_card_voice_time), AudioPlayerUtils.formatDuration(Integer.parseInt(bean.getCardVoiceTime())));
                } else {
                    setVisibility(holder.getView(R.id.ll_yuyin_layouts), View.GONE);
                }
                // isEnroll 0 means not yet enrolled; any other value shows the enrolled text and
                // background.
                if (bean.getIsEnroll() == 0) {
                    //未报名
                    setText(holder.getView(R.id.tv_baoming), "报名");
                    holder.getView(R.id.tv_baoming).setBackgroundResource(R.mipmap.baominganniu);
                } else {
                    setText(holder.getView(R.id.tv_baoming), "已报名");
                    holder.getView(R.id.tv_baoming).setBackgroundResource(R.mipmap.yibaoming);
                }


                holder.getView(R.id.tv_baoming).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup check runs before everything else, so with isPopup 1 not even
                        // the self-enroll toast appears.
                        if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                            DialogManager.getInstance().showServiceWechatDialog((BaseActivity) context);
                            return;
                        }

                        // A null userId is treated like one's own card and refused, so
                        // enrollListener is only reached with a non-null poster different from the
                        // logged-in user.
                        if (bean.getUserId() == null || bean.getUserId().equals(UserManager.getInstance().getLoginBean().getAppUser().getId())) {
                            AppUtils2.showToast("自己不能报名自己哦！");
                            return;
                        }

                        if (enrollListener != null) {
                            enrollListener.onEnroll(position);
                        }
                    }
                });

                holder.getView(R.id.ll_yuyin_layouts).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                            DialogManager.getInstance().showServiceWechatDialog((BaseActivity) context);
                            return;
                        }

                        // The click animation and the play animation run here. Actual playback is
                        // left to whoever handles the posted RecordingItem, which carries the
                        // adapter position as its id.
                        ViewAnimUtils.playClickAnim(holder.getView(R.id.ll_yuyin_layouts));

                        AudioPlayerUtils.startPlayAnim(playingPosition, holder.getView(R.id.ll_yuyin_layouts), (ImageView) holder.getView(R.id.iv_card_play_icon), (TextView) holder.getView(R.id.tv_card_voice_time), Integer.parseInt(bean.getCardVoiceTime()));
                        RecordingItem recordingItem = new RecordingItem();
                        recordingItem.setLength(Integer.parseInt(bean.getCardVoiceTime()));
                        recordingItem.setFilePath(bean.getCardVoice());
                        recordingItem.setUserHeader(bean.getHeadImage());
                        recordingItem.setId(position);

                        EvBusUtils.postMsg(recordingItem, 130);
                    }
                });

            } else {
                //普通内容
                setVisibility(holder.getView(R.id.ll_yuyin_layouts), View.GONE);
                setVisibility(holder.getView(R.id.tv_card_num_user), View.GONE);

                //如果有描述信息显示出来
                if (TextUtils.isEmpty(bean.getContent())) {
                    setVisibility(holder.getView(R.id.tv_dy_content), View.GONE);
                } else {
                    setVisibility(holder.getView(R.id.tv_dy_content), View.VISIBLE);

                    setText(holder.getView(R.id.tv_dy_content), bean.getContent());
                }

                setVisibility(holder.getView(R.id.tv_baoming), View.GONE);

            }
        }

        //名字
        setText(holder.getView(R.id.tv_name), bean.getNick());


        //从这里进行EGE领取，如果最终了，就直接跳到结果页，如果没结果，就进行领取
        holder.getView(R.id.gif_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                    DialogManager.getInstance().showServiceWechatDialog((BaseActivity) context);
                    return;
                }

                // A taken and finished packet is announced through the event bus as an RxEgeMsg
                // carrying the packet id, isGet and the whole bean. Any other state opens
                // EgeInfoActivity for the packet directly.
                if (bean.getIsGet() == 1 && bean.getRedState() == 1) {
                    //已领，已结束
                    RxEgeMsg rxEgeMsg = new RxEgeMsg();
                    rxEgeMsg.setId(bean.getPacketId());
                    rxEgeMsg.setIsGet(bean.getIsGet());
                    rxEgeMsg.setDynamicBean(bean);
                    EvBusUtils.postMsg(rxEgeMsg, 106);
                } else {
                    //未抢或者进行中
                    EgeInfoActivity.start(context, bean.getPacketId(), 2);
                }

            }
        });

        holder.getView(R.id.rl_header_line_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                    DialogManager.getInstance().showServiceWechatDialog((BaseActivity) context);
                    return;
                }

                // Red-packet posts have no user profile to open, so the click is ignored for
                // trendsType 4.
                if (bean.getTrendsType() != 4) {
                    ARouter.getInstance()
                            .build("/ui/user/OtherInfoActivity")
                            .withString("targeId", bean.getUserId())
                            .navigation();
                }
            }
        });

        holder.getView(R.id.giv_ege_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                    DialogManager.getInstance().showServiceWechatDialog((BaseActivity) context);
                    return;
                }

                // Unlike gif_view, this icon always opens EgeInfoActivity, whatever isGet and
                // redState are.
                EgeInfoActivity.start(context, bean.getPacketId(), 2);
            }
        });

        holder.getView(R.id.tv_to_chart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                    DialogManager.getInstance().showServiceWechatDialog((BaseActivity) context);
                    return;
                }

                // Opens a conversation with the poster, using the userId and nick from the bean.
                ChartActivity.startConversation(context, bean.getUserId(), bean.getNick(), "0", "");
            }
        });

        // Only action 0 and action 1 set the like icon; any other value leaves the icon from the
        // previously bound row.
        int action = bean.getAction();
        switch (action) {
            case 0://未点赞
                setImageResource(holder.getView(R.id.iv_like_icon), R.mipmap.dianzan_gray);
                break;
            case 1:
                setImageResource(holder.getView(R.id.iv_like_icon), R.mipmap.dianzan);
                break;
        }

        if (viewMode == 1) {
            setVisibility(holder.getView(R.id.tv_shanchu), View.VISIBLE);
        } else {
            setVisibility(holder.getView(R.id.tv_shanchu), View.GONE);
        }

        // The delete handler has no popup check, and it fires only when the button is visible,
        // which is when viewMode is 1.
        holder.getView(R.id.tv_shanchu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    deleteListener.onDelete(position);
                }
            }
        });
        // Division binds tighter than string concatenation, so createTime is divided by 1000 first
        // and the quotient is then turned into text; for example, 5000 becomes "5".
        setText(holder.getView(R.id.tv_dy_time), DateUtils.formatTime("" + bean.getCreateTime() / 1000L));
        // The browse counter shows coinNum, not a view count.
        setText(holder.getView(R.id.tv_like_num), "" + bean.getLaudCount());
        setText(holder.getView(R.id.tv_no_num), "" + bean.getCommentNum());
        setText(holder.getView(R.id.tv_browse_num), "" + bean.getCoinNum());
        // Card posts keep their location inside the card (rtv_adress), so the bottom address line
        // is hidden for trendsType 3 even when site is set.
        if (TextUtils.isEmpty(bean.getSite()) || bean.getTrendsType() == 3) {
            setVisibility(holder.getView(R.id.tv_adress), View.GONE);
        } else {
            setVisibility(holder.getView(R.id.tv_adress), View.VISIBLE);
            setText(holder.getView(R.id.tv_adress), bean.getSite());

        }

        //如果有图片显示出来
        if (TextUtils.isEmpty(bean.getImage1())) {
            setVisibility(holder.getView(R.id.ll_pic_layout), View.GONE);
        } else {
            setVisibility(holder.getView(R.id.ll_pic_layout), View.VISIBLE);
            loadPicture(holder.getView(R.id.giv_pic1), bean.getImage1());
            //图片和文字标志
            setViewVisibilityByFlag(bean.getImage1IsMe(), holder.getView(R.id.tv_image_stata1));

            if (!TextUtils.isEmpty(bean.getImage2())) {
                setVisibility(holder.getView(R.id.giv_pic2), View.VISIBLE);
                loadPicture(holder.getView(R.id.giv_pic2), bean.getImage2());

                setVisibility(holder.getView(R.id.cv_card_layout2), View.VISIBLE);

                setViewVisibilityByFlag(bean.getImage2IsMe(), holder.getView(R.id.tv_image_stata2));
            } else {
                setVisibility(holder.getView(R.id.giv_pic2), View.GONE);
                setVisibility(holder.getView(R.id.cv_card_layout2), View.GONE);
            }

            if (!TextUtils.isEmpty(bean.getImage3())) {
                setVisibility(holder.getView(R.id.giv_pic3), View.VISIBLE);
                loadPicture(holder.getView(R.id.giv_pic3), bean.getImage3());

                setVisibility(holder.getView(R.id.cv_card_layout3), View.VISIBLE);
                setViewVisibilityByFlag(bean.getImage3IsMe(), holder.getView(R.id.tv_image_stata3));
            } else {
                setVisibility(holder.getView(R.id.giv_pic3), View.GONE);
                setVisibility(holder.getView(R.id.cv_card_layout3), View.GONE);
            }

            // image4 never gets its own thumbnail; its presence only shows the "more" button.
            if (!TextUtils.isEmpty(bean.getImage4())) {
                setVisibility(holder.getView(R.id.tv_more_pic), View.VISIBLE);
            } else {
                setVisibility(holder.getView(R.id.tv_more_pic), View.GONE);
            }
        }

        //图片点击
        holder.getView(R.id.giv_pic1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //预览图片
                AppUtils2.previewImages(context, 0, buildLocalMediaList(bean));
            }
        });
        holder.getView(R.id.giv_pic2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //预览图片
                AppUtils2.previewImages(context, 1, buildLocalMediaList(bean));
            }
        });
        holder.getView(R.id.giv_pic3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //预览图片
                AppUtils2.previewImages(context, 2, buildLocalMediaList(bean));
            }
        });
        holder.getView(R.id.tv_more_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //预览图片
                AppUtils2.previewImages(context, 2, buildLocalMediaList(bean));
            }
        });


        //点赞
        holder.getView(R.id.ll_dianzan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                    DialogManager.getInstance().showServiceWechatDialog((BaseActivity) context);
                    return;
                }

                if (likeListener != null) {
                    likeListener.onClick(position);
                }
            }
        });

        // A voice path shorter than 5 characters counts as no voice and hides the voice block,
        // even if applyContentVisibility showed it.
        if (!TextUtils.isEmpty(bean.getVoice()) && bean.getVoice().length() >= 5) {
            setVisibility(holder.getView(R.id.cl_voice_layout), View.VISIBLE);
            setText(holder.getView(R.id.tv_voice_time), AudioPlayerUtils.formatDuration(bean.getMultimediaTime()));
        } else {
            setVisibility(holder.getView(R.id.cl_voice_layout), View.GONE);
        }

        holder.getView(R.id.ll_play_voice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                    DialogManager.getInstance().showServiceWechatDialog((BaseActivity) context);
                    return;
                }
                ViewAnimUtils.playClickAnim(holder.getView(R.id.ll_play_voice));

                // Length comes from multimediaTime here, while the card voice uses the parsed
                // cardVoiceTime; both end up in the RecordingItem posted with the same event code.
                AudioPlayerUtils.startPlayAnim(playingPosition, holder.getView(R.id.ll_play_voice), (ImageView) holder.getView(R.id.iv_play_icon), (TextView) holder.getView(R.id.tv_voice_time), bean.getMultimediaTime());
                RecordingItem recordingItem = new RecordingItem();
                recordingItem.setLength(bean.getMultimediaTime());
                recordingItem.setFilePath(bean.getVoice());
                recordingItem.setUserHeader(bean.getHeadImage());
                recordingItem.setId(position);
                EvBusUtils.postMsg(recordingItem, 130);
            }
        });

        //视频
        if (!TextUtils.isEmpty(bean.getVideo()) && bean.getVideo().length() >= 5) {
            setVisibility(holder.getView(R.id.cl_dy_video_layout), View.VISIBLE);
            loadImage(holder.getView(R.id.giv_video_pic), bean.getVideo() + "?vframe/jpg/offset/1");
        } else {
            setVisibility(holder.getView(R.id.cl_dy_video_layout), View.GONE);
        }

        //视频点击
        holder.getView(R.id.giv_video_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                    DialogManager.getInstance().showServiceWechatDialog((BaseActivity) context);
                    return;
                }
                // The cast requires the context to be a BaseActivity.
                PlayVideoActivity.launchWithInfo((BaseActivity) context, bean.getVideo(), bean.getUserId(), bean.getContent());
            }
        });

        // This last check decides the enroll button's visibility for every row, including red
        // packets, which the branches above leave alone. It is shown only for cards posted by
        // someone other than the logged-in user.
        if (bean.getTrendsType() == 3 && !UserManager.getInstance().getLoginBean().getAppUser().getId().equals(bean.getUserId())) {
            setVisibility(holder.getView(R.id.tv_baoming), View.VISIBLE);
        } else {
            setVisibility(holder.getView(R.id.tv_baoming), View.GONE);
        }

        holder.getView(R.id.ll_dashang_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                    DialogManager.getInstance().showServiceWechatDialog((BaseActivity) context);
                    return;
                }

                if (rewardListener != null) {
                    rewardListener.onReward(position);
                }
            }
        });


    }

    /**
     * Picks one content section per post kind using raw visibility constants, where 8 is View.GONE
     * and 0 is View.VISIBLE. Types 1 and 2 branch on multimediaType: 1 shows video, 2 shows voice,
     * and any other value shows pictures, each with the content text shown. Type 3 shows only the
     * card layout and type 4 only the red-packet layout, both hiding the content text. For
     * example, trendsType 2 with multimediaType 1 makes only cl_dy_video_layout visible among the
     * sections.
     */
    public final void applyContentVisibility(ViewHolder holder, int trendsType, int multimediaType) {
        switch (trendsType) {
            case 1:
            case 2: switch (multimediaType) {
                case 1: setVisibility(holder.getView(R.id.ll_card_layout), 8);setVisibility(holder.getView(R.id.cl_voice_layout), 8); setVisibility(holder.getView(R.id.ll_ege_layout), 8); setVisibility(holder.getView(R.id.cl_dy_video_layout), 0); setVisibility(holder.getView(R.id.ll_pic_layout), View.GONE); setVisibility(holder.getView(R.id.tv_dy_content), View.VISIBLE);break;
                case 2: setVisibility(holder.getView(R.id.ll_card_layout), 8); setVisibility(holder.getView(R.id.cl_voice_layout), 0);  setVisibility(holder.getView(R.id.ll_ege_layout), 8); setVisibility(holder.getView(R.id.cl_dy_video_layout), 8); setVisibility(holder.getView(R.id.ll_pic_layout), View.GONE); setVisibility(holder.getView(R.id.tv_dy_content), View.VISIBLE);break;
                default: setVisibility(holder.getView(R.id.ll_card_layout), 8); setVisibility(holder.getView(R.id.cl_voice_layout), 8); setVisibility(holder.getView(R.id.ll_ege_layout), 8); setVisibility(holder.getView(R.id.cl_dy_video_layout), View.GONE); setVisibility(holder.getView(R.id.ll_pic_layout), 0); setVisibility(holder.getView(R.id.tv_dy_content), View.VISIBLE);break;
            }break;
            case 3:setVisibility(holder.getView(R.id.ll_card_layout), View.VISIBLE); setVisibility(holder.getView(R.id.cl_voice_layout), 8); setVisibility(holder.getView(R.id.ll_ege_layout), 8); setVisibility(holder.getView(R.id.cl_dy_video_layout), 8); setVisibility(holder.getView(R.id.ll_pic_layout), 8); setVisibility(holder.getView(R.id.tv_dy_content), View.GONE);break;
            case 4:setVisibility(holder.getView(R.id.ll_card_layout), 8); setVisibility(holder.getView(R.id.cl_voice_layout), 8); setVisibility(holder.getView(R.id.ll_ege_layout), View.VISIBLE); setVisibility(holder.getView(R.id.cl_dy_video_layout), 8); setVisibility(holder.getView(R.id.ll_pic_layout), 8); setVisibility(holder.getView(R.id.tv_dy_content), View.GONE);break;
        }
    }

    /**
     * Only a flag of exactly 1 shows the view; 0, negative numbers or any other value hide it with
     * GONE, which also frees its layout space.
     */
    public final void setViewVisibilityByFlag(int i, View view) {
        if (i == 1) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

}
