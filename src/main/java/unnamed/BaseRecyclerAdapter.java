/*
 * Subclasses choose a row layout, or override createItemView, and bind each row in convert().
 * onBindViewHolder attaches the item click listener, then hands the row's bean to convert. There,
 * setText, setVisibility and the image loaders fill views fetched through the holder's per-id
 * cache and quietly skip unsuitable views.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sunfusheng.GlideImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用列表适配器：子类给出行布局 getLayoutId() 并在 convert() 里绑定一行数据。
 * The list handed to the constructor or to setData() is kept as is (not copied), so a caller that
 * changes its own list and calls notifyDataSetChanged() sees the change.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter<T>.ViewHolder> {
    /**
     * Never null, because the constructor and setData replace a null list with an empty one.
     */
    public List<T> mDataList;
    /**
     * Taken from the first parent in onCreateViewHolder, so it stays null until a row has been
     * created.
     */
    public Context context;
    public OnItemClickListener onItemClickListener;

    public BaseRecyclerAdapter(List<T> list) {
        this.mDataList = list != null ? list : new ArrayList<T>();
    }

    /**
     * 行布局
     */
    public abstract int getLayoutId();

    /**
     * 绑定一行
     */
    public abstract void convert(ViewHolder holder, int position, T bean);

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<T> getData() {
        return mDataList;
    }

    /**
     * Replaces the list outright and redraws every row.
     */
    public void setData(List<T> list) {
        this.mDataList = list != null ? list : new ArrayList<T>();
        notifyDataSetChanged();
    }

    /**
     * Appends into the current list in place, so that list must accept addAll. A null argument
     * adds nothing but still redraws.
     */
    public void addData(List<T> list) {
        if (list != null) {
            mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new ViewHolder(createItemView(parent));
    }

    /**
     * 行视图，默认按 getLayoutId() 加载
     */
    public View createItemView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The listener is attached at bind time only if one is set, so a listener set later
        // reaches rows only after they are bound again.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time because rows may move after binding.
                    // NO_POSITION means the row is being removed, and the click is dropped.
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION && onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, pos);
                    }
                }
            });
        }
        convert(holder, position, mDataList.get(position));
    }

    public void setText(View view, CharSequence text) {
        // instanceof is false for null and for other view types, so a missing or mismatched id is
        // ignored rather than throwing; the other helpers follow the same rule.
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    public void setVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public void setImageResource(View view, int resId) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(resId);
        }
    }

    /**
     * 原图加载
     */
    public void loadImage(View view, String url) {
        if (view instanceof ImageView) {
            Glide.with(view).load(url).into((ImageView) view);
        }
    }

    /**
     * 图片裁剪为填满控件
     */
    public void loadPicture(View view, String url) {
        if (view instanceof ImageView) {
            Glide.with(view).load(url).centerCrop().into((ImageView) view);
        }
    }

    /**
     * 圆形头像
     */
    public void loadAvatar(View view, String url) {
        if (view instanceof ImageView) {
            // circleCrop gives a round avatar; loadHeaderImage reuses this method.
            Glide.with(view).load(url).circleCrop().into((ImageView) view);
        }
    }

    public void loadHeaderImage(GlideImageView view, String url) {
        loadAvatar(view, url);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public SparseArray<View> views = new SparseArray<>();

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public View getView(int id) {
            // Each id goes through findViewById only on its first request for this holder. Later
            // calls read the SparseArray, which holds because a holder keeps the same item view.
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return view;
        }
    }
}
