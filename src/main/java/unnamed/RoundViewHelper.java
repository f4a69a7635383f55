/*
 * Builds a rounded background for a given view from RoundTextView attributes. The constructor
 * reads colors, stroke, corner radii and flags once. updateBackground turns them into a
 * RippleDrawable (API 21+ with ripple enabled) or a pressed/unpressed StateListDrawable, and
 * optionally a pressed text color. 0x7FFFFFFF marks a press color as unset, so a press color of
 * exactly that value is treated as not given.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * 圆角Helper
 */
public class RoundViewHelper {
    /**
     * All colors default to 0x00000000 (transparent) when the attribute is absent.
     */
    public int backgroundColor, backgroundPressColor;
    public int cornerRadius, strokeWidth;
    public int strokeColor,strokePressColor;
    public int textPressColor;
    public int cornerRadiusTopLeft;
    public int cornerRadiusTopRight;
    public int cornerRadiusBottomLeft;
    public int cornerRadiusBottomRight;

    /**
     * These flags are only read and returned by their getters; nothing in this class changes
     * drawing based on them.
     */
    public boolean isRadiusHalfHeight,isWidthHeightEqual;

    public View view;
    public Context context;

    /**
     * Both drawables are reused and mutated in place on every updateBackground call.
     */
    public GradientDrawable normalDrawable = new GradientDrawable();
    public GradientDrawable pressDrawable = new GradientDrawable();
    public boolean isRippleEnable;
    // Create an array of radius values for each corner
    public float[] cornerRadii = new float[]{0, 0, 0, 0, 0, 0, 0, 0};

    /**
     * Only reads attributes; the background is not built until updateBackground or setCornerRadius
     * runs.
     */
    public RoundViewHelper(View view, Context context, AttributeSet attrs) {
        this.view = view;
        this.context = context;
        initAttrs(context, attrs);
    }

    public int dpToPx(float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dp * density + 0.5f);
    }

    @TargetApi(11)
    public final ColorStateList createColorStateList(int normal, int pressed) {
        // Order matters because the first matching state wins. Pressed, focused and activated get
        // the pressed color, and the final empty state set matches everything else with the normal
        // color.
        int[] colors = new int[]{pressed, pressed, pressed, normal};
        int[][] states = new int[4][];
        states[0] = new int[]{android.R.attr.state_pressed};
        states[1] = new int[]{android.R.attr.state_focused};
        states[2] = new int[]{android.R.attr.state_activated};
        states[3] = new int[]{};
        return new ColorStateList(states, colors);
    }

    public boolean isRadiusHalfHeight(){
        return isRadiusHalfHeight;
    }


    public boolean isWidthHeightEqual(){
        return isWidthHeightEqual;
    }



    public final void initAttrs(Context context, AttributeSet attrs) {
        // Radii and stroke width arrive in pixels through getDimensionPixelSize. The array is
        // recycled at the end and must not be used after that.
        TypedArray array = context.obtainStyledAttributes(attrs, RoundTextViewStyleable.RoundTextView);
        backgroundColor = array.getColor(RoundTextViewStyleable.RoundTextView_rv_backgroundColor, 0x00000000);
        backgroundPressColor = array.getColor(RoundTextViewStyleable.RoundTextView_rv_backgroundPressColor, 0x7FFFFFFF);
        cornerRadius = array.getDimensionPixelSize(RoundTextViewStyleable.RoundTextView_rv_cornerRadius, 0);

        strokeWidth = array.getDimensionPixelSize(RoundTextViewStyleable.RoundTextView_rv_strokeWidth, 0);
        strokeColor = array.getColor(RoundTextViewStyleable.RoundTextView_rv_strokeColor, 0x00000000);
        strokePressColor = array.getColor(RoundTextViewStyleable.RoundTextView_rv_strokePressColor, 0x7FFFFFFF);
        textPressColor = array.getColor(RoundTextViewStyleable.RoundTextView_rv_textPressColor, 0x7FFFFFFF);

        isRadiusHalfHeight = array.getBoolean(RoundTextViewStyleable.RoundTextView_rv_isRadiusHalfHeight, false);
        isWidthHeightEqual = array.getBoolean(RoundTextViewStyleable.RoundTextView_rv_isWidthHeightEqual, false);


        cornerRadiusTopLeft = array.getDimensionPixelSize(RoundTextViewStyleable.RoundTextView_rv_cornerRadius_TL, 0);
        cornerRadiusTopRight = array.getDimensionPixelSize(RoundTextViewStyleable.RoundTextView_rv_cornerRadius_TR, 0);
        cornerRadiusBottomLeft = array.getDimensionPixelSize(RoundTextViewStyleable.RoundTextView_rv_cornerRadius_BL, 0);
        cornerRadiusBottomRight = array.getDimensionPixelSize(RoundTextViewStyleable.RoundTextView_rv_cornerRadius_BR, 0);

        // Ripple is on unless the layout disables it.
        isRippleEnable = array.getBoolean(RoundTextViewStyleable.RoundTextView_rv_isRippleEnable,true);
        array.recycle();
    }

    public void updateBackground() {
        StateListDrawable drawable = new StateListDrawable();
        //Android5.0以及之后使用ripple效果
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP&&isRippleEnable) {
            // In the ripple branch, the ripple uses backgroundPressColor for pressed, focused and
            // activated states. The null mask bounds it by normalDrawable, and strokePressColor
            // plays no part.
            applyDrawable(normalDrawable, backgroundColor, strokeColor);
            // 参数依次为：ripple颜色、内容Drawable、遮罩（null时以内容作为范围）
            RippleDrawable rippleDrawable = new RippleDrawable(createColorStateList(backgroundColor,backgroundPressColor),normalDrawable,null);
            view.setBackground(rippleDrawable);
        } else {
            applyDrawable(normalDrawable, backgroundColor, strokeColor);
            drawable.addState(new int[]{-android.R.attr.state_pressed}, normalDrawable);
            // A pressed state is added only when at least one press color is set; an unset one
            // falls back to its normal counterpart. For example, with only strokePressColor set to
            // red, pressDrawable keeps backgroundColor as its fill and gets a red stroke.
            if (backgroundPressColor != 0x7FFFFFFF || strokePressColor != 0x7FFFFFFF) {
                applyDrawable(pressDrawable, backgroundPressColor == 0x7FFFFFFF ? backgroundColor : backgroundPressColor, strokePressColor == 0x7FFFFFFF ? strokeColor : strokePressColor);
                drawable.addState(new int[]{android.R.attr.state_pressed}, pressDrawable);
            }
            // setBackground exists from API 16; older versions use setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                view.setBackground(drawable);
            } else {
                view.setBackgroundDrawable(drawable);
            }
        }

        // The unpressed text color keeps the view's current default color; only the pressed state
        // gets textPressColor.
        if (view instanceof TextView && textPressColor != 0x7FFFFFFF) {
            TextView textView = (TextView) view;
            ColorStateList oldState = textView.getTextColors();
            ColorStateList colorState = new ColorStateList(new int[][]{new int[]{-android.R.attr.state_pressed}, new int[]{android.R.attr.state_pressed}}, new int[]{oldState.getDefaultColor(), textPressColor});
            ((TextView) view).setTextColor(colorState);
        }
    }


    public void setCornerRadius(int cornerRadius){
        // The argument is taken as dp; for example, 8 at density 3 becomes 24 px. The background
        // is rebuilt immediately, but this has no visible effect while any per-corner radius is
        // positive.
        this.cornerRadius = dpToPx(cornerRadius);
        updateBackground();
    }








    public final void applyDrawable(GradientDrawable drawable, int fillColor, int strokeColor) {
        drawable.setColor(fillColor);
        // Any positive per-corner radius switches to per-corner mode. Corners left at 0 stay
        // square and the uniform cornerRadius is ignored: with only TL=16, just the top-left
        // corner is rounded.
        if (cornerRadiusTopLeft > 0 || cornerRadiusTopRight > 0 || cornerRadiusBottomRight > 0 || cornerRadiusBottomLeft > 0) {
            // Each corner takes an x,y pair in the order top-left, top-right, bottom-right,
            // bottom-left, which is the layout setCornerRadii expects.
            cornerRadii[0] = cornerRadiusTopLeft; cornerRadii[1] = cornerRadiusTopLeft;
            cornerRadii[2] = cornerRadiusTopRight; cornerRadii[3] = cornerRadiusTopRight;
            cornerRadii[4] = cornerRadiusBottomRight; cornerRadii[5] = cornerRadiusBottomRight;
            cornerRadii[6] = cornerRadiusBottomLeft; cornerRadii[7] = cornerRadiusBottomLeft;
            drawable.setCornerRadii(cornerRadii);

        } else {
            drawable.setCornerRadius(cornerRadius);
        }
        // The stroke is reapplied on each call, so the press drawable gets its own stroke color
        // and the shared strokeWidth.
        drawable.setStroke(strokeWidth, strokeColor);
    }
}
