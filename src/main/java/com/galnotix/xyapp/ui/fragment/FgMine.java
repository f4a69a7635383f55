package com.galnotix.xyapp.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.galnotix.xyapp.R;
import com.galnotix.xyapp.bean.Albums;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseModel;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.LoginBean;
import com.galnotix.xyapp.bean.UserVideosBean;
import com.galnotix.xyapp.ui.activity.AssistantActivity;
import com.galnotix.xyapp.ui.activity.PlayDescActivity;
import com.galnotix.xyapp.ui.activity.dynamic.DynamicListActivity;
import com.galnotix.xyapp.ui.activity.setting.SettingActivity;
import com.galnotix.xyapp.ui.activity.user.AuthenticationActivity;
import com.galnotix.xyapp.ui.activity.user.MyContactActivity;
import com.galnotix.xyapp.ui.activity.user.MyPicActivity;
import com.galnotix.xyapp.ui.activity.user.OtherVideoActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sunfusheng.GlideImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccountPresenter;
import unnamed.BaseMvpFragment;
import unnamed.LoginView;
import unnamed.SignUtils;
import unnamed.SpUtils;

/**
 * 我的: the logged-in user (from myPage2) and the ways into the own screens.
 */
public class FgMine extends BaseMvpFragment<AccountPresenter> implements LoginView {

    public ImageView ivTopBack;
    public TextView tvTopTitle;
    public ImageView ivTopRight;
    public GlideImageView givUserHeader;
    public RoundLinearLayout rllHeaderTag;
    public TextView tvNick;
    public TextView tvUserId;
    public LinearLayout llMineVip;
    public LinearLayout llMineRenzheng;
    public LinearLayout llMineCard;
    public LinearLayout llMineMoney;
    public TextView tvPicMore;
    public RoundRelativeLayout rlPicTag;
    public TextView tvVoideMore;
    public RoundRelativeLayout rlVidoTag;
    public TextView tvMydynameicCunt;
    public ConstraintLayout clDynamicList;
    public TextView tvMyactivityCount;
    public ConstraintLayout clActivityList;
    public TextView tvDiamandNum;
    public ConstraintLayout clGiftList;
    public ConstraintLayout clGroupList;
    public GlideImageView ivPicIcon1;
    public RoundTextView tvPic1Tag;
    public RoundRelativeLayout rrlPic1Layout;
    public GlideImageView ivPicIcon2;
    public RoundTextView tvPic2Tag;
    public RoundRelativeLayout rrlPic2Layout;
    public GlideImageView ivVideoIcon1;
    public GlideImageView ivHeaderBgs;
    public RoundTextView tvVideo1Tag;
    public RoundRelativeLayout rrlVideoLayout1;
    public GlideImageView ivVideoIcon2;
    public RoundTextView tvVideo2Tag;
    public RoundRelativeLayout rrlVideoLayout2;
    public RoundTextView tvPic1Stata;
    public RoundTextView tvPic2Stata;
    public TextView tvPiclayoutTitle;
    public CardView cvPic1Tag;
    public CardView cdPicLayout2;
    public TextView tvVideoTitle;
    public TextView tvVipStata;
    public GlideImageView ivVideoIcon3;
    public RoundTextView tvVideo3Tag;
    public RoundRelativeLayout rrlVideoLayout3;
    public ConstraintLayout clVideoLayout;
    public ImageView ivPlayIconVideo;
    public ConstraintLayout clMyContact;
    public GlideImageView givMineVipBanner;
    public SmartRefreshLayout refreshLayout;
    public View vUserInfo;

    public LoginBean myInfo;

    @Override
    public int getLayoutId() {
        return R.layout.fg_mine;
    }

    @Override
    public void initView(View view) {
        tvTopTitle.setText("我的");
        ivTopBack.setVisibility(View.GONE);
        presenter = new AccountPresenter();
        presenter.attachView(this);
        refreshLayout.setOnRefreshListener(refresh -> loadMyInfo());
        view.findViewById(R.id.tv_play_desc).setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.tv_assistant).setOnClickListener(this::onViewClicked);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadMyInfo();
    }

    public void loadMyInfo() {
        LoginBean loginBean = SpUtils.getLoginBean();
        if (loginBean == null || loginBean.getAppUser() == null) {
            return;
        }
        String userId = loginBean.getAppUser().getId();
        BaseModel baseModel = new BaseModel();
        baseModel.setUserId(userId);
        baseModel.setSign(SignUtils.sign(userId));
        baseModel.setToken(SpUtils.getString("app_token", ""));
        presenter.getMyInfo(baseModel);
    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> bean) {
        refreshLayout.finishRefresh();
        if (bean.getStatus() != 200 || bean.getData() == null) {
            showToast(bean.getMsg());
            return;
        }
        myInfo = bean.getData();
        LoginBean.AppUser user = myInfo.getAppUser();
        // 资料刷新后保存, token 仍用登录时存的
        user.setToken(SpUtils.getString("app_token", user.getToken()));
        SpUtils.saveLoginBean(myInfo);
        tvNick.setText(user.getNick());
        tvUserId.setText("ID:" + user.getId());
        givUserHeader.loadCircle(user.getUserheads());
        if (user.getBgImg() != null) {
            ivHeaderBgs.c(user.getBgImg());
        }
        tvDiamandNum.setText(String.valueOf(user.getDiamondNum()));
        tvVipStata.setText(user.getVipState() > 1 ? "VIP" : "开通VIP");
        tvMydynameicCunt.setText(String.valueOf(myInfo.getTrendsNum()));
        // 相册: 前两张预览
        List<Albums> albums = myInfo.getAlbums() != null ? myInfo.getAlbums() : new ArrayList<>();
        tvPicMore.setText(albums.size() + "张");
        GlideImageView[] picIcons = {ivPicIcon1, ivPicIcon2};
        View[] picLayouts = {rrlPic1Layout, rrlPic2Layout};
        for (int i = 0; i < picIcons.length; i++) {
            picLayouts[i].setVisibility(i < albums.size() ? View.VISIBLE : View.GONE);
            if (i < albums.size()) {
                picIcons[i].c(albums.get(i).getPhoto());
            }
        }
        // 视频: 前三个预览
        List<UserVideosBean> videos = myInfo.getUserVideos() != null ? myInfo.getUserVideos() : new ArrayList<>();
        tvVoideMore.setText(videos.size() + "个");
        View[] videoLayouts = {rrlVideoLayout1, rrlVideoLayout2, rrlVideoLayout3};
        GlideImageView[] videoIcons = {ivVideoIcon1, ivVideoIcon2, ivVideoIcon3};
        for (int i = 0; i < videoLayouts.length; i++) {
            videoLayouts[i].setVisibility(i < videos.size() ? View.VISIBLE : View.GONE);
            if (i < videos.size()) {
                videoIcons[i].c(videos.get(i).getVideo());
            }
        }
    }

    @Override
    public void onError(String msg) {
        refreshLayout.finishRefresh();
        showToast(msg);
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> bean) {
    }

    @Override
    public void onStringResult(BaseObjectBean<String> bean) {
    }

    public void onViewClicked(View v) {
        String myId = myInfo != null && myInfo.getAppUser() != null ? myInfo.getAppUser().getId() : "";
        switch (v.getId()) {
            case R.id.iv_top_right:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.ll_mine_vip:
            case R.id.giv_mine_vip_banner:
                ARouter.getInstance().build("/ui/user/VipInfoActivity").navigation();
                break;
            case R.id.ll_mine_renzheng:
                startActivity(new Intent(getActivity(), AuthenticationActivity.class));
                break;
            case R.id.ll_mine_card:
                ARouter.getInstance().build("/ui/user/CardInfoActivity")
                        .withString("targeId", myId)
                        .withString("targeName", tvNick.getText().toString())
                        .navigation();
                break;
            case R.id.ll_mine_money:
                ARouter.getInstance().build("/ui/user/MoneyPackageActivity").navigation();
                break;
            case R.id.rl_pic_tag:
            case R.id.cl_xiangce:
                startActivity(new Intent(getActivity(), MyPicActivity.class));
                break;
            case R.id.rl_vido_tag:
            case R.id.cl_shiping:
                if (myInfo != null) {
                    OtherVideoActivity.start(getActivity(), myInfo);
                }
                break;
            case R.id.cl_dynamic_list:
                DynamicListActivity.launch(getActivity(), myId);
                break;
            case R.id.cl_gift_list:
                ARouter.getInstance().build("/ui/user/GifListActivity").navigation();
                break;
            case R.id.cl_group_list:
                ARouter.getInstance().build("/ui/user/LookMeActivity").navigation();
                break;
            case R.id.v_user_info:
                ARouter.getInstance().build("/ui/user/EditeMyInfoActivity").navigation();
                break;
            case R.id.cl_my_contact:
                startActivity(new Intent(getActivity(), MyContactActivity.class));
                break;
            case R.id.tv_play_desc:
                startActivity(new Intent(getActivity(), PlayDescActivity.class));
                break;
            case R.id.tv_assistant:
                startActivity(new Intent(getActivity(), AssistantActivity.class));
                break;
            default:
        }
    }
}
