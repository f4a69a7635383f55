/*
 * Picks one padding reader when the class loads: API 17 and up read start/end padding, older
 * versions read left/right padding. The static methods only delegate to it.
 */
package com.galnotix.xyapp.view;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

/**
 * 读取起始/结束内边距，API 17 以下退回到左/右内边距
 */
public class Compat {
    public static CompatImpl IMPL;

    static {
        // Checked once in the static initializer; IMPL is public and static, so any later
        // assignment changes the result for every caller.
        if (Build.VERSION.SDK_INT >= 17) {
            IMPL = new CompatApi17();
        } else {
            IMPL = new CompatBase();
        }
    }

    public static int getPaddingStart(final View v) {
        return IMPL.getPaddingStart(v);
    }

    public static int getPaddingEnd(final View v) {
        return IMPL.getPaddingEnd(v);
    }

    @TargetApi(17)
    public static class CompatApi17 extends CompatBase {
        @Override
        public int getPaddingStart(final View v) {
            return v.getPaddingStart();
        }

        @Override
        public int getPaddingEnd(final View v) {
            return v.getPaddingEnd();
        }
    }

    /**
     * Below 17, start is always left and end is always right, whatever the layout direction.
     */
    public static class CompatBase implements CompatImpl {
        @Override
        public int getPaddingStart(final View v) {
            return v.getPaddingLeft();
        }

        @Override
        public int getPaddingEnd(final View v) {
            return v.getPaddingRight();
        }
    }

    public interface CompatImpl {
        int getPaddingStart(View v);

        int getPaddingEnd(View v);
    }
}
