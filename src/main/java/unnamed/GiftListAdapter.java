/*
 * Binds records of sent gifts into a shared row layout. Each field prefers its gift-specific value
 * and falls back to the general one when that value is null.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.bean.BaseBean;

import java.util.List;

/**
 * 送出的礼物：礼物图、收礼人、礼物名、金豆数、时间。
 */
public class GiftListAdapter extends BaseRecyclerAdapter<BaseBean> {

    public GiftListAdapter(List<BaseBean> list, RecyclerView recyclerView) {
        super(list);
        // A vertical linear layout is supplied only if the caller has not already set a layout
        // manager.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_activity_pake_money;
    }

    @Override
    public void convert(ViewHolder holder, int position, BaseBean bean) {
        loadImage(holder.getView(R.id.civ_header), bean.getGiftImage() != null ? bean.getGiftImage() : bean.getImage());
        setText(holder.getView(R.id.tv_name), bean.getOtherNick() != null ? bean.getOtherNick() : bean.getNick());
        setText(holder.getView(R.id.tv_details), bean.getGiftName() != null ? bean.getGiftName() : bean.getName());
        setText(holder.getView(R.id.tv_money), bean.getPrice() + "金豆");
        // createTime is parsed as a long and divided by 1000 before formatting: 1700000000000
        // becomes 1700000000. A non-numeric string throws NumberFormatException.
        setText(holder.getView(R.id.tv_time), bean.getCreateTime() == null ? "" : DateUtils.formatTime(Long.parseLong(bean.getCreateTime()) / 1000));
    }
}
