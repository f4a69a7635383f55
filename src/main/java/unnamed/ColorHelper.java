/*
 * Maps a label's text to one of eight fixed colors, chosen by the text's hash.
 */
package unnamed;

import android.graphics.Color;

/**
 * 标签背景色: 同一文字总是得到同一颜色
 */
public class ColorHelper {

    private static final String[] COLORS = {"#FF8A80", "#FFB74D", "#81C784", "#64B5F6", "#BA68C8", "#4DD0E1", "#F06292", "#A1887F"};

    private static ColorHelper instance;

    public static synchronized ColorHelper getInstance() {
        if (instance == null) {
            instance = new ColorHelper();
        }
        return instance;
    }

    public int color(String text) {
        // hashCode % 8 lies in -7..7, so abs gives an index from 0 to 7. Null text takes the first
        // color.
        int index = text == null ? 0 : Math.abs(text.hashCode() % COLORS.length);
        return Color.parseColor(COLORS[index]);
    }
}
