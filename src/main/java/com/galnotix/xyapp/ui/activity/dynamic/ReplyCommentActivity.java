/*
 * Shows one comment passed in through start(), pages through its replies, and lets the user post a
 * reply or like and dislike each reply. initView reads the comment, attaches the presenter and
 * calls setupList, which fills the header, wires pull-to-refresh and load-more, and requests page
 * 1. Results come back through onDynamicListResult for the reply list and onDynamicResult for
 * posting and voting; each successful post or vote resets page to 1 and reloads. The replies list
 * and page counter are shared between these callbacks, the adapter and the refresh listener, and
 * hideLoading ends both refresh states and the progress dialog.
 */
package com.galnotix.xyapp.ui.activity.dynamic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.adapter.HeaderReplyWrapper;
import com.galnotix.xyapp.base.BaseMvpActivity;
import com.galnotix.xyapp.bean.BaseArrayBean;
import com.galnotix.xyapp.bean.BaseModel;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.DynamicBean;
import com.galnotix.xyapp.bean.LoginBean;
import com.galnotix.xyapp.eventmessage.EvBusUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils2;
import unnamed.CommentMsgView;
import unnamed.DateUtils;
import unnamed.AppUtils2;
import unnamed.DynamicPresenter;
import unnamed.ImageLoader;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.SignUtils;
import unnamed.SpUtils;
import unnamed.UserManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 回复
 */
public class ReplyCommentActivity extends BaseMvpActivity<DynamicPresenter> implements CommentMsgView {

    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_header)
    public ImageView ivHeader;
    @BindView(R.id.cv_header_tag)
    public CardView cvHeaderTag;
    @BindView(R.id.tv_user_name)
    public TextView tvUserName;
    @BindView(R.id.tv_user_sex_gril)
    public TextView tvUserSexGril;
    @BindView(R.id.tv_user_sex_boy)
    public TextView tvUserSexBoy;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.tv_huifu)
    public TextView tvHuifu;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.btn_send)
    public Button btnSend;

    /**
     * One-based page sent by requestReplies; onLoadMore increments it before requesting, while
     * pull-to-refresh and every successful post or vote set it back to 1.
     */
    public int page = 1;
    public HeaderReplyWrapper replyAdapter;
    public LoginBean loginUser;
    public DynamicBean comment;
    /**
     * The same list instance is handed to the adapter, so appending to it and calling
     * notifyDataSetChanged shows new rows; adapter click positions index straight into it in
     * performItemAction.
     */
    public List<DynamicBean> replies;
    /**
     * Starts as "0" and is replaced by the shown comment's id in setupList when a comment was
     * passed; sendReply sends it as the superId.
     */
    public String superId = "0";

    @BindView(R.id.tv_delete)
    public TextView tvDelete;
    @BindView(R.id.ll_rp_tag)
    public LinearLayout llRpTag;
    @BindView(R.id.tv_diancai_num)
    public TextView tvDiancaiNum;
    @BindView(R.id.iv_diancai_icon)
    public ImageView ivDiancaiIcon;
    @BindView(R.id.tv_dianzan_num)
    public TextView tvDianzanNum;
    @BindView(R.id.iv_dianzan_icon)
    public ImageView ivDianzanIcon;

    @Override
    public void onBannerResult(BaseObjectBean<List<BaseArrayBean.BannerBean>> results) {

    }

    @Override
    public void onDynamicListResult(BaseObjectBean<List<DynamicBean>> results) {

        // Drops the result when it is null or tvContent is unbound, so none of the views or lists
        // below are touched in that state.
        if (results == null || tvContent == null)
            return;

        int tag = results.getTag();
        if (tag == 2) {
            if (results.getStatus() == 200 && results.getData() != null) {
                // Page 1 replaces the list (clear, addAll, setDatas); later pages append and only
                // notify. Example: page 1 returns 10 rows, so the list holds 10; page 2 returns 4,
                // giving 14.
                if (page == 1) {
                    replies.clear();
                    replies.addAll(results.getData());
                    replyAdapter.setDatas(replies);
                } else {
                    replies.addAll(results.getData());
                    replyAdapter.notifyDataSetChanged();
                }
                // An empty page means the end was reached when paging further, but on page 1 it
                // means there are no replies at all, so the input hint invites the first one
                // instead.
                if (results.getData().size() < 1) {
                    if (page != 1)
                        showToast("已加载全部回复");
                    else
                        etContent.setHint("目前还没有人回复,赶紧抢个沙发吧");
                }
            } else {
                // A non-200 status or null data is treated exactly like an empty page.
                if (page != 1)
                    showToast("已加载全部回复");
                else
                    etContent.setHint("目前还没有人回复,赶紧抢个沙发吧");
            }
        }
    }

    @Override
    public void hideLoading() {

        // Both finish calls run because either a refresh or a load-more may be active; the dialog
        // shown by btn_send, sendVote and sendAction is dismissed here too, but only when
        // refreshLayout is bound.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            AppUtils2.dismissProgressDialog();
        }
    }

    @Override
    public void onDynamicResult(BaseObjectBean<DynamicBean> results) {

        if (results == null || tvContent == null)
            return;
        int tag = results.getTag();
        // Tag 3 is handled as the reply-posting result: on success the list reloads from page 1,
        // the input is cleared, and EvBusUtils broadcasts "reply_success|" plus the comment id
        // with code 1002.
        if (tag == 3) {
            if (results.getStatus() == 200) {
                showToast("评论成功");
                page = 1;
                requestReplies();
                etContent.setText("");
                EvBusUtils.postMsg("reply_success|" + comment.getId(), 1002);

            } else {
                showToast(results.getMsg());
            }
        } else if (tag == 4) {
            if (results.getStatus() == 200) {
                showToast("操作成功");
                page = 1;
                requestReplies();
            } else {
                showToast(results.getMsg());
            }
        } else if (tag == 5) {
            if (results.getStatus() == 200) {
                showToast("取消成功");
                page = 1;
                requestReplies();
            } else {
                showToast(results.getMsg());
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // The comment serialized by start() under the same key; setupList fills the header only
        // when it is non-null.
        comment = (DynamicBean) getIntent().getSerializableExtra("pinglundata");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loginUser = UserManager.getInstance().getLoginBean();

        // The header comment gets no vote counters or icons; voting is offered only on replies
        // through the adapter.
        tvDiancaiNum.setVisibility(View.GONE);
        tvDianzanNum.setVisibility(View.GONE);
        ivDiancaiIcon.setVisibility(View.GONE);
        ivDianzanIcon.setVisibility(View.GONE);

        // The presenter must be attached before setupList, because setupList calls requestReplies,
        // which uses it.
        presenter = new DynamicPresenter();
        presenter.attachView(this);

        setupList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reply_comment;
    }

    public static void start(Context context, DynamicBean comment) {
        // The comment travels as a Serializable extra, which is why initView casts
        // getSerializableExtra back to DynamicBean.
        context.startActivity(new Intent(context, ReplyCommentActivity.class).putExtra("pinglundata", comment));
    }

    @OnClick({R.id.iv_close, R.id.iv_header, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_header:
                // Opens the profile of the header comment's author, passing the id under the key
                // "targeId".
                ARouter.getInstance().build("/ui/user/OtherInfoActivity")
                        .withString("targeId", comment.getUserId())
                        .navigation();
                break;
            case R.id.btn_send:
                // TextUtils.isEmpty only rejects zero-length text, so input made only of spaces is
                // still sent.
                if (TextUtils.isEmpty(etContent.getText())) {
                    showToast("内容不能为空哦！");
                    return;
                }

                // The dialog shown here is dismissed in hideLoading.
                AppUtils2.showLoadingDialogWithMessage(this, "正在提交...");
                sendReply();
                break;
        }
    }

    //发布评论(包含发评论和回复)
    public final void sendReply() {
        // The stored dynamic type, 0 when unset, picks the signature input: type 3 signs only the
        // user id, every other type signs the user id joined with the comment's trendsId.
        int dinType = (int) SpUtils.get("dynamic_type", 0);

        BaseModel model = new BaseModel();
        model.setUserId(loginUser.getAppUser().getId());

        model.setContent(etContent.getText().toString());
        // parentId and superId both name the shown comment, since setupList copied its id into
        // superId; trendId comes from the stored "dynamic_id", defaulting to "1".
        model.setParentId(comment.getId());
        if (dinType == 3) {
            model.setSign(SignUtils.sign(loginUser.getAppUser().getId()));
        } else {
            model.setSign(SignUtils.sign(loginUser.getAppUser().getId() + comment.getTrendsId()));
        }
        model.setTrendsId(comment.getTrendsId());
        model.setSuperId(superId);
        model.setType(dinType + "");
        model.setAppVersion(AppUtils2.getVersionName(this));
        model.setMobile(2);
        model.setTrendId(SpUtils.get("dynamic_id", "1").toString());
        model.setCardId(comment.getCardId());

        model.setToken(loginUser.getAppUser().getToken());
        presenter.addComment(model);
    }


    // 取消已有的赞或踩
    public final void sendVote(String commentId, int position, int action) {
        // Builds the same request as sendAction, signed over the user id alone, but routes it to
        // cancelLike so an existing vote is removed.
        AppUtils2.showLoadingDialogWithMessage(this, "操作中...");

        BaseModel model = new BaseModel();
        model.setAction(action + "");
        model.setAppVersion(AppUtils2.getVersionName(this));
        model.setMobile(2);
        model.setSign(SignUtils.sign(loginUser.getAppUser().getId()));

        model.setToken(loginUser.getAppUser().getToken());
        model.setUserId(loginUser.getAppUser().getId());
        model.setType((int) SpUtils.get("dynamic_type", 0) + "");
        model.setCommentId(commentId);
        presenter.cancelLike(model);
    }

    /**
     * 执行动作
     *
     * @param commentId
     * @param action
     */
    public final void sendAction(String commentId, int position, int action) {
        // Sends a new like or dislike through presenter.like; the action code is sent as a string.
        AppUtils2.showLoadingDialogWithMessage(this, "操作中...");

        BaseModel model = new BaseModel();
        model.setAction(action + "");
        model.setAppVersion(AppUtils2.getVersionName(this));
        model.setMobile(2);
        model.setSign(SignUtils.sign(loginUser.getAppUser().getId()));

        model.setToken(loginUser.getAppUser().getToken());
        model.setUserId(loginUser.getAppUser().getId());
        model.setType((int) SpUtils.get("dynamic_type", 0) + "");
        model.setCommentId(commentId);
        presenter.like(model);
    }

    /**
     * Action 1 is like and 2 is dislike, as wired in setupList. Repeating a reply's current vote
     * cancels it, while choosing the opposite vote is refused with a toast; any other stored
     * action value sends a new vote. Example: a reply with action 1 tapped on dislike shows
     * "您已经点赞了哦", and tapped on like cancels the like. Position must be a valid index into replies.
     */
    public final void performItemAction(int position, int action) {
        if (replies.get(position).getAction() == 1) {
            if (action == 1) {//取消点赞
                sendVote(replies.get(position).getId(), position, action);
            } else {
                showToast("您已经点赞了哦");
            }
        } else if (replies.get(position).getAction() == 2) {
            if (action == 2) {
                sendVote(replies.get(position).getId(), position, action);
            } else {
                showToast("您已经点踩了哦");
            }
        } else {
            sendAction(replies.get(position).getId(), position, action);
        }
    }

    /**
     * Asks for 10 replies of the shown comment on the current page, sending its id as both
     * commontId and commentId and signing the user id joined with that id; onDynamicListResult
     * takes the answer only when it is tagged 2.
     */
    public final void requestReplies() {
        int dinType = (int) SpUtils.get("dynamic_type", 0);
        //请求回复（楼中楼）
        BaseModel model = new BaseModel();
        model.setPageSize(10);
        model.setPage(page);
        model.setAppVersion(AppUtils2.getVersionName(this));
        model.setMobile(2);
        model.setSign(SignUtils.sign(loginUser.getAppUser().getId() + comment.getId()));
        model.setToken(loginUser.getAppUser().getToken());
        model.setUserId(loginUser.getAppUser().getId());
        model.setCommontId(comment.getId());
        model.setType(dinType + "");
        model.setCommentId(comment.getId());

        presenter.loadDynamicComments(model);
    }

    public void setupList() {
        replies = new ArrayList<>();
        replyAdapter = new HeaderReplyWrapper(this);

        // The adapter gets the same stored dynamic type that the requests send.
        replyAdapter.setDynamicType((int) SpUtils.get("dynamic_type", 0));
        replyAdapter.setDatas(replies);
        recyclerView.setAdapter(replyAdapter);

        if (comment != null) {
            ImageLoader.getInstance().loadImage(this, ivHeader, comment.getUserheads());
            tvContent.setText(comment.getContent());

            tvHuifu.setVisibility(View.GONE);

            tvUserName.setText(comment.getNick());
            tvTitle.setText("回复" + comment.getNick());
            // createTime is divided by 1000, so milliseconds become seconds before formatting as a
            // string; for example 5000 becomes "5".
            String time = DateUtils.formatTime(comment.getCreateTime() / 1000L + "");
            tvTime.setText(time);

            superId = comment.getId();

            // Sex 1 shows the male badge with the age; any other value shows the female badge.
            if (comment.getSex() == 1) {
                tvUserSexBoy.setVisibility(View.VISIBLE);
                tvUserSexGril.setVisibility(View.GONE);
                tvUserSexBoy.setText(comment.getAge() + "");
            } else {
                tvUserSexBoy.setVisibility(View.GONE);
                tvUserSexGril.setVisibility(View.VISIBLE);
                tvUserSexGril.setText(comment.getAge() + "");
            }
        }

        // Refresh restarts at page 1, while load-more asks for the next page, so after page 1 has
        // loaded a load-more requests page 2.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                requestReplies();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                requestReplies();
            }
        });

        // Loads the first page as soon as the list and header are set up.
        requestReplies();

        // Both adapter callbacks pass the tapped row's position and their own action code into
        // performItemAction.
        replyAdapter.setOnDislikeClickListener(new HeaderReplyWrapper.OnDislikeClickListener() {
            @Override
            public void onClick(int position) {
                performItemAction(position, 2);
            }
        });

        replyAdapter.setOnLikeClickListener(new HeaderReplyWrapper.OnLikeClickListener() {
            @Override
            public void onClick(int position) {
                performItemAction(position, 1);
            }
        });
    }
}
