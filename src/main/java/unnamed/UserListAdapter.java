/*
 * Binds each BaseBean user record into a row of the item_jiaoyou_list layout and wires a tap on
 * the row. The row shows avatar, name, age badge, VIP label, distance, city, album count, a status
 * tag and the tv_user_wx text. Because rows are recycled, every conditional view gets its
 * visibility set in each branch. A tap either opens a dialog, when the global config asks for a
 * popup, or routes to the other-user screen with the user's id.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.BaseActivity;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.Global;

import java.util.List;

public class UserListAdapter extends BaseRecyclerAdapter<BaseBean> {
    public UserListAdapter(List<BaseBean> list) {
        super(list);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_jiaoyou_list;
    }

    @Override
    public void convert(ViewHolder holder, int position, final BaseBean dataBean) {
        loadAvatar(holder.getView(R.id.iv_header), dataBean.getUserheads());
        setText(holder.getView(R.id.tv_user_name), dataBean.getNick());
        // onlineTime is converted from milliseconds to whole seconds before formatting, so 90000
        // becomes "90"; the check further down may overwrite this text.
        if (dataBean.getOnlineTime() > 0) {
            setVisibility(holder.getView(R.id.tv_user_time), View.VISIBLE);
            setText(holder.getView(R.id.tv_user_time), DateUtils.formatTime(dataBean.getOnlineTime() / 1000 + ""));
        } else {
            setVisibility(holder.getView(R.id.tv_user_time), View.GONE);
        }

        // 男生
        if (dataBean.getSex() == 1) {
            // Sex 1 shows the boy badge and always renders the VIP view; any other sex value shows
            // the girl badge.
            setVisibility(holder.getView(R.id.tv_user_sex_boy), View.VISIBLE);
            setVisibility(holder.getView(R.id.tv_user_sex_gril), View.GONE);
            setText(holder.getView(R.id.tv_user_sex_boy), dataBean.getAge() + "");
            ValidateUtils.setVipView(dataBean.getVipState(), dataBean.getVipLv(), ((TextView) holder.getView(R.id.tv_vip_value)));
        } else {
            setVisibility(holder.getView(R.id.tv_user_sex_boy), View.GONE);

            // For other sex values the VIP view is filled only when vipLv equals 8 and is hidden
            // otherwise.
            if (dataBean.getVipLv() == 8) {
                ValidateUtils.setVipView(dataBean.getVipState(), dataBean.getVipLv(), ((TextView) holder.getView(R.id.tv_vip_value)));
            } else {
                setVisibility(holder.getView(R.id.tv_vip_value), View.GONE);
            }
            setVisibility(holder.getView(R.id.tv_user_sex_gril), View.VISIBLE);
            setText(holder.getView(R.id.tv_user_sex_gril), dataBean.getAge() + "");
        }
        // Any nonzero onlineTime, negative included, replaces the text set above with the elapsed
        // form, or hides the view when formatElapsed returns empty.
        if (dataBean.getOnlineTime() != 0) {
            String age = DateUtils.formatElapsed(dataBean.getOnlineTime() / 1000 + "");
            if (!TextUtils.isEmpty(age)) {
                setText(holder.getView(R.id.tv_user_time), age);
                setVisibility(holder.getView(R.id.tv_user_time), View.VISIBLE);
            } else {
                setVisibility(holder.getView(R.id.tv_user_time), View.GONE);
            }
        }
        String tv_user_distence = ValidateUtils.formatDistance(dataBean.getDistance());
        setText(holder.getView(R.id.tv_user_distence), tv_user_distence);
        setText(holder.getView(R.id.tv_user_city), dataBean.getCity());

        setText(holder.getView(R.id.tv_user_pic), dataBean.getAlbumNum() + "");
        // A scoreLv above 3 shows the orange tag, with one text for sex 2 and another for every
        // other value; otherwise the violet tag appears only when authRealPhoto is 1.
        if (dataBean.getScoreLv() > 3) {
            if (dataBean.getSex() == 2) {
                setVisibility(holder.getView(R.id.tv_user_stata), View.VISIBLE);
                setText(holder.getView(R.id.tv_user_stata), "女神");
                holder.getView(R.id.tv_user_stata).setBackgroundResource(R.drawable.shape_orange_bg);
            } else {
                setVisibility(holder.getView(R.id.tv_user_stata), View.VISIBLE);
                setText(holder.getView(R.id.tv_user_stata), "优质");
                holder.getView(R.id.tv_user_stata).setBackgroundResource(R.drawable.shape_orange_bg);
            }
        } else {
            if (dataBean.getAuthRealPhoto() == 1) {
                setVisibility(holder.getView(R.id.tv_user_stata), View.VISIBLE);
                setText(holder.getView(R.id.tv_user_stata), "认证");
                holder.getView(R.id.tv_user_stata).setBackgroundResource(R.drawable.shape_violet_bg);
            } else {
                setVisibility(holder.getView(R.id.tv_user_stata), View.GONE);
            }
        }

        // 是否有微信号
        if (TextUtils.isEmpty(dataBean.getWechatNum())) {
            setText(holder.getView(R.id.tv_user_wx), "暂无微信");
        } else {
            // With a number present, wechatState 0 gives one text and any other value gives the
            // other.
            if (dataBean.getWechatState() == 0) {
                setText(holder.getView(R.id.tv_user_wx), "不可查看");
            } else {
                setText(holder.getView(R.id.tv_user_wx), "可查看");
            }
        }

        holder.getView(R.id.cl_item_user_lauout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup path needs a non-null global config with isPopup 1, and the adapter's
                // context must then be a BaseActivity for the cast to succeed; navigation is
                // skipped.
                if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                    DialogManager.getInstance().showServiceWechatDialog((BaseActivity) context);
                    return;
                }
                // Routes by path and passes the user id under the key "targeId".
                ARouter.getInstance().build("/ui/user/OtherInfoActivity").withString("targeId",dataBean.getUserId()).navigation();
            }
        });
    }

}
