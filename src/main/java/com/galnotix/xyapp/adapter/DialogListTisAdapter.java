/*
 * Shows a list of strings as rows, one centered TextView each, built in code from the activity's
 * context; getCount, getItem and getView all read the same list, which the constructor makes sure
 * is never null.
 */
package com.galnotix.xyapp.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galnotix.xyapp.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 认证提示弹窗里的条目，每格一行文字。
 */
public class DialogListTisAdapter extends BaseAdapter {
    public BaseActivity activity;
    public List<String> list;

    public DialogListTisAdapter(BaseActivity activity, List<String> list) {
        this.activity = activity;
        // A null list becomes an empty one, so getCount returns 0 and no row is built instead of
        // throwing.
        this.list = list != null ? list : new ArrayList<String>();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is a TextView; anything else is replaced by a new
        // one.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
        // 6 dp turned into pixels; at density 2.0 that gives 12 px of padding on every side.
        int padding = (int) (6 * activity.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(13);
        textView.setText(list.get(position));
        return textView;
    }
}
