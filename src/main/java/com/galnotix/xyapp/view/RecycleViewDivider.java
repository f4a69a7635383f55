/*
 * Adds a fixed gap after each RecyclerView item and paints it in one colour: a horizontal bar
 * under items when orientation is 1, otherwise a vertical bar to their right. getItemOffsets
 * reserves the space and onDraw fills that same space, so both must use the same orientation test
 * and dividerHeight.
 */
package com.galnotix.xyapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线：orientation 1 = 竖直列表（横线），0 = 水平列表（竖线）。
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    public int orientation;
    public int dividerHeight;
    public Paint paint;

    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        this.orientation = orientation;
        this.dividerHeight = dividerHeight;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == 1) {
            // Every item, including the last, gets dividerHeight pixels below it; any orientation
            // value other than 1 is treated as horizontal.
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == 1) {
                // The bar starts just past the child's bottom margin and spans the parent's width
                // minus its padding; onDraw paints beneath the items.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + dividerHeight, paint);
            } else {
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + dividerHeight, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
