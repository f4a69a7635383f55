/*
 * Helpers for drawables: one sets a ripple radius across platform versions, the other builds a
 * tint filter.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;

public final class RippleUtils {
   @TargetApi(21)
   public static void setRippleRadius(RippleDrawable drawable, int radius) {
      // API 23 and later set the radius directly. Older releases reflect, and a failed lookup or
      // call throws IllegalStateException.
      if (Build.VERSION.SDK_INT >= 23) {
         drawable.setRadius(radius);
      } else {
         // Older releases reach setMaxRadius through reflection
         try {
            RippleDrawable.class.getDeclaredMethod("setMaxRadius", Integer.TYPE).invoke(drawable, radius);
         } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            throw new IllegalStateException("Couldn't set RippleDrawable radius", e);
         }
      }
   }

   public static PorterDuffColorFilter createTintFilter(Drawable drawable, ColorStateList tint, PorterDuff.Mode mode) {
      // A missing tint or mode returns null. Otherwise the tint's color for the drawable's current
      // state is used, or 0 if no state matches.
      if (tint != null && mode != null) {
         int color = tint.getColorForState(drawable.getState(), 0);
         return new PorterDuffColorFilter(color, mode);
      } else {
         return null;
      }
   }
}
