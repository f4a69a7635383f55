// Stand-in for FlycoRoundView's RoundRelativeLayout (not served). Own code written from the app's use:
// a RelativeLayout whose background comes from the rv_* attributes, drawn by the app's unnamed.RoundViewHelper.
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import unnamed.RoundViewHelper;

public class RoundRelativeLayout extends RelativeLayout {

    public final RoundViewHelper delegate;

    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundViewHelper(this, context, attrs);
        delegate.updateBackground();
    }

    public RoundViewHelper getDelegate() {
        return delegate;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed && delegate.isRadiusHalfHeight()) {
            delegate.cornerRadius = getHeight() / 2;
            delegate.updateBackground();
        }
    }
}
