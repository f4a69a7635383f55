/*
 * Lists gold-bean packages in a grid, with an optional full-width header. Adapter positions shift
 * by one when a header exists: getItemCount adds it, getItemViewType marks position 0, and
 * onBindViewHolder subtracts one before indexing datas. When attached to a GridLayoutManager, the
 * header spans every column. Tapping a package opens the payment dialog for it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.BaseActivity;
import com.galnotix.xyapp.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物盒（金豆套餐）列表，第一行是页面头部（余额、入口），其后每格一个套餐，点套餐去支付。
 */
public class GiftAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_NORMAL = 0;

    public Context context;
    public List<BaseBean> datas = new ArrayList<>();
    public View headerView;

    public GiftAdapter2(Context context) {
        this.context = context;
    }

    public void setDatas(List<BaseBean> datas) {
        // A null list is replaced by an empty one, so getItemCount never dereferences null.
        this.datas = datas != null ? datas : new ArrayList<BaseBean>();
        notifyDataSetChanged();
    }

    public void addHeaderView(View view) {
        this.headerView = view;
        // The header becomes position 0 and every package moves down one position.
        notifyItemInserted(0);
    }

    @Override
    public int getItemCount() {
        return datas.size() + (headerView != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return headerView != null && position == 0 ? TYPE_HEADER : TYPE_NORMAL;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The span lookup is installed only for grids; in a linear list each row is already full
        // width.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // 头部占满一行
                    return getItemViewType(position) == TYPE_HEADER ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // The header holder wraps the single headerView instance passed to addHeaderView; no
            // layout is inflated.
            return new RecyclerView.ViewHolder(headerView) {
            };
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_activity_pake_money, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            // Nothing is bound for the header; it shows whatever the caller put in headerView.
            return;
        }
        // With a header, adapter position 3 maps to datas index 2.
        BaseBean bean = datas.get(headerView != null ? position - 1 : position);
        View item = holder.itemView;
        // Further down, the price is divided by 100 in integer arithmetic, so 1999 shows as ￥19,
        // while the pay dialog receives the undivided value as a string.
        Glide.with(context).load(bean.getImage()).into((ImageView) item.findViewById(R.id.civ_header));
        ((TextView) item.findViewById(R.id.tv_name)).setText(bean.getTitle());
        ((TextView) item.findViewById(R.id.tv_details)).setText(bean.getDiaNum() + "金豆");
        // 价格单位是分
        ((TextView) item.findViewById(R.id.tv_money)).setText("￥" + bean.getPrice() / 100);
        ((TextView) item.findViewById(R.id.tv_time)).setText("");
        // 点套餐去支付: type "2" 金豆充值, kind 是套餐 id
        item.setOnClickListener(v -> DialogManager.getInstance().showPayDialog((BaseActivity) context, "2", bean.getId(),
                "" + bean.getPrice(), "充值" + bean.getDiaNum() + "金豆", "相约金豆充值", "0"));
    }
}
