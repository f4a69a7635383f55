/*
 * Binds a list of DynamicBean replies to rows inflated from item_pinglun_layout, looking each
 * row's views up again on every bind. setDatas swaps the whole list and redraws. The like and
 * dislike icons pass the row position to listeners set through their setters. Those fields are
 * read only when a click happens, so the listeners may be set before or after the data. The reply
 * and delete controls of the layout are hidden on every bind.
 */
package com.galnotix.xyapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galnotix.xyapp.R;
import com.galnotix.xyapp.bean.DynamicBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.DateUtils;

/**
 * 评论的回复列表（同 HeaderDynamicinfoWrapper 的评论行）：头像、昵称、性别年龄、内容、时间、赞/踩。
 */
public class HeaderReplyWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Starts empty, so getItemCount is 0 until setDatas is called.
     */
    public List<DynamicBean> datas = new ArrayList<>();
    public int dynamicType;
    public OnLikeClickListener likeClickListener;
    public OnDislikeClickListener dislikeClickListener;

    public HeaderReplyWrapper(Context context) {
        this.context = context;
    }

    /**
     * Receives the adapter position this row had when it was bound, not the bean.
     */
    public interface OnLikeClickListener {
        void onClick(int position);
    }

    public interface OnDislikeClickListener {
        void onClick(int position);
    }

    public void setOnLikeClickListener(OnLikeClickListener likeClickListener) {
        this.likeClickListener = likeClickListener;
    }

    public void setOnDislikeClickListener(OnDislikeClickListener dislikeClickListener) {
        this.dislikeClickListener = dislikeClickListener;
    }

    public void setDynamicType(int dynamicType) {
        this.dynamicType = dynamicType;
    }

    public void setDatas(List<DynamicBean> datas) {
        // Null becomes an empty list; notifyDataSetChanged rebinds every row instead of animating
        // single changes.
        this.datas = datas != null ? datas : new ArrayList<DynamicBean>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the root's layout params from XML are kept.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_pinglun_layout, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used; it caches
        // no views, which is why onBindViewHolder calls findViewById each time.
        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        View item = holder.itemView;
        DynamicBean bean = datas.get(position);
        Glide.with(context).load(bean.getUserheads()).circleCrop().into((ImageView) item.findViewById(R.id.iv_header));
        ((TextView) item.findViewById(R.id.tv_user_name)).setText(bean.getNick());
        TextView boy = item.findViewById(R.id.tv_user_sex_boy);
        TextView girl = item.findViewById(R.id.tv_user_sex_gril);
        // Only sex 1 shows the boy badge; any other value, 0 included, shows the girl badge. Both
        // badges are set every time because rows are recycled and may still show the last bean's
        // state.
        if (bean.getSex() == 1) {
            boy.setVisibility(View.VISIBLE);
            girl.setVisibility(View.GONE);
            // The empty-string prefix turns the age into text; handing a bare int to setText would
            // be taken as a string resource id.
            boy.setText("" + bean.getAge());
        } else {
            boy.setVisibility(View.GONE);
            girl.setVisibility(View.VISIBLE);
            girl.setText("" + bean.getAge());
        }
        // 回复的对象
        String content = bean.getContent();
        // A reply names its target first: replyNick "A" with content "hi" becomes "回复A：hi". A null
        // or empty replyNick leaves the content unchanged.
        if (!TextUtils.isEmpty(bean.getReplyNick())) {
            content = "回复" + bean.getReplyNick() + "：" + content;
        }
        ((TextView) item.findViewById(R.id.tv_content)).setText(content);
        ((TextView) item.findViewById(R.id.tv_time)).setText(DateUtils.formatTime(bean.getCreateTime() / 1000));
        ImageView image = item.findViewById(R.id.iv_comment_image);
        // The image view is hidden again when img is empty, so a recycled row that showed a
        // picture does not keep showing it.
        if (!TextUtils.isEmpty(bean.getImg())) {
            image.setVisibility(View.VISIBLE);
            Glide.with(context).load(bean.getImg()).into(image);
        } else {
            image.setVisibility(View.GONE);
        }
        // action 1 = 已赞，2 = 已踩
        ImageView like = item.findViewById(R.id.iv_dianzan_icon);
        ImageView dislike = item.findViewById(R.id.iv_diancai_icon);
        // Action 1 picks the filled like icon and action 2 the filled dislike icon; any other
        // value leaves both unfilled. The counts below are turned into text for the same reason as
        // the age.
        like.setImageResource(bean.getAction() == 1 ? R.mipmap.dianzan1_pl : R.mipmap.dianzan_pl);
        dislike.setImageResource(bean.getAction() == 2 ? R.mipmap.diancai_pl : R.mipmap.diancai1_pl);
        ((TextView) item.findViewById(R.id.tv_dianzan_num)).setText("" + bean.getLaudCount());
        ((TextView) item.findViewById(R.id.tv_diancai_num)).setText("" + bean.getStampCount());
        item.findViewById(R.id.tv_huifu).setVisibility(View.GONE);
        item.findViewById(R.id.tv_delete).setVisibility(View.GONE);
        // The click reports the final position parameter of this bind, so it is the position the
        // row had when last bound.
        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (likeClickListener != null) {
                    likeClickListener.onClick(position);
                }
            }
        });
        dislike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dislikeClickListener != null) {
                    dislikeClickListener.onClick(position);
                }
            }
        });
    }
}
