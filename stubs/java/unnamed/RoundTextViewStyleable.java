// Stand-in for FlycoRoundView's generated R.styleable entries for RoundTextView (not served; the
// app reads them as unnamed.RoundTextViewStyleable in RoundViewHelper). The attributes are declared
// in stubs/res/values/attrs.xml; the values hand on to the app's R.
package unnamed;

import com.galnotix.xyapp.R;

public final class RoundTextViewStyleable {

    public static final int[] RoundTextView = R.styleable.RoundTextView;
    public static final int RoundTextView_rv_backgroundColor = R.styleable.RoundTextView_rv_backgroundColor;
    public static final int RoundTextView_rv_backgroundPressColor = R.styleable.RoundTextView_rv_backgroundPressColor;
    public static final int RoundTextView_rv_cornerRadius = R.styleable.RoundTextView_rv_cornerRadius;
    public static final int RoundTextView_rv_strokeWidth = R.styleable.RoundTextView_rv_strokeWidth;
    public static final int RoundTextView_rv_strokeColor = R.styleable.RoundTextView_rv_strokeColor;
    public static final int RoundTextView_rv_strokePressColor = R.styleable.RoundTextView_rv_strokePressColor;
    public static final int RoundTextView_rv_textPressColor = R.styleable.RoundTextView_rv_textPressColor;
    public static final int RoundTextView_rv_isRadiusHalfHeight = R.styleable.RoundTextView_rv_isRadiusHalfHeight;
    public static final int RoundTextView_rv_isWidthHeightEqual = R.styleable.RoundTextView_rv_isWidthHeightEqual;
    public static final int RoundTextView_rv_cornerRadius_TL = R.styleable.RoundTextView_rv_cornerRadius_TL;
    public static final int RoundTextView_rv_cornerRadius_TR = R.styleable.RoundTextView_rv_cornerRadius_TR;
    public static final int RoundTextView_rv_cornerRadius_BL = R.styleable.RoundTextView_rv_cornerRadius_BL;
    public static final int RoundTextView_rv_cornerRadius_BR = R.styleable.RoundTextView_rv_cornerRadius_BR;
    public static final int RoundTextView_rv_isRippleEnable = R.styleable.RoundTextView_rv_isRippleEnable;
}
