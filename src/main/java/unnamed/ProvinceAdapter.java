/*
 * Shows provinces as plain text rows built by CityAdapter.createTextRow. The province whose action
 * equals 6 is marked selected and gets a white background; every other row gets light grey
 * (#F5F5F5).
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.galnotix.xyapp.bean.BaseBean;

import java.util.List;

/**
 * 省份列表：action 6 的省份为选中状态。
 */
public class ProvinceAdapter extends BaseRecyclerAdapter<BaseBean> {

    public ProvinceAdapter(List<BaseBean> list) {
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
    public void convert(ViewHolder holder, int position, BaseBean bean) {
        setText(holder.itemView, bean.getName());
        boolean selected = bean.getAction() == 6;
        holder.itemView.setSelected(selected);
        // Both branches set a colour, so a recycled row never keeps the white of a province that
        // was selected in an earlier bind.
        holder.itemView.setBackgroundColor(selected ? Color.WHITE : Color.parseColor("#F5F5F5"));
    }
}
