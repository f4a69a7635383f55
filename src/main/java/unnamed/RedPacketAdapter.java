/*
 * Binds red-packet claim records (DynamicBean) to the item_activity_pake_money layout: avatar,
 * nickname, an emptied details line, an optional gold-bean amount and a claim time. displayType
 * decides whether the amount column is shown, so set it before the list is bound.
 */
package unnamed;

import android.view.View;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.bean.DynamicBean;

import java.util.List;

/**
 * 红包领取记录：头像、昵称、领到的金豆。displayType 2 显示金额，其他只显示领取人。
 */
public class RedPacketAdapter extends BaseRecyclerAdapter<DynamicBean> {
    public int displayType;

    public RedPacketAdapter(List<DynamicBean> list) {
        super(list);
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_activity_pake_money;
    }

    @Override
    public void convert(ViewHolder holder, int position, DynamicBean bean) {
        loadAvatar(holder.getView(R.id.civ_header), bean.getUserheads());
        setText(holder.getView(R.id.tv_name), bean.getNick());
        setText(holder.getView(R.id.tv_details), "");
        // Only displayType 2 shows the amount, so a price of 50 renders "50金豆". The else branch
        // hides the view so a recycled row does not keep an old amount.
        if (displayType == 2) {
            setVisibility(holder.getView(R.id.tv_money), View.VISIBLE);
            setText(holder.getView(R.id.tv_money), bean.getPrice() + "金豆");
        } else {
            setVisibility(holder.getView(R.id.tv_money), View.GONE);
        }
        // A createTime of 0 shows an empty time. Any other value is divided by 1000 before it goes
        // to DateUtils.formatTime.
        setText(holder.getView(R.id.tv_time), bean.getCreateTime() == 0 ? "" : DateUtils.formatTime(bean.getCreateTime() / 1000));
    }
}
