/*
 * Feeds a RecyclerView with comment rows built from a list of DynamicBean. The rows can be framed
 * by a single header view at position 0 and a footer view at the last position, and an empty view
 * takes their place when the list is empty. Whenever a header is set, adapter positions map to
 * list indices by subtracting one. getItemViewType decides both which holder onCreateViewHolder
 * builds and whether onBindViewHolder fills it. Tapping the delete label runs a chain of listener
 * objects: a confirmation dialog, then a server request, then removal of the row and a call to the
 * delete listener.
 */
package com.galnotix.xyapp.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.BaseActivity;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseModel;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.DynamicBean;
import com.galnotix.xyapp.ui.activity.dynamic.ReplyCommentActivity;
import com.sunfusheng.GlideImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils2;
import unnamed.AppUtils2;
import unnamed.ApiClient;
import unnamed.DateUtils;
import io.reactivex.rxjava3.disposables.Disposable;
import unnamed.ImageLoader;
import unnamed.ResponseObserver;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.RxSchedulers;
import unnamed.SignUtils;
import unnamed.SpUtils;
import unnamed.UserManager;

public class HeaderDynamicinfoWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list for every count, type and bind call. setDatas adopts the caller's own list only
     * when this field is null.
     */
    public List<DynamicBean> datas = new ArrayList<>();
    public BaseActivity activity;
    public OnLikeListener likeListener;
    public OnDeleteListener deleteListener;
    public OnDislikeListener dislikeListener;
    /**
     * Chooses the endpoint used by requestCommentAction: 3 selects the card-comment delete, and
     * any other value the trends-comment delete.
     */
    public int sourceType = 1;

    //头部View
    public View headerView;

    //尾部View
    public View footerView;

    public View emptyView;

    /**
     * View type codes that getItemViewType returns and that onCreateViewHolder, onBindViewHolder
     * and the span lookup compare against; the four values must stay distinct.
     */
    public int TYPE_NORMAL = 0;

    public int TYPE_HEADER = 1;

    public int TYPE_FOOTER = 2;

    public int TYPE_EMPTY = 3;

    /**
     * The activity is used to inflate rows, load images, show dialogs, read the version name and
     * start the reply screen.
     */
    public HeaderDynamicinfoWrapper(BaseActivity activity) {
        this.activity = activity;
    }


    /**
     * Counts the data rows plus one slot for each extra view that is set; the empty view counts
     * only when the list is empty. Example: a header, a footer and three items give 5, while a
     * header, an empty view and a footer with no items give 3.
     */
    @Override
    public int getItemCount() {
        int itemCount = datas.size();
        if (emptyView != null && itemCount == 0) {
            itemCount++;
        }

        if (headerView != null) {
            itemCount++;
        }

        if (footerView != null) {
            itemCount++;
        }
        return itemCount;
    }

    /**
     * The checks run in priority order: header at position 0, then footer at the last position,
     * then empty when there are no items. With a header, an empty view, a footer and no items,
     * positions 0, 1 and 2 give header, empty and footer.
     */
    @Override
    public int getItemViewType(int position) {
        if (headerView != null && position == 0) {
            return TYPE_HEADER; //返回头部类型
        }

        if (footerView != null && position == getItemCount() - 1) {
            return TYPE_FOOTER;//返回底部类型
        }

        //空视图存在（datas的Size = 0）， 返回空视图类型
        if (emptyView != null && datas.size() == 0) {
            return TYPE_EMPTY;
        }
        return TYPE_NORMAL;
    }

    /**
     * Stores a single header, so from then on getRealPosition shifts every row by one. Calling it
     * again replaces the view and still reports an insert at 0.
     */
    public void addHeaderView(View view) {

        this.headerView = view;

        notifyItemInserted(0);
    }

    /**
     * Appends to the current list and then refreshes every row; a null argument only triggers the
     * refresh.
     */
    public void addDatas(List<DynamicBean> datas) {
        if (datas != null) {
            this.datas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * Receives the events of requestCommentAction's subscription, on the schedulers that
     * RxSchedulers.applySchedulers sets.
     */
    public interface ResultCallback {
        void onSuccess(BaseObjectBean<BaseBean> info);
        void onComplete();
        void onError(Throwable e);

    }


    /**
     * Builds the delete request from the given ids plus the logged-in user's id, token, a
     * signature of that id, the app version name and the fixed mobile value 2. It then sends the
     * request and passes each observer event to the callback unchanged. The user is read again
     * from UserManager's login bean on every call.
     */
    public final void requestCommentAction(String commontId, String trendsId, String cardId, final ResultCallback callback) {
        BaseModel baseModel = new BaseModel();
        baseModel.setCommontId(commontId);
        baseModel.setSign(SignUtils.sign(UserManager.getInstance().getLoginBean().getAppUser().getId()));
        baseModel.setToken(UserManager.getInstance().getLoginBean().getAppUser().getToken());
        baseModel.setTrendsId(trendsId);
        baseModel.setCardId(cardId);
        baseModel.setMobile(2);
        baseModel.setAppVersion(AppUtils2.getVersionName(activity));
        baseModel.setUserId(UserManager.getInstance().getLoginBean().getAppUser().getId());

        // Both branches forward events the same way; only the API method differs.
        if (sourceType == 3) {
            ApiClient.getInstance().getApi().deleteCardComment(baseModel)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new ResponseObserver<BaseObjectBean<BaseBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseObjectBean<BaseBean> info) {
                            callback.onSuccess(info);
                        }

                        @Override
                        public void onError(Throwable e) {
                            callback.onError(e);
                        }

                        @Override
                        public void onComplete() {
                            callback.onComplete();
                        }
                    });
        }else{
            ApiClient.getInstance().getApi().deleteTrendsComment(baseModel)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new ResponseObserver<BaseObjectBean<BaseBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseObjectBean<BaseBean> info) {
                            callback.onSuccess(info);
                        }

                        @Override
                        public void onError(Throwable e) {
                            callback.onError(e);
                        }

                        @Override
                        public void onComplete() {
                            callback.onComplete();
                        }
                    });
        }
    }

    /**
     * Converts an adapter position to a list index. With a header, position 1 maps to index 0;
     * without one, the position is used as it is.
     */
    public final int getRealPosition(int position) {
        return headerView != null ? position - 1 : position;
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.deleteListener = listener;
    }

    /**
     * The delete, dislike and like listeners are optional. Delete reports the adapter position,
     * while dislike and like report the list index.
     */
    public interface OnDeleteListener {
        void onDeleted(int pos);
    }

    public void setOnDislikeListener(OnDislikeListener listener) {
        this.dislikeListener = listener;
    }


    public interface OnDislikeListener {
        void onDislike(int pos);
    }

    public void setOnLikeListener(OnLikeListener listener) {
        this.likeListener = listener;
    }

    public interface OnLikeListener {
        void onLike(int pos);
    }

    /**
     * For a grid layout, installs a span lookup so the header row stretches across the grid; any
     * other layout manager is left alone.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Header rows take the span given by gridManager.getSpanCount(); every other row, footer
                    // and empty view included, takes one span.
                    return getItemViewType(position) == TYPE_HEADER ? gridManager.getSpanCount() : 1;
                }
            });

        }
    }

    /**
     * Fills a comment row from the DynamicBean at the mapped index; header, footer and empty
     * holders get nothing bound. Each visibility and icon branch below sets both alternatives, so
     * a recycled holder does not keep the previous row's state there.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rawHolder, final int position) {
        int viewType = getItemViewType(position);

        if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER || viewType == TYPE_EMPTY) {
            return;
        } else {
            // The like and dislike click listeners capture this value, so they report the list
            // index from bind time.
            final int realPosition = getRealPosition(position);
            final ViewHolder holder = (ViewHolder) rawHolder;

            final DynamicBean dynamicBean = datas.get(realPosition);

            holder.civHeader.loadCircle(datas.get(realPosition).getUserheads());
            setTextSafely(holder.tvName, dynamicBean.getNick());

            // Sex code 1 shows tvAgeBoy and hides tvAge; any other code does the reverse. The age
            // goes into whichever view is shown.
            if (dynamicBean.getSex() == 1) {
                setViewVisibility(holder.tvAgeBoy, View.VISIBLE);
                setViewVisibility(holder.tvAge, View.GONE);
                setTextSafely(holder.tvAgeBoy, "" + dynamicBean.getAge());
            } else {
                setViewVisibility(holder.tvAgeBoy, View.GONE);
                setViewVisibility(holder.tvAge, View.VISIBLE);
                setTextSafely(holder.tvAge, "" + dynamicBean.getAge());
            }

            // Action 1 picks dianzan1_pl and diancai1_pl, action 2 picks dianzan_pl and
            // diancai_pl, and any other value picks dianzan_pl with diancai1_pl.
            if (dynamicBean.getAction() == 1) {
                holder.ivDianzanIcon.setImageResource(R.mipmap.dianzan1_pl);
                holder.ivDiancaiIcon.setImageResource(R.mipmap.diancai1_pl);
            } else if (dynamicBean.getAction() == 2) {
                holder.ivDianzanIcon.setImageResource(R.mipmap.dianzan_pl);
                holder.ivDiancaiIcon.setImageResource(R.mipmap.diancai_pl);
            } else {
                holder.ivDianzanIcon.setImageResource(R.mipmap.dianzan_pl);
                holder.ivDiancaiIcon.setImageResource(R.mipmap.diancai1_pl);
            }

            // Loads and shows the comment image only when the bean has a non-empty image path;
            // otherwise the image view is hidden.
            if (!TextUtils.isEmpty(dynamicBean.getImg())) {
                ImageLoader.getInstance().loadImage(activity, holder.ivCommentImage, dynamicBean.getImg());
                holder.ivCommentImage.setVisibility(View.VISIBLE);
            }else{
                holder.ivCommentImage.setVisibility(View.GONE);
            }
            holder.tvDianzanNum.setText("" + dynamicBean.getLaudCount());
            holder.tvDiancaiNum.setText("" + dynamicBean.getStampCount());

            // Shows the delete label only on the logged-in user's own comments, comparing user ids
            // through UserManager. getUserId must not be null here, because equals is called on
            // it.
            if (dynamicBean.getUserId().equals(UserManager.getInstance().getLoginBean().getAppUser().getId()))
                setViewVisibility(holder.tvDelete, View.VISIBLE);
            else
                setViewVisibility(holder.tvDelete, View.GONE);

            // A positive reply count is put into the label text; zero or less shows the plain
            // reply label.
            if (dynamicBean.getReplyNum() > 0) {
                setTextSafely(holder.tvHuifu, "查看" + dynamicBean.getReplyNum() + "条回复");
            } else {
                setTextSafely(holder.tvHuifu, "回复");
            }


            setTextSafely(holder.tvContent, dynamicBean.getContent());

            // createTime is divided by 1000 and passed as text: 5500 becomes "5". When the value
            // is 0, no time is written.
            if (dynamicBean.getCreateTime() != 0) {
                String time = DateUtils.formatTime(dynamicBean.getCreateTime() / 1000 + "");
                setTextSafely(holder.tvAddTime, time);
            }
            holder.civHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The profile screen does not open for one's own avatar; here the current id
                    // comes from SpUtils, not UserManager.
                    if (!SpUtils.getLoginBean().getAppUser().getId().equals(dynamicBean.getUserId())) {
                        ARouter
                                .getInstance()
                                .build("/ui/user/OtherInfoActivity")
                                .withString("targeId", dynamicBean.getUserId())
                                .navigation();
                    }
                }
            });

            holder.tvHuifu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReplyCommentActivity.start(activity, dynamicBean);
                }
            });

            holder.ivDiancaiIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dislikeListener != null) {
                        dislikeListener.onDislike(realPosition);
                    }
                }
            });

            holder.ivDianzanIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (likeListener != null) {
                        likeListener.onLike(realPosition);
                    }
                }
            });
            // The delete handler gets the raw adapter position, not realPosition;
            // DeleteResultCallback subtracts one from it later.
            holder.tvDelete.setOnClickListener(new DeleteClickListener(this, dynamicBean, position));

        }
    }


    /**
     * Header, empty and footer types reuse the stored view objects. Every other type inflates a
     * new comment row without attaching it to the parent, as RecyclerView requires.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new ViewHolder(headerView); //头部
        } else if (viewType == TYPE_EMPTY) {
            return new ViewHolder(emptyView);
        } else if (viewType == TYPE_FOOTER) {
            return new ViewHolder(footerView);//尾部
        }

        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_pinglun_layout, parent, false);
        return new ViewHolder(itemView);

    }

    /**
     * An inner class, because the constructor reads the adapter's headerView; ButterKnife.bind
     * fills the annotated fields.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_header)
        public GlideImageView civHeader;
        @BindView(R.id.iv_comment_image)
        public ImageView ivCommentImage;
        @BindView(R.id.tv_user_name)
        public TextView tvName;
        @BindView(R.id.tv_user_sex_gril)
        public TextView tvAge;
        @BindView(R.id.tv_user_sex_boy)
        public TextView tvAgeBoy;
        @BindView(R.id.iv_diancai_icon)
        public ImageView ivDiancaiIcon;
        @BindView(R.id.iv_dianzan_icon)
        public ImageView ivDianzanIcon;
        @BindView(R.id.tv_diancai_num)
        public TextView tvDiancaiNum;
        @BindView(R.id.tv_dianzan_num)
        public TextView tvDianzanNum;
        @BindView(R.id.tv_time)
        public TextView tvAddTime;
        @BindView(R.id.tv_huifu)
        public TextView tvHuifu;
        @BindView(R.id.tv_delete)
        public TextView tvDelete;
        @BindView(R.id.tv_content)
        public TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            // The header view skips binding, so its fields stay null.
            if (itemView == headerView) {
                return;
            }
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * First link of the delete chain: it keeps the adapter, the bean and the bind-time adapter
     * position for the later steps.
     */
    public static class DeleteClickListener implements View.OnClickListener {
        private final HeaderDynamicinfoWrapper wrapper;
        private final DynamicBean bean;
        private final int position;

        DeleteClickListener(HeaderDynamicinfoWrapper wrapper, DynamicBean bean, int position) {
            this.wrapper = wrapper;
            this.bean = bean;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Shows a two-button dialog; the first button has a null listener and the second
            // carries DeleteConfirmListener.
            AppUtils2.showTwoButtonDialog(wrapper.activity,
                    "温馨提示", "您确定要删除该条评论么？", "取消",
                    "确定", null, new DeleteConfirmListener(this));
        }
    }

    /**
     * Second link: runs when the dialog is confirmed and starts the delete request for the stored
     * bean.
     */
    public static class DeleteConfirmListener implements View.OnClickListener {
        private final DeleteClickListener clickListener;

        DeleteConfirmListener(DeleteClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public void onClick(View v) {
            // DeleteResultCallback closes this loading dialog on completion or on error.
            AppUtils2.showLoadingDialogWithMessage(clickListener.wrapper.activity, "正在删除...");
            clickListener.wrapper.requestCommentAction(clickListener.bean.getId(), clickListener.bean.getTrendsId(), clickListener.bean.getCardId(), new DeleteResultCallback(this));
        }
    }

    /**
     * Last link: applies the server's answer to the adapter's list and views.
     */
    public static class DeleteResultCallback implements ResultCallback {
        private final DeleteConfirmListener confirmListener;

        DeleteResultCallback(DeleteConfirmListener confirmListener) {
            this.confirmListener = confirmListener;
        }

        @Override
        public void onSuccess(BaseObjectBean<BaseBean> info) {
            // Only status 200 counts as success. Any other status shows the server's message and
            // leaves the list unchanged.
            if (info.getStatus() == 200) {

                // Subtracting one removes the header offset, so adapter position 3 removes list
                // item 2. A full refresh follows because the positions of all later rows shift.
                confirmListener.clickListener.wrapper.datas.remove(confirmListener.clickListener.position-1);

                confirmListener.clickListener.wrapper.notifyDataSetChanged();

                AppUtils2.showToast("删除成功");
                // The listener receives the adapter position, not the list index.
                if (confirmListener.clickListener.wrapper.deleteListener != null) {
                    confirmListener.clickListener.wrapper.deleteListener.onDeleted(confirmListener.clickListener.position);
                }
            } else {
                AppUtils2.showToast(info.getMsg());
            }
        }

        /**
         * Completion and error both close the loading dialog that DeleteConfirmListener opened.
         */
        @Override
        public void onComplete() {
            AppUtils2.dismissProgressDialog();
        }

        @Override
        public void onError(Throwable e) {
            AppUtils2.dismissProgressDialog();
            AppUtils2.showToast("删除失败：服务器繁忙");
        }
    }

    /**
     * Writes the text only when the view is a TextView; a null view or any other type is ignored.
     */
    public void setTextSafely(View v, String string) {
        if (v instanceof TextView) {
            ((TextView) v).setText(string);
        }
    }


    /**
     * Applies only VISIBLE, INVISIBLE or GONE; a null view or any other value is ignored.
     */
    public void setViewVisibility(View v, int visibility) {
        if (v != null) {
            switch (visibility) {
                case View.VISIBLE:
                    v.setVisibility(View.VISIBLE);
                    break;
                case View.INVISIBLE:
                    v.setVisibility(View.INVISIBLE);
                    break;
                case View.GONE:
                    v.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Must be set before a delete is requested, because requestCommentAction reads sourceType when
     * it sends the request.
     */
    public void setSourceType(int type){
        sourceType = type;
    }

    /**
     * Keeps the existing list object and replaces its contents, so the argument must not be null
     * in that case, because ArrayList.addAll throws on null. Only when the field is null is the
     * caller's list adopted by reference.
     */
    public void setDatas(List<DynamicBean> datas) {
        if (this.datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
        }else{
            this.datas = datas;
        }
        notifyDataSetChanged();
    }
}
