/*
 * Fills each row of an income record list with a circular avatar, the name or "您" for the
 * logged-in user, a description and a signed, coloured amount chosen by content type, and a
 * formatted time. Rows come from the list handed to BaseRecyclerAdapter.
 */
package unnamed;

import android.graphics.Color;
import android.widget.TextView;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.bean.BaseBean;
import com.sunfusheng.GlideImageView;

import java.util.List;

public class IncomeRecordAdapter extends BaseRecyclerAdapter<BaseBean> {

    public IncomeRecordAdapter(List<BaseBean> mDataList) {
        super(mDataList);
    }


    /**
     * Delegates unchanged to the base adapter.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_activity_pake_money;
    }

    @Override
    public void convert(BaseRecyclerAdapter<BaseBean>.ViewHolder holder, int position, BaseBean bean) {

        ((GlideImageView) holder.getView(R.id.civ_header)).loadCircle(bean.getUserheads());
        // equals is called on the bean's nick, so the nick must be non-null; a match with the
        // logged-in nickname shows "您".
        setText(holder.getView(R.id.tv_name), bean.getNick().equals(UserManager.getInstance().getLoginBean().getAppUser().getNick()) ? "您" : bean.getNick());
        // Types 1–3 and 5–7 use #4CCADC with a "+" sign, and only type 4 uses #E22B60 with "-".
        // Any other value leaves tv_details and tv_money as they were.
        switch (bean.getContentType()) {
            case 1:
                setText(holder.getView(R.id.tv_details), "查看了您的相册");
                ((TextView) holder.getView(R.id.tv_money)).setTextColor(Color.parseColor("#4CCADC"));
                // The price is concatenated as is, so a price of 12.5 shows "+12.5元".
                setText(holder.getView(R.id.tv_money), "+" + bean.getPrice() + "元");
                break;
            case 2:
                setText(holder.getView(R.id.tv_details), "查看了您的视频");
                ((TextView) holder.getView(R.id.tv_money)).setTextColor(Color.parseColor("#4CCADC"));
                setText(holder.getView(R.id.tv_money), "+" + bean.getPrice() + "元");
                break;
            case 3:
                setText(holder.getView(R.id.tv_details), "查看了您的微信");
                ((TextView) holder.getView(R.id.tv_money)).setTextColor(Color.parseColor("#4CCADC"));
                setText(holder.getView(R.id.tv_money), "+" + bean.getPrice() + "元");
                break;
            case 4:
                setText(holder.getView(R.id.tv_details), "申请了提现");
                ((TextView) holder.getView(R.id.tv_money)).setTextColor(Color.parseColor("#E22B60"));
                setText(holder.getView(R.id.tv_money), "-" + bean.getPrice() + "元");
                break;
            case 5:
                setText(holder.getView(R.id.tv_details), "使用礼物兑换成余额");
                ((TextView) holder.getView(R.id.tv_money)).setTextColor(Color.parseColor("#4CCADC"));
                setText(holder.getView(R.id.tv_money), "+" + bean.getPrice() + "元");
                break;
            case 6:
                setText(holder.getView(R.id.tv_details), "与您达成密室活动");
                ((TextView) holder.getView(R.id.tv_money)).setTextColor(Color.parseColor("#4CCADC"));
                setText(holder.getView(R.id.tv_money), "+" + bean.getPrice() + "元");
                break;
            case 7:
                setText(holder.getView(R.id.tv_details), "金豆兑换成余额");
                ((TextView) holder.getView(R.id.tv_money)).setTextColor(Color.parseColor("#4CCADC"));
                setText(holder.getView(R.id.tv_money), "+" + bean.getPrice() + "元");
                break;

        }
        // createTime must be a numeric string, or parseLong throws. Integer division by 1000 drops
        // the last three digits, so "12345678" becomes 12345.
        setText(holder.getView(R.id.tv_time), "" + DateUtils.formatTime((Long.parseLong(bean.getCreateTime()) / 1000)));
    }
}
