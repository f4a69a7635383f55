/*
 * Caps text length by trimming inserted characters to whatever room remains.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入长度限制: 最多 max 个字符, 超出的部分不接收
 */
public class InputLengthFilter implements InputFilter {

    private final int min;
    private final int max;

    public InputLengthFilter(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Room is max minus the length left once the replaced range is removed: with max 10 and
        // dest 8, replacing 2 characters gives 10 − 6 = 4.
        int keep = max - (dest.length() - (dend - dstart));
        if (keep <= 0) {
            return "";
        } else if (keep >= end - start) {
            // Returning null accepts the input unchanged when it fits.
            return null;
        }
        return source.subSequence(start, start + keep);
    }
}
