package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

public final class BottomNavigationMenu extends y0 {
   public BottomNavigationMenu(Context context) {
      super(context);
   }

   @Override
   public MenuItem a(int groupId, int itemId, int order, CharSequence title) {
      // A sixth item is rejected. For example, with size 5 the check 5 + 1 > 5 throws.
      if (this.size() + 1 > 5) {
         throw new IllegalArgumentException("Maximum number of items supported by BottomNavigationView is 5. Limit can be checked with BottomNavigationView#getMaxItemCount()");
      } else {
         this.h0();
         MenuItem item = super.a(groupId, itemId, order, title);
         if (item instanceof a1) {
            ((a1)item).t(true);
         }

         this.g0();
         return item;
      }
   }

   @Override
   public SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) {
      // Submenus are always rejected, whatever the arguments.
      throw new UnsupportedOperationException("BottomNavigationView does not support submenus");
   }
}
