/*
 * Binds each customer-service entry into a row of a shared list layout: a round avatar, the
 * nickname, the description, and the WeChat number placed in the money field.
 */
package unnamed;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.bean.BaseBean;

import java.util.List;

/**
 * 客服列表：头像、昵称、说明。
 */
public class AssistantAdapter extends BaseRecyclerAdapter<BaseBean> {

    public AssistantAdapter(List<BaseBean> list) {
        super(list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_activity_pake_money;
    }

    @Override
    public void convert(ViewHolder holder, int position, BaseBean bean) {
        loadAvatar(holder.getView(R.id.civ_header), bean.getUserheads());
        setText(holder.getView(R.id.tv_name), bean.getNick());
        setText(holder.getView(R.id.tv_details), bean.getContent());
        setText(holder.getView(R.id.tv_money), bean.getWechatNum());
        // The layout's time field has no matching value in the entry, so it is set to an empty
        // string.
        setText(holder.getView(R.id.tv_time), "");
    }
}
