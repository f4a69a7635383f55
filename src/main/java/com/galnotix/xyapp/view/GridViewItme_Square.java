/*
 * Relative layout whose height is measured under the same constraint as its width.
 */
package com.galnotix.xyapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class GridViewItme_Square extends RelativeLayout {

	public GridViewItme_Square(Context con)
	{
		super(con);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// With an exact width the item comes out square, because the width spec is passed as the
		// height spec.
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);

	}

	public GridViewItme_Square(Context con, AttributeSet ats) {
		super(con,ats);
	}
}
