/*
 * Shows skill tags as text rows. Tapping a row flips the bean's check flag and repaints the row at
 * once. The flag lives in the BaseBean, so a selection survives scrolling and rebinding.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnotix.xyapp.bean.BaseBean;

import java.util.List;

/**
 * 技能标签：点一下选中，再点取消（check）。选了几个由页面提交时检查。
 */
public class SkillAdapter extends BaseRecyclerAdapter<BaseBean> {

    public SkillAdapter(List<BaseBean> list) {
        super(list);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View createItemView(ViewGroup parent) {
        return CityAdapter.createTextRow(parent);
    }

    @Override
    public void convert(final ViewHolder holder, int position, final BaseBean bean) {
        setText(holder.itemView, bean.getTypeStr());
        // Painted from the bean on every bind, so a recycled row shows this bean's state and not
        // the previous one's.
        showChecked((TextView) holder.itemView, bean.isCheck());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this bind's bean and holder; a rebind replaces it, so a
                // tap always flips the bean currently shown.
                bean.setCheck(!bean.isCheck());
                showChecked((TextView) holder.itemView, bean.isCheck());
            }
        });
    }

    public void showChecked(TextView view, boolean checked) {
        view.setSelected(checked);
        // Checked rows are white text on #E22B60; unchecked rows are #333333 on #F5F5F5.
        view.setTextColor(checked ? Color.WHITE : Color.parseColor("#333333"));
        view.setBackgroundColor(checked ? Color.parseColor("#E22B60") : Color.parseColor("#F5F5F5"));
    }
}
