/*
 * Binds gift shop items into a shared row layout: image, name and price in gold beans, plus a
 * badge line for members' gifts.
 */
package unnamed;

import android.view.View;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.bean.BaseBean;

import java.util.List;

/**
 * 礼物商城的礼物：图片、名称、金豆价格，会员礼物（state 1）带标记。pageType 1 = 全部，3 = 会员。
 */
public class GiftAdapter extends BaseRecyclerAdapter<BaseBean> {
    public int pageType = 1;

    public GiftAdapter(List<BaseBean> list) {
        super(list);
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_activity_pake_money;
    }

    @Override
    public void convert(ViewHolder holder, int position, BaseBean bean) {
        loadImage(holder.getView(R.id.civ_header), bean.getImage());
        setText(holder.getView(R.id.tv_name), bean.getName());
        setText(holder.getView(R.id.tv_money), bean.getPrice() + "金豆");
        // Rows are recycled, so for any state other than 1 the badge must be hidden explicitly, or
        // a reused view would keep it.
        if (bean.getState() == 1) {
            setVisibility(holder.getView(R.id.tv_details), View.VISIBLE);
            setText(holder.getView(R.id.tv_details), "会员礼物");
        } else {
            setVisibility(holder.getView(R.id.tv_details), View.GONE);
        }
        // tv_time is not used for gifts and is cleared on every bind.
        setText(holder.getView(R.id.tv_time), "");
    }
}
