/*
 * Shows another user's album as a read-only grid of cropped photos, one cell per Albums entry,
 * with no extra cells and no click handling; replaceAlbums swaps the list and redraws.
 */
package com.galnotix.xyapp.adapter;

import android.content.Context;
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
 * 他人相册：只显示照片。
 */
public class NormoaImageAdapter extends BaseAdapter {
    public Context context;
    public List<Albums> albums;

    public NormoaImageAdapter(Context context, List<Albums> albums) {
        this.context = context;
        // Null becomes an empty list, so the grid shows nothing.
        this.albums = albums != null ? albums : new ArrayList<Albums>();
    }

    public void replaceAlbums(List<Albums> albums) {
        this.albums = albums != null ? albums : new ArrayList<Albums>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return albums.size();
    }

    @Override
    public Object getItem(int position) {
        return albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled ImageView when given one; Glide loading into that view replaces any
        // earlier request for it.
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        int size = (int) (100 * context.getResources().getDisplayMetrics().density);
        // Layout params are set on every call, so a reused view keeps the 100 dp row height.
        imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(albums.get(position).getPhoto()).centerCrop().into(imageView);
        return imageView;
    }
}
