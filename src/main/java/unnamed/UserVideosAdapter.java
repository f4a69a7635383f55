/*
 * Lists a user's videos in the item_activity_pake_money layout. Each row shows a frame image as
 * its cover and the label "视频1", "视频2" and so on, while the money, details and time slots are
 * blanked. An optional long-click listener, set before binding, reports the row's position.
 */
package unnamed;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.bean.UserVideosBean;

import java.util.List;

/**
 * 用户视频列表：视频首帧做封面。type 2 = 看别人的视频。
 */
public class UserVideosAdapter extends BaseRecyclerAdapter<UserVideosBean> {
    public int type;
    public OnItemLongClickListener longClickListener;

    /** 长按一个视频 (我的视频: 删除) */
    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public UserVideosAdapter(List<UserVideosBean> list) {
        super(list);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_activity_pake_money;
    }

    @Override
    public void convert(ViewHolder holder, int position, UserVideosBean bean) {
        // 视频首帧
        loadPicture(holder.getView(R.id.civ_header), bean.getVideo() + "?vframe/jpg/offset/1");
        // position starts at 0, so the first row reads "视频1".
        setText(holder.getView(R.id.tv_name), "视频" + (position + 1));
        setText(holder.getView(R.id.tv_details), "");
        setText(holder.getView(R.id.tv_money), "");
        setText(holder.getView(R.id.tv_time), "");
        // A listener is attached only when one was set before this bind; rows bound earlier have
        // none.
        if (longClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                // Reports the position captured at bind time, so after an item is removed the rows
                // must be rebound before later long-clicks match.
                longClickListener.onItemLongClick(position);
                return true;
            });
        }
    }
}
