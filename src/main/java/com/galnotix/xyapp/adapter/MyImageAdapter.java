/*
 * Shows the user's own album as a grid with a camera cell at position 0 while fewer than MAX_COUNT
 * photos exist. hasCamera decides both whether that extra cell exists and the shift between grid
 * position and album index. getView hands the album index, not the grid position, to the click and
 * long-click listeners. replaceAlbums swaps the list and redraws.
 */
package com.galnotix.xyapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galnotix.xyapp.bean.Albums;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的相册：第一格是相机（上传），其后是照片；点击预览，长按删除。最多 12 张。
 */
public class MyImageAdapter extends BaseAdapter {
    /**
     * Photo limit; at 12 photos the camera cell is dropped.
     */
    public static final int MAX_COUNT = 12;
    public Context context;
    public List<Albums> albums;
    public CameraClickListener cameraListener;
    public ItemClickListener clickListener;
    public ItemLongClickListener longClickListener;

    public MyImageAdapter(Context context, List<Albums> albums, int type) {
        this.context = context;
        this.albums = albums != null ? albums : new ArrayList<Albums>();
    }

    public interface CameraClickListener {
        void onCameraClick();
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public interface ItemLongClickListener {
        void onItemLongClick(int position);
    }

    public void setCameraListener(CameraClickListener cameraListener) {
        this.cameraListener = cameraListener;
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setLongClickListener(ItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void replaceAlbums(List<Albums> albums) {
        this.albums = albums != null ? albums : new ArrayList<Albums>();
        notifyDataSetChanged();
    }

    /**
     * Read afresh by getCount and getView, so it always follows the current list size.
     */
    public boolean hasCamera() {
        return albums.size() < MAX_COUNT;
    }

    @Override
    public int getCount() {
        // 5 photos give 6 cells; 12 photos give 12.
        return hasCamera() ? albums.size() + 1 : albums.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not an Albums entry.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view on every call; convertView is not reused.
        ImageView imageView = new ImageView(context);
        int size = (int) (100 * context.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Camera cell only at position 0 and only while below the limit.
        if (hasCamera() && position == 0) {
            imageView.setImageResource(android.R.drawable.ic_menu_camera);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            imageView.setBackgroundColor(Color.parseColor("#F5F5F5"));
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cameraListener != null) {
                        cameraListener.onCameraClick();
                    }
                }
            });
            return imageView;
        }
        // 照片在 albums 里的下标
        final int index = hasCamera() ? position - 1 : position;
        Glide.with(context).load(albums.get(index).getPhoto()).centerCrop().into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // Listeners get the index into albums, so the caller can use albums.get(index)
                    // directly.
                    clickListener.onItemClick(index);
                }
            }
        });
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClickListener != null) {
                    longClickListener.onItemLongClick(index);
                }
                // Returning true consumes the long press, so the item click does not fire as well.
                return true;
            }
        });
        return imageView;
    }
}
