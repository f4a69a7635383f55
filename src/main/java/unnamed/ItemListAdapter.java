/*
 * Base adapter that holds a list and a row layout id; subclasses create and bind the holders.
 * setData swaps in a whole list, addData appends to the current one, and both refresh every row.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 单一行布局的列表适配器：调用方给出行布局，自己实现 onCreateViewHolder/onBindViewHolder。
 */
public abstract class ItemListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public int itemLayoutId;
    public List<T> data = new ArrayList<>();

    public ItemListAdapter(int itemLayoutId) {
        this.itemLayoutId = itemLayoutId;
    }

    public int getItemLayoutId() {
        return itemLayoutId;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> list) {
        // null becomes an empty list, so getItemCount and addData never hit null.
        this.data = list != null ? list : new ArrayList<T>();
        notifyDataSetChanged();
    }

    public void addData(List<T> list) {
        if (list != null) {
            // addAll mutates the current list, which after setData is the caller's own instance.
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
