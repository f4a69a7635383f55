/*
 * Drawable that places its bitmap with the platform Gravity rules and reports a rounded-rectangle
 * outline.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.graphics.Rect;
import android.view.Gravity;

public class RoundedOutlineDrawable extends BaseRoundedDrawable {
    @Override
    public void applyGravity(int gravity, int w, int h, Rect container, Rect outRect) {
        // Layout direction 0 is left-to-right.
        Gravity.apply(gravity, w, h, container, outRect, 0);
    }

    @Override
    public void getOutline(Outline outline) {
        // dstRect is refreshed first so the outline uses an up-to-date destination rectangle.
        updateDstRect();
        outline.setRoundRect(this.dstRect, getCornerRadius());
    }

    public RoundedOutlineDrawable(Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
    }
}
