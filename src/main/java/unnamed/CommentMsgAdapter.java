/*
 * Binds comment-notification rows into a shared comment layout. It picks a male or female age
 * badge, fills the text and relative time, and hides the layout's like, dislike, reply and delete
 * controls.
 */
package unnamed;

import android.view.View;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.bean.DynamicBean;

import java.util.List;

/**
 * 评论消息：评论人头像、昵称、性别年龄、评论内容、时间。
 */
public class CommentMsgAdapter extends BaseRecyclerAdapter<DynamicBean> {

    public CommentMsgAdapter(List<DynamicBean> list) {
        super(list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_pinglun_layout;
    }

    @Override
    public void convert(ViewHolder holder, int position, DynamicBean bean) {
        loadAvatar(holder.getView(R.id.iv_header), bean.getUserheads());
        setText(holder.getView(R.id.tv_user_name), bean.getNick());
        // Only sex 1 shows the male badge; any other value, 0 included, shows the female one. Both
        // badges are set in each branch because recycled rows keep the previous row's visibility.
        if (bean.getSex() == 1) {
            setVisibility(holder.getView(R.id.tv_user_sex_boy), View.VISIBLE);
            setVisibility(holder.getView(R.id.tv_user_sex_gril), View.GONE);
            setText(holder.getView(R.id.tv_user_sex_boy), bean.getAge() + "");
        } else {
            setVisibility(holder.getView(R.id.tv_user_sex_boy), View.GONE);
            setVisibility(holder.getView(R.id.tv_user_sex_gril), View.VISIBLE);
            setText(holder.getView(R.id.tv_user_sex_gril), bean.getAge() + "");
        }
        // The message text is preferred; the plain content is used only when the message text is
        // null.
        setText(holder.getView(R.id.tv_content), bean.getMsgContent() != null ? bean.getMsgContent() : bean.getContent());
        // Divided by 1000 because formatTime takes seconds, so createTime is in milliseconds.
        setText(holder.getView(R.id.tv_time), DateUtils.formatTime(bean.getCreateTime() / 1000));
        // 消息列表里不能点赞、回复、删除
        setVisibility(holder.getView(R.id.iv_comment_image), View.GONE);
        // Each control is hidden on every bind, so a recycled row never shows them.
        setVisibility(holder.getView(R.id.iv_dianzan_icon), View.GONE);
        setVisibility(holder.getView(R.id.iv_diancai_icon), View.GONE);
        setVisibility(holder.getView(R.id.tv_dianzan_num), View.GONE);
        setVisibility(holder.getView(R.id.tv_diancai_num), View.GONE);
        setVisibility(holder.getView(R.id.tv_huifu), View.GONE);
        setVisibility(holder.getView(R.id.tv_delete), View.GONE);
    }
}
