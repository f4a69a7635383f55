/*
 * Grid view that measures itself tall enough for every row instead of scrolling.
 */
package com.galnotix.xyapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NoScorollGridView extends GridView {

    public NoScorollGridView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }
    public NoScorollGridView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public NoScorollGridView(Context context){
        super(context);
    }

    /**
     * 以最大高度测量，展开显示全部条目
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps the mode in its top two bits, so the largest size is shifted right by
        // 2 to fit; AT_MOST lets the grid take whatever height its rows need.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
