/*
 * Lays out picked images as a grid of cells built in code, plus one add cell after them while
 * fewer than maxCount are picked. isAddItem decides which position is that cell, and getCount,
 * getItem and getView all go through it, so the three stay in step. Taps go to three optional
 * listeners: add, preview by position and delete by position. The grid only changes after setData
 * or another notifyDataSetChanged.
 */
package com.galnotix.xyapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 选图网格：已选图片（右上角可删除），未满 maxCount 时最后一格是“添加”。
 */
public class ImageAdapter extends BaseAdapter {
    public Context context;
    public List<LocalMedia> list;
    /**
     * Upper limit on picked images; once the list reaches it the add cell disappears.
     */
    public int maxCount = 9;
    public OnAddClickListener onAddClickListener;
    public OnPreviewListener onPreviewListener;
    public OnDeleteListener onDeleteListener;

    public ImageAdapter(Context context, List<LocalMedia> list, int type) {
        this.context = context;
        // Null becomes an empty list, so the grid then shows only the add cell.
        this.list = list != null ? list : new ArrayList<LocalMedia>();
    }

    public interface OnAddClickListener {
        void onAddClick();
    }

    public interface OnPreviewListener {
        void onPreview(int position);
    }

    public interface OnDeleteListener {
        void onDelete(int position);
    }

    public void setOnAddClickListener(OnAddClickListener onAddClickListener) {
        this.onAddClickListener = onAddClickListener;
    }

    public void setOnPreviewListener(OnPreviewListener onPreviewListener) {
        this.onPreviewListener = onPreviewListener;
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    /**
     * Only stores the limit; getCount and isAddItem read it on their next call, so the grid
     * follows it at the next redraw.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setData(List<LocalMedia> list) {
        this.list = list != null ? list : new ArrayList<LocalMedia>();
        notifyDataSetChanged();
    }

    public boolean isAddItem(int position) {
        // With maxCount 9, three images put the add cell at position 3; with nine images there is
        // no add cell, so position 9 gives false.
        return position == list.size() && list.size() < maxCount;
    }

    @Override
    public int getCount() {
        // One more than the list while below the limit, otherwise just the list size: 3 of 9 gives
        // 4 cells, 9 of 9 gives 9.
        return list.size() < maxCount ? list.size() + 1 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no backing item, so null is returned for it.
        return isAddItem(position) ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Cell height of 90 dp; at density 2.0 that is 180 px, while the width follows the grid
        // column.
        int size = (int) (90 * context.getResources().getDisplayMetrics().density);
        // convertView is ignored and a fresh cell is built each time, so a delete badge never
        // carries over onto the add cell.
        FrameLayout cell = new FrameLayout(context);
        cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (isAddItem(position)) {
            imageView.setImageResource(android.R.drawable.ic_input_add);
            // The add icon is centered rather than cropped, on a light grey background.
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            imageView.setBackgroundColor(Color.parseColor("#F5F5F5"));
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAddClickListener != null) {
                        onAddClickListener.onAddClick();
                    }
                }
            });
            return cell;
        }
        LocalMedia media = list.get(position);
        // Loads the compressed file when the media is marked compressed, otherwise the original
        // path.
        String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
        Glide.with(context).load(path).centerCrop().into(imageView);
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPreviewListener != null) {
                    onPreviewListener.onPreview(position);
                }
            }
        });
        // 删除
        TextView delete = new TextView(context);
        delete.setText("×");
        delete.setTextColor(Color.WHITE);
        delete.setGravity(Gravity.CENTER);
        delete.setBackgroundColor(Color.parseColor("#80000000"));
        // Badge side is a quarter of the cell height: 180 px gives a 45 px badge.
        int deleteSize = size / 4;
        // Added after the image, so it is drawn on top of it in the top end corner.
        cell.addView(delete, new FrameLayout.LayoutParams(deleteSize, deleteSize, Gravity.TOP | Gravity.END));
        // The badge has its own click listener, so a tap on it goes to delete and not to the
        // cell's preview.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDeleteListener != null) {
                    onDeleteListener.onDelete(position);
                }
            }
        });
        return cell;
    }
}
