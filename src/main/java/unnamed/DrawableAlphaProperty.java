/*
 * Animatable Property for a Drawable's alpha. On API 19 and above it reads getAlpha() directly.
 * Below that it returns the last value set through this property, remembered in a weak map, or 255
 * (fully opaque) for drawables it never set.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Property;

import java.util.WeakHashMap;

/**
 * Compat class for getting/setting the alpha of a {@link Drawable}.
 */
public class DrawableAlphaProperty extends Property<Drawable, Integer> {
    /**
     * One shared instance, so every caller sees the same remembered values.
     */
    public static final Property<Drawable, Integer> COMPAT_ALPHA = new DrawableAlphaProperty();

    /**
     * Weak keys let a drawable be garbage-collected without this map keeping it alive.
     */
    public final WeakHashMap<Drawable, Integer> mAlphaMap = new WeakHashMap<>();

    public DrawableAlphaProperty() {
        super(Integer.class, "drawableAlphaCompat");
    }

    @Override
    public Integer get(Drawable d) {
        if (Build.VERSION.SDK_INT >= 19) {
            return d.getAlpha();
        } else {
            if (mAlphaMap.containsKey(d)) {
                return mAlphaMap.get(d);
            } else {
                return 255;
            }
        }
    }

    @Override
    public void set(Drawable object, Integer value) {
        if (Build.VERSION.SDK_INT < 19) {
            // Values are recorded only below API 19, where they are needed for get(); setAlpha is
            // applied on every version.
            mAlphaMap.put(object, value);
        }
        object.setAlpha(value);
    }
}
