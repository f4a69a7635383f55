package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * 圆角背景: a filled shape with rounded corners set as a view's background.
 */
public class RoundDelegate {

    public int shape;
    public float radius;
    public int solidColor;

    public RoundDelegate(int shape) {
        this.shape = shape;
    }

    /**
     * Corner radius in dp.
     */
    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setSolidColor(int solidColor) {
        this.solidColor = solidColor;
    }

    public void apply(View view) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        drawable.setColor(solidColor);
        drawable.setCornerRadius(radius * view.getResources().getDisplayMetrics().density);
        view.setBackground(drawable);
    }
}
