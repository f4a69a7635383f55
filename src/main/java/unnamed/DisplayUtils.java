/*
 * Converts dp to physical pixels for the current screen, rounding to nearest by adding 0.5 before
 * truncation: 10dp at density 2.75 gives 28.
 */
package unnamed;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DisplayUtils {

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
