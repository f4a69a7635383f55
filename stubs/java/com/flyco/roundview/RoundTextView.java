// Stand-in for FlycoRoundView's RoundTextView (not served). Own code written from the app's use:
// a TextView whose background comes from the rv_* attributes, drawn by the app's unnamed.RoundViewHelper.
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.RoundViewHelper;

public class RoundTextView extends TextView {

    public final RoundViewHelper delegate;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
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
