/*
 * Wraps one of three text views, inflated from a layout, in a LinearLayout, and chooses which to
 * show from tagType. The chosen view gets the text, background, text size and padding, all fixed
 * once by initView in the constructor.
 */
package com.galnotix.xyapp.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnotix.xyapp.R;

import unnamed.DisplayUtils;

/**
 * 自定义动态TextView
 */
public class MyTextView extends LinearLayout {

    public Context context;
    public String text;
    public int backgroundRes;
    public int textSizeDp;
    public String textColor;
    public TextView tagText;
    public int tagType = 0;//0：正常文本；1：boytag;2:girltag

    /**
     * Fields are assigned before initView because initView reads every one of them; changing a
     * field later does not restyle the view.
     */
    public MyTextView(Context context, String text, int backgroundRes, int textSizeDp, String textColor, int tagType) {
        super(context);
        this.text = text;
        this.context = context;
        this.backgroundRes = backgroundRes;
        this.textSizeDp = textSizeDp;
        this.textColor = textColor;
        this.tagType = tagType;
        initView();
    }

    /**
     * A second call inflates and adds another copy of the layout alongside the first.
     */
    public final void initView() {
        LayoutInflater mInflater = LayoutInflater.from(context);
        View rootview = mInflater.inflate(R.layout.my_textview, null);
        tagText = (TextView) rootview.findViewById(R.id.tv_tag);
        TextView tvBoy = rootview.findViewById(R.id.tv_tag_boy);
        TextView tvGirl = rootview.findViewById(R.id.tv_tag_girl);
        // For a tagType other than 0, 1 or 2, no case runs, so each view keeps the visibility set
        // in the layout and none gets the text, yet the layout is still added.
        switch (tagType) {
            case 0:
                tagText.setVisibility(VISIBLE);
                tvBoy.setVisibility(GONE);
                tvGirl.setVisibility(GONE);
                tagText.setText(text);
                tagText.setBackgroundResource(backgroundRes);
                // Only tagType 0 applies textColor, and Color.parseColor throws
                // IllegalArgumentException for a string it cannot parse, such as "red2".
                tagText.setTextColor(Color.parseColor(textColor));
                // dp2px converts to pixels, so the size is given in COMPLEX_UNIT_PX and is not
                // scaled again.
                tagText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.dp2px(context, textSizeDp));
                // Padding is 10dp left and right and 2dp top and bottom, converted to pixels.
                tagText.setPadding(DisplayUtils.dp2px(context, 10), DisplayUtils.dp2px(context, 2), DisplayUtils.dp2px(context, 10), DisplayUtils.dp2px(context, 2));
                break;
            case 1:
                // The boy and girl views keep the text color from the layout.
                tagText.setVisibility(GONE);
                tvBoy.setVisibility(VISIBLE);
                tvGirl.setVisibility(GONE);
                tvBoy.setText(text);
                tvBoy.setBackgroundResource(backgroundRes);
                tvBoy.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.dp2px(context, textSizeDp));
                tvBoy.setPadding(DisplayUtils.dp2px(context, 10), DisplayUtils.dp2px(context, 2), DisplayUtils.dp2px(context, 10), DisplayUtils.dp2px(context, 2));
                break;
            case 2:
                tagText.setVisibility(GONE);
                tvBoy.setVisibility(GONE);
                tvGirl.setVisibility(VISIBLE);
                tvGirl.setText(text);
                tvGirl.setBackgroundResource(backgroundRes);
                tvGirl.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.dp2px(context, textSizeDp));
                tvGirl.setPadding(DisplayUtils.dp2px(context, 10), DisplayUtils.dp2px(context, 2), DisplayUtils.dp2px(context, 10), DisplayUtils.dp2px(context, 2));
                break;
        }
        addView(rootview);
    }

    /**
     * Reads tagText, which receives the text only when tagType is 0.
     */
    public String getTextStr() {
        return tagText.getText().toString();
    }
}
