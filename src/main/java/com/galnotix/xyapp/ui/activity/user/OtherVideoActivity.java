/*
 * Lists one user's videos from the LoginBean passed in the intent and plays a video when its row
 * is tapped. When that user's id matches the saved login, it also allows uploading and deleting.
 * Upload runs from the button to a one-video gallery picker, then to onActivityResult, which sends
 * the file to cloud storage and passes the returned url, bucket and key to updateVideos through
 * changeVideos. Delete reaches changeVideos from a long press. On success, changeVideos asks the
 * presenter for fresh account data, which comes back through onLoginResult and refills the videos
 * list that the adapter and the click handlers share.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.BaseMvpActivity;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseModel;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.LoginBean;
import com.galnotix.xyapp.bean.UserVideosBean;
import com.galnotix.xyapp.ui.activity.PlayVideoActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.rxjava3.core.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.AccountPresenter;
import unnamed.AppUtils2;
import unnamed.BaseRecyclerAdapter;
import unnamed.GlideImageEngine;
import unnamed.LoginView;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import unnamed.SignUtils;
import unnamed.SpUtils;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.UserVideosAdapter;
import utils.qiniu.QinNiusYunUtils;
import utils.qiniu.util.UpLoadUtils;

/**
 * Shows another user's video album read-only. The upload button and the tag row are hidden, and
 * the list comes only from the LoginBean passed in, not from the presenter. For my own videos
 * (from FgMine) the upload button shows, a long press deletes one, and the list is reloaded after.
 */
public class OtherVideoActivity extends BaseMvpActivity<AccountPresenter> implements LoginView{

    /**
     * Links the picker launch in onViewClicked to the check in onActivityResult; both must use the
     * same value.
     */
    public static final int REQUEST_VIDEO = 189;

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.tv_tag1)
    public TextView tvTag1;
    @BindView(R.id.tv_tag2)
    public TextView tvTag2;
    @BindView(R.id.tv_myvideo_num)
    public TextView tvMyvideoNum;
    @BindView(R.id.tv_tag4)
    public TextView tvTag4;
    @BindView(R.id.tv_money_vip)
    public TextView tvMoneyVip;
    @BindView(R.id.tv_tag6)
    public TextView tvTag6;
    @BindView(R.id.tv_money_nor)
    public TextView tvMoneyNor;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.rtv_uploac)
    public RoundTextView rtvUploac;
    @BindView(R.id.rl_other_tag)
    public RelativeLayout rlOtherTag;

    /**
     * Click handlers index this list by adapter position, so it is always refilled in place and
     * never replaced.
     */
    public List<UserVideosBean> videos;
    public UserVideosAdapter adapter;
    /**
     * The user being viewed, read from the "userinfo_ta" extra that start writes; isMine compares
     * its id with the saved login.
     */
    public LoginBean userInfo;

    /**
     * The cast to Serializable fails at runtime unless LoginBean implements it, and the key must
     * match the one read in initView.
     */
    public static void start(Context context, LoginBean userInfo) {
        Intent starter = new Intent(context, OtherVideoActivity.class);
        starter.putExtra("userinfo_ta", (Serializable) userInfo);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_video;
    }

    @Override
    public void initView() {
        tvTopTitle.setText("视频相册");
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);
        // Read-only by default: the tag row and upload button stay hidden unless the isMine branch
        // below shows the button again.
        rlOtherTag.setVisibility(View.GONE);
        rtvUploac.setVisibility(View.GONE);
        Serializable bean = getIntent().getSerializableExtra("userinfo_ta");
        userInfo = (LoginBean) bean;
        // Attaching the view lets presenter results reach onLoginResult and hideLoading in this
        // activity.
        presenter = new AccountPresenter();
        presenter.attachView(this);

        videos = new ArrayList<>();
        // A null video list leaves the list empty instead of failing in addAll.
        if (userInfo.getUserVideos() != null) {
            videos.addAll(userInfo.getUserVideos());
        }
        adapter = new UserVideosAdapter(videos);
        adapter.setType(2);
        adapter.setData(videos);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // There is no paging, and pull-to-refresh only closes the header without fetching. The
        // list changes only after an upload or delete.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
            }
        });

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The position indexes videos directly, and its video address is handed to
                // PlayVideoActivity.
                PlayVideoActivity.launch(OtherVideoActivity.this, videos.get(position).getVideo());
            }
        });
        if (isMine()) {
            tvTopTitle.setText("我的视频");
            rtvUploac.setVisibility(View.VISIBLE);
            // Long-press delete is registered only for the owner. The cancel button has no action,
            // and confirm sends this row's id to deleteVideo with "删除成功" as the success toast.
            adapter.setOnItemLongClickListener(position -> AppUtils2.showTwoButtonDialog(this, "温馨提示",
                    "你确定要删除这个视频么？", "取消", "确认", null, v -> {
                        BaseModel model = myModel();
                        model.setId(videos.get(position).getId());
                        changeVideos(presenter.userModel.deleteVideo(model), "删除成功");
                    }));
        }
    }

    /**
     * Returns false if the saved login, its AppUser, or the viewed AppUser is null, so a
     * logged-out viewer gets the read-only screen. Otherwise the ids are compared with equals.
     */
    public final boolean isMine() {
        LoginBean me = SpUtils.getLoginBean();
        return me != null && me.getAppUser() != null && userInfo.getAppUser() != null
                && me.getAppUser().getId().equals(userInfo.getAppUser().getId());
    }

    /**
     * Builds the auth fields fresh from the saved login each time, with the sign computed from the
     * user id alone. It is reached only through the long press or the upload button, and both are
     * enabled only when isMine is true, so the saved login exists there.
     */
    public final BaseModel myModel() {
        LoginBean.AppUser me = SpUtils.getLoginBean().getAppUser();
        BaseModel model = new BaseModel();
        model.setUserId(me.getId());
        model.setToken(me.getToken());
        model.setSign(SignUtils.sign(me.getId()));
        return model;
    }

    /**
     * 上传或删除后: 成功则提示并重新拉取我的资料 (tag 9) 刷新列表, 否则提示原因
     */
    public final void changeVideos(Observable<BaseObjectBean<LoginBean>> call, final String done) {
        call.compose(RxSchedulers.applySchedulers())
                .to(bindAutoDispose())
                .subscribe(new ResponseObserver<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSuccess(BaseObjectBean<LoginBean> bean) {
                        AppUtils2.dismissProgressDialog();
                        // Status 200 means success. Any other status shows the server's message.
                        // The dialog is dismissed on both paths because an upload leaves it open
                        // until this point.
                        if (bean.getStatus() == 200) {
                            showToast(done);
                            // This call only requests the reload. The refreshed list is applied
                            // later in onLoginResult, not from this bean.
                            presenter.getMyInfo(myModel());
                        } else {
                            showToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppUtils2.dismissProgressDialog();
                        showToast("操作失败,请重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, cancelled picks, and empty results.
        if (requestCode != REQUEST_VIDEO || resultCode != RESULT_OK || data == null) {
            return;
        }
        List<LocalMedia> media = PictureSelector.obtainMultipleResult(data);
        if (media == null || media.isEmpty()) {
            return;
        }
        // Only the first item is used, since the picker allows one. The Android Q copy path wins
        // when it is non-empty; for example, a null or "" value falls back to getRealPath.
        String path = TextUtils.isEmpty(media.get(0).getAndroidQToPath()) ? media.get(0).getRealPath() : media.get(0).getAndroidQToPath();
        // The dialog stays up through the upload and the updateVideos call. It closes on an upload
        // error here or in the changeVideos callbacks.
        AppUtils2.showLoadingDialogWithMessage(this, "视频上传中...");
        new UpLoadUtils().upLoadFile(path, QinNiusYunUtils.VIDEO)
                .to(bindAutoDispose())
                .subscribe(info -> {
                    // The image-named fields carry the uploaded video's storage url, bucket, and
                    // key.
                    BaseModel model = myModel();
                    model.setImageAddr(info.getUrl());
                    model.setImageBucket(info.getBucket());
                    model.setImageKey(info.getKey());
                    changeVideos(presenter.userModel.updateVideos(model), "视频上传成功");
                }, throwable -> {
                    AppUtils2.dismissProgressDialog();
                    showToast("上传失败,请重新上传");
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate, and the @BindView fields stay null until it runs.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.iv_top_back, R.id.rtv_uploac})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.rtv_uploac:
                // Opens a video-only gallery limited to one pick, using Glide for thumbnails. The
                // choice returns to onActivityResult under REQUEST_VIDEO.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofVideo())
                        .imageEngine(GlideImageEngine.getInstance())
                        .maxSelectNum(1)
                        .forResult(REQUEST_VIDEO);
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    /**
     * Presenter errors show nothing here. changeVideos shows its own failure toasts.
     */
    @Override
    public void onError(String msg) {

    }

    @Override
    public void hideLoading() {
        // Closes both the refresh header and any progress dialog, but only while the layout is
        // bound.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            AppUtils2.dismissProgressDialog();
        }
    }

    @Override
    public void onStringResult(BaseObjectBean<String> bean) {

    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> bean) {
        if (tvTopTitle != null) {
            // Only a tag-9 success with data replaces the list, and other login results are
            // ignored. A null video list in the reply empties the screen.
            if (bean != null && bean.getTag() == 9 && bean.getStatus() == 200 && bean.getData() != null) {
                videos.clear();
                if (bean.getData().getUserVideos() != null) {
                    videos.addAll(bean.getData().getUserVideos());
                }
                // The adapter is notified after the in-place refill, so rows and click positions
                // stay aligned with videos.
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> bean) {

    }

}
