/*
 * Shows one feed post with its comments below it, and lets the signed-in user comment, vote on
 * comments, and report the post. initView builds the list with an inflated header, wires the
 * adapter and refresh callbacks, then calls requestDynamic. When the detail result (tag 1)
 * arrives, it stores dynamic and dynamicType, fills the header and loads comment page 1.
 * Successful comment and vote results reset page to 1 and reload the comments, so the list follows
 * the server rather than local edits. requestComments and sendComment read dynamic, so every
 * caller first checks that it is loaded.
 */
package com.galnotix.xyapp.ui.activity.dynamic;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galnotix.xyapp.R;
import com.galnotix.xyapp.adapter.HeaderDynamicinfoWrapper;
import com.galnotix.xyapp.base.BaseMvpActivity;
import com.galnotix.xyapp.bean.BaseArrayBean;
import com.galnotix.xyapp.bean.BaseModel;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.DynamicBean;
import com.galnotix.xyapp.bean.LoginBean;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sunfusheng.GlideImageView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.galnotix.xyapp.eventmessage.EvBusUtils;
import com.galnotix.xyapp.eventmessage.MessageEvent;
import unnamed.ApiClient;
import unnamed.AppUtils2;
import unnamed.CommentMsgView;
import unnamed.DateUtils;
import unnamed.DynamicPresenter;
import unnamed.ImageLoader;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import unnamed.SignUtils;
import unnamed.SpUtils;
import unnamed.UserManager;

/**
 * 动态详情: 头部是这条动态, 下面是评论列表 (HeaderDynamicinfoWrapper).
 * 可以评论, 给评论点赞/点踩, 删除自己的评论, 举报这条动态.
 * 交友卡片 (trendsType 3) 的评论走卡片的接口.
 */
@Route(path = "/ui/dynamic/DynamicInfoActivity")
public class DynamicInfoActivity extends BaseMvpActivity<DynamicPresenter> implements CommentMsgView {

    /**
     * Public because DynamicInfoActivity_ViewBinding assigns these fields directly and sets them
     * back to null in unbind.
     */
    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.btn_send)
    public Button btnSend;

    /**
     * 动态id (extra "dynamic_id")
     */
    public String dynamicId;
    /**
     * 动态类型, 3 为交友卡片; 详情加载后才有
     */
    public int dynamicType = 0;
    /**
     * Null until a tag-1 result with status 200 arrives. The load-more, send and report paths
     * return early while it is null, and the header's comment count is kept on this object.
     */
    public DynamicBean dynamic;
    /**
     * Read once in initView. Each request takes the user id, the token and the signed input from
     * it.
     */
    public LoginBean loginUser;
    /**
     * Comment pages are numbered from 1. onLoadMore increments the page before requesting, and
     * refreshes and successful writes reset it to 1, which makes onDynamicListResult replace the
     * list rather than append to it.
     */
    public int page = 1;
    public HeaderDynamicinfoWrapper commentAdapter;
    /**
     * Header inside the list. bindHeader and setHeaderText find the post's views through it, not
     * through the activity layout.
     */
    public View headerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic_info;
    }

    @Override
    public void initView() {
        tvTopTitle.setText("动态详情");
        tvTopRight.setText("举报");
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);
        // The id is used as is. It is sent as the trends id and is also part of the signed string
        // in most requests.
        dynamicId = getIntent().getStringExtra("dynamic_id");
        loginUser = UserManager.getInstance().getLoginBean();

        // The presenter is attached here because requestDynamic at the end of initView already
        // calls it.
        presenter = new DynamicPresenter();
        presenter.attachView(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new HeaderDynamicinfoWrapper(this);
        // Inflated with attachToRoot false, so it gets the RecyclerView's layout params while the
        // adapter places it as the header.
        headerView = LayoutInflater.from(this).inflate(R.layout.header_dynamic_info, recyclerView, false);
        commentAdapter.addHeaderView(headerView);
        recyclerView.setAdapter(commentAdapter);

        // Like and dislike both go through performItemAction, with action 1 or 2, which decides
        // between a new vote and a cancel.
        commentAdapter.setOnLikeListener(new HeaderDynamicinfoWrapper.OnLikeListener() {
            @Override
            public void onLike(int pos) {
                performItemAction(pos, 1);
            }
        });
        commentAdapter.setOnDislikeListener(new HeaderDynamicinfoWrapper.OnDislikeListener() {
            @Override
            public void onDislike(int pos) {
                performItemAction(pos, 2);
            }
        });
        commentAdapter.setOnDeleteListener(new HeaderDynamicinfoWrapper.OnDeleteListener() {
            @Override
            public void onDeleted(int pos) {
                // The count is only lowered while it is above zero, so it never shows a negative
                // number. The updated post is then broadcast as event 1120.
                if (dynamic != null && dynamic.getCommentNum() > 0) {
                    dynamic.setCommentNum(dynamic.getCommentNum() - 1);
                    setHeaderText(R.id.tv_no_num, "" + dynamic.getCommentNum());
                    EvBusUtils.postMsg(dynamic, 1120);
                }
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh reloads the post detail first. The comments are reloaded from
                // the tag-1 result handler.
                page = 1;
                requestDynamic();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A later comment page needs the card id from dynamic. Without it, the load-more
                // state is closed so the footer does not stay open.
                if (dynamic == null) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                page++;
                requestComments();
            }
        });

        requestDynamic();
        // Registered after the first request is sent. onDestroy unregisters before calling super,
        // so events stop before teardown.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 回复页发出回复后 (1002 "reply_success|评论id") 重新加载评论, 好显示回复数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // String.valueOf turns a null message into "null", which fails the prefix test instead of
        // throwing. dynamic must be loaded because requestComments reads its card id.
        if (event.getTagid() == 1002 && String.valueOf(event.getEventMsg()).startsWith("reply_success|") && dynamic != null) {
            page = 1;
            requestComments();
        }
    }

    /**
     * 请求动态详情, 结果 tag 1
     */
    public final void requestDynamic() {
        BaseModel model = new BaseModel();
        model.setAppVersion(AppUtils2.getVersionName(this));
        model.setMobile(2);
        model.setTrendsId(dynamicId);
        model.setUserId(loginUser.getAppUser().getId());
        model.setToken(loginUser.getAppUser().getToken());
        // The sign covers the user id followed by the post id. For example, user "7" and post "42"
        // sign the string "742".
        model.setSign(SignUtils.sign(loginUser.getAppUser().getId() + dynamicId));
        presenter.loadDynamicInfo(model);
    }

    /**
     * 请求评论, 每页10条, 结果 tag 6
     */
    public final void requestComments() {
        BaseModel model = new BaseModel();
        model.setPage(page);
        model.setPageSize(10);
        model.setAppVersion(AppUtils2.getVersionName(this));
        model.setMobile(2);
        model.setTrendsId(dynamicId);
        // Unlike requestDynamic, this also sends the card id and the type, both from the loaded
        // detail, so it must not run before tag 1 has set dynamic.
        model.setCardId(dynamic.getCardId());
        model.setType(dynamicType + "");
        model.setUserId(loginUser.getAppUser().getId());
        model.setToken(loginUser.getAppUser().getToken());
        model.setSign(SignUtils.sign(loginUser.getAppUser().getId() + dynamicId));
        presenter.loadComments(model);
    }

    /**
     * 发评论, 结果 tag 3
     */
    public final void sendComment() {
        BaseModel model = new BaseModel();
        model.setUserId(loginUser.getAppUser().getId());
        // The text is sent without trimming. The click handler only rejects a field that is
        // completely empty.
        model.setContent(etContent.getText().toString());
        model.setParentId("0");
        model.setSuperId("0");
        // For a card (type 3) the sign covers only the user id. Other posts sign the user id
        // followed by the post id. Both trendsId and trendId carry the post id.
        if (dynamicType == 3) {
            model.setSign(SignUtils.sign(loginUser.getAppUser().getId()));
        } else {
            model.setSign(SignUtils.sign(loginUser.getAppUser().getId() + dynamicId));
        }
        model.setTrendsId(dynamicId);
        model.setTrendId(dynamicId);
        model.setCardId(dynamic.getCardId());
        model.setType(dynamicType + "");
        model.setAppVersion(AppUtils2.getVersionName(this));
        model.setMobile(2);
        model.setToken(loginUser.getAppUser().getToken());
        presenter.addComment(model);
    }

    /**
     * 点赞(1)/点踩(2) 评论; 再点同一个取消, 点另一个只提示
     */
    public final void performItemAction(int position, int action) {
        // 评论列表就是适配器里的 datas (删除评论时适配器自己从里面移除)
        DynamicBean comment = commentAdapter.datas.get(position);
        // A value of 1 or 2 is the user's current vote; any other value means no vote, and a new
        // vote is sent. For example, pressing dislike (2) on a liked comment (1) only shows the
        // already-liked toast, while pressing like again cancels the like.
        if (comment.getAction() == 1) {
            if (action == 1) {
                sendVote(comment.getId(), action, true);
            } else {
                showToast("您已经点赞了哦");
            }
        } else if (comment.getAction() == 2) {
            if (action == 2) {
                sendVote(comment.getId(), action, true);
            } else {
                showToast("您已经点踩了哦");
            }
        } else {
            sendVote(comment.getId(), action, false);
        }
    }

    /**
     * cancel 为 true 时取消已有的赞/踩 (tag 5), 否则新投 (tag 4)
     */
    public final void sendVote(String commentId, int action, boolean cancel) {
        // Unlike the post requests, the sign here covers only the user id. Whether the vote is new
        // or a cancel is decided by performItemAction.
        AppUtils2.showLoadingDialogWithMessage(this, "操作中...");
        BaseModel model = new BaseModel();
        model.setAction(action + "");
        model.setAppVersion(AppUtils2.getVersionName(this));
        model.setMobile(2);
        model.setSign(SignUtils.sign(loginUser.getAppUser().getId()));
        model.setToken(loginUser.getAppUser().getToken());
        model.setUserId(loginUser.getAppUser().getId());
        model.setType(dynamicType + "");
        model.setCommentId(commentId);
        if (cancel) {
            presenter.cancelLike(model);
        } else {
            presenter.like(model);
        }
    }

    /**
     * 举报这条动态
     */
    public final void reportDynamic() {
        AppUtils2.showLoadingDialogWithMessage(this, "正在提交...");
        // This request goes straight to ApiClient rather than the presenter, so its result never
        // reaches onDynamicResult. The observer handles the outcome itself.
        ApiClient.getInstance().getApi()
                .updateTrendsComplaint(SignUtils.sign(loginUser.getAppUser().getId() + dynamicId), loginUser.getAppUser().getToken(),
                        dynamicId, loginUser.getAppUser().getId())
                .compose(RxSchedulers.applySchedulers())
                .to(bindAutoDispose())
                .subscribe(new ResponseObserver<BaseObjectBean>() {
                    @Override
                    public void onSuccess(BaseObjectBean response) {
                        AppUtils2.dismissProgressDialog();
                        // Status 200 counts as success. Any other status shows the server's
                        // message. Both branches and onError close the loading dialog, which is
                        // why onComplete is empty.
                        if (response.getStatus() == 200) {
                            showToast("举报成功，我们将尽快处理！");
                        } else {
                            showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppUtils2.dismissProgressDialog();
                        showToast("举报失败：服务器繁忙");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @OnClick({R.id.iv_top_back, R.id.tv_top_right, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_top_right:
                // Report and send both need the loaded post. Taps before a tag-1 success are
                // ignored.
                if (dynamic == null) {
                    return;
                }
                // The first listener is null. The second one calls reportDynamic.
                AppUtils2.showTwoButtonDialog(this, "温馨提示", "您确定要举报该条动态么？", "取消", "举报", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reportDynamic();
                    }
                });
                break;
            case R.id.btn_send:
                if (dynamic == null) {
                    return;
                }
                if (TextUtils.isEmpty(etContent.getText())) {
                    showToast("内容不能为空哦！");
                    return;
                }
                // The loading dialog is shown before sendComment builds and sends the request.
                AppUtils2.showLoadingDialogWithMessage(this, "正在提交...");
                sendComment();
                break;
        }
    }

    @Override
    public void onDynamicResult(BaseObjectBean<DynamicBean> results) {
        // tvTopTitle becomes null when the view bindings are cleared, so this drops results that
        // arrive after the views are gone.
        if (results == null || tvTopTitle == null)
            return;
        switch (results.getTag()) {
            case 1:
                if (results.getStatus() == 200 && results.getData() != null) {
                    dynamic = results.getData();
                    dynamicType = dynamic.getTrendsType();
                    // 回复页 (ReplyCommentActivity) 从这里读类型和动态id
                    SpUtils.put("dynamic_type", dynamicType);
                    SpUtils.put("dynamic_id", dynamicId);
                    // Any type other than 3 maps to source type 1. For example, trendsType 2 gives
                    // 1, and 3 gives 3.
                    commentAdapter.setSourceType(dynamicType == 3 ? 3 : 1);
                    bindHeader(dynamic);
                    page = 1;
                    requestComments();
                } else {
                    showToast(results.getMsg());
                }
                break;
            case 3:
                if (results.getStatus() == 200) {
                    showToast("评论成功");
                    etContent.setText("");
                    // The count is raised locally because the reload below fetches only comments,
                    // not the header.
                    dynamic.setCommentNum(dynamic.getCommentNum() + 1);
                    setHeaderText(R.id.tv_no_num, "" + dynamic.getCommentNum());
                    // 广场里的这条动态跟着更新 (FgDynamic 收 1120)
                    EvBusUtils.postMsg(dynamic, 1120);
                    page = 1;
                    requestComments();
                } else {
                    showToast(results.getMsg());
                }
                break;
            // Results of new votes (tag 4) and cancels (tag 5) reload only the comment list, since
            // votes belong to the comments.
            case 4:
                if (results.getStatus() == 200) {
                    showToast("操作成功");
                    page = 1;
                    requestComments();
                } else {
                    showToast(results.getMsg());
                }
                break;
            case 5:
                if (results.getStatus() == 200) {
                    showToast("取消成功");
                    page = 1;
                    requestComments();
                } else {
                    showToast(results.getMsg());
                }
                break;
        }
    }

    @Override
    public void onDynamicListResult(BaseObjectBean<List<DynamicBean>> results) {
        if (results == null || tvTopTitle == null)
            return;
        // Only tag 6, the comment pages, is handled here. Other list results are ignored.
        if (results.getTag() != 6)
            return;
        if (results.getStatus() == 200 && results.getData() != null) {
            // Page 1 replaces the adapter's data and later pages append to it. So a reload after a
            // write drops any pages loaded beyond the first.
            if (page == 1) {
                commentAdapter.setDatas(results.getData());
            } else {
                commentAdapter.addDatas(results.getData());
            }
            // An empty first page means there are no comments and changes the input hint. An empty
            // later page means the end of the list.
            if (results.getData().size() < 1) {
                if (page != 1) {
                    showToast("已加载全部评论");
                } else {
                    etContent.setHint("目前还没有人评论,赶紧抢个沙发吧");
                }
            }
        } else if (page != 1) {
            showToast("已加载全部评论");
        }
    }

    /**
     * Required by CommentMsgView. This screen shows no banner.
     */
    @Override
    public void onBannerResult(BaseObjectBean<List<BaseArrayBean.BannerBean>> results) {

    }

    /**
     * 头部: 发布者, 内容, 图片, 地点, 点赞数和评论数
     */
    public final void bindHeader(final DynamicBean bean) {
        GlideImageView ivHeader = headerView.findViewById(R.id.iv_header);
        ivHeader.loadCircle(bean.getUserheads());
        ivHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The poster's profile opens only when the poster is not the signed-in user.
                if (!loginUser.getAppUser().getId().equals(bean.getUserId())) {
                    ARouter.getInstance()
                            .build("/ui/user/OtherInfoActivity")
                            .withString("targeId", bean.getUserId())
                            .navigation();
                }
            }
        });
        setHeaderText(R.id.tv_user_name, bean.getNick());
        // Sex 1 shows the boy badge and any other value shows the girl badge. The age goes into
        // whichever badge is visible.
        if (bean.getSex() == 1) {
            headerView.findViewById(R.id.tv_user_sex_boy).setVisibility(View.VISIBLE);
            headerView.findViewById(R.id.tv_user_sex_gril).setVisibility(View.GONE);
            setHeaderText(R.id.tv_user_sex_boy, "" + bean.getAge());
        } else {
            headerView.findViewById(R.id.tv_user_sex_boy).setVisibility(View.GONE);
            headerView.findViewById(R.id.tv_user_sex_gril).setVisibility(View.VISIBLE);
            setHeaderText(R.id.tv_user_sex_gril, "" + bean.getAge());
        }
        // The time is divided by 1000 before formatting, for example 5000 becomes "5". A zero time
        // leaves the existing text.
        if (bean.getCreateTime() != 0) {
            setHeaderText(R.id.tv_time, DateUtils.formatTime(bean.getCreateTime() / 1000 + ""));
        }
        setHeaderText(R.id.tv_content, bean.getContent());
        // The location is hidden when empty, and it is always hidden for cards.
        if (TextUtils.isEmpty(bean.getSite()) || bean.getTrendsType() == 3) {
            headerView.findViewById(R.id.tv_adress).setVisibility(View.GONE);
        } else {
            headerView.findViewById(R.id.tv_adress).setVisibility(View.VISIBLE);
            setHeaderText(R.id.tv_adress, bean.getSite());
        }
        setHeaderText(R.id.tv_like_num, "" + bean.getLaudCount());
        setHeaderText(R.id.tv_no_num, "" + bean.getCommentNum());

        // 卡片显示卡片图, 其它显示动态的图片 (最多4张), 点开大图
        final List<LocalMedia> pictures = new ArrayList<>();
        if (bean.getTrendsType() == 3) {
            // A card shows one picture: its card image, or the head image when the card image is
            // empty.
            addPicture(pictures, TextUtils.isEmpty(bean.getCardImg()) ? bean.getHeadImage() : bean.getCardImg());
        } else {
            addPicture(pictures, bean.getImage1());
            addPicture(pictures, bean.getImage2());
            addPicture(pictures, bean.getImage3());
            addPicture(pictures, bean.getImage4());
        }
        // There are four fixed slots. Slot i shows picture i and opens the previewer at i over the
        // same list, and slots past the end of the list are hidden. For example, with only image2
        // and image4 set, slots 0 and 1 show them and slots 2 and 3 are hidden.
        int[] picIds = {R.id.giv_pic1, R.id.giv_pic2, R.id.giv_pic3, R.id.giv_pic4};
        for (int i = 0; i < picIds.length; i++) {
            ImageView picView = headerView.findViewById(picIds[i]);
            if (i < pictures.size()) {
                // The index is copied into a final local so the anonymous listener can capture it.
                final int position = i;
                picView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadImage(this, picView, pictures.get(i).getPath());
                picView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppUtils2.previewImages(DynamicInfoActivity.this, position, pictures);
                    }
                });
            } else {
                picView.setVisibility(View.GONE);
            }
        }
    }

    public final void addPicture(List<LocalMedia> pictures, String url) {
        // Null or empty URLs are skipped, so later images move up into earlier slots.
        if (!TextUtils.isEmpty(url)) {
            LocalMedia media = new LocalMedia();
            media.setPath(url);
            pictures.add(media);
        }
    }

    public final void setHeaderText(int id, String text) {
        // Finds the header child with that id and lets the adapter's setTextSafely set its text.
        commentAdapter.setTextSafely(headerView.findViewById(id), text);
    }

    @Override
    public void hideLoading() {
        // Ends both the refresh and load-more states, since either one may have started the
        // request. The null check skips this once the bindings are cleared.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            AppUtils2.dismissProgressDialog();
        }
    }

    @Override
    public void onError(String message) {
        // Only closes the progress dialog. No message is shown, and the refresh states are left as
        // they are.
        if (refreshLayout != null) {
            AppUtils2.dismissProgressDialog();
        }
    }
}
