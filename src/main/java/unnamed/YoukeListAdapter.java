/*
 * UserListAdapter variant whose row tap only reports the position to the listener, and which can
 * animate rows as they attach.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.bean.BaseBean;

import java.util.List;

/**
 * 游客看到的用户列表：行点击只交给 OnItemClickListener（不进入用户主页）。
 * animationType: 1 淡入，2 缩放，3 从底部滑入，其他无动画。
 */
public class YoukeListAdapter extends UserListAdapter {
    /**
     * Read on every attach, so a change affects only rows attached afterwards; values other than
     * 1, 2 and 3 turn the animation off.
     */
    public int animationType;

    public YoukeListAdapter(List<BaseBean> list) {
        super(list);
    }

    public void setAnimationType(int animationType) {
        this.animationType = animationType;
    }

    @Override
    public void convert(final ViewHolder holder, int position, BaseBean dataBean) {
        super.convert(holder, position, dataBean);
        // Set after super.convert, so it replaces any click listener the base binding put on this
        // view.
        holder.getView(R.id.cl_item_user_lauout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at click time rather than taken from the bound
                    // position, so it follows rows that have moved since binding.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        // Runs each time a row attaches, so rows scrolled back into view animate again.
        super.onViewAttachedToWindow(holder);
        Animation animation;
        switch (animationType) {
            case 1:
                animation = new AlphaAnimation(0f, 1f);
                break;
            case 2:
                animation = new ScaleAnimation(0.5f, 1f, 0.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                break;
            case 3:
                // Starts one row height below its place (Y goes from 1 to 0 of its own height) and
                // slides up.
                animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
                break;
            default:
                return;
        }
        animation.setDuration(300);
        holder.itemView.startAnimation(animation);
    }
}
