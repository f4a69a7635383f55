/*
 * Shows one city name per row, using a TextView built in code instead of an inflated layout.
 * createTextRow is public so other lists can build the same centered text row.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 城市列表：每行一个城市名。
 */
public class CityAdapter extends BaseRecyclerAdapter<String> {

    public CityAdapter(List<String> list) {
        super(list);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View createItemView(ViewGroup parent) {
        return createTextRow(parent);
    }

    @Override
    public void convert(ViewHolder holder, int position, String city) {
        // The item view is the TextView itself, so the text goes straight onto itemView.
        setText(holder.itemView, city);
    }

    /**
     * 一行文字（省、市、技能标签共用）
     */
    public static TextView createTextRow(ViewGroup parent) {
        TextView textView = new TextView(parent.getContext());
        // 12 dp converted to pixels: at a density of 3.0 this gives 36 px on every side.
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(14);
        // RecyclerView.LayoutParams is used because the row is added directly to the RecyclerView.
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return textView;
    }
}
