/*
 * A MenuBuilder for a bottom navigation bar that holds at most five items, makes each added item
 * exclusively checkable so only one can be checked at a time, and refuses submenus.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

public final class BottomNavigationMenu extends MenuBuilder {
   public BottomNavigationMenu(Context context) {
      super(context);
   }

   @Override
   public MenuItem addInternal(int groupId, int itemId, int order, CharSequence title) {
      // The check runs before adding. With five items, size()+1 is 6, so the sixth add throws and
      // the menu never grows past five.
      if (this.size() + 1 > 5) {
         throw new IllegalArgumentException("Maximum number of items supported by BottomNavigationView is 5. Limit can be checked with BottomNavigationView#getMaxItemCount()");
      } else {
         // Item-change dispatch is paused around the add and the checkable change, so listeners
         // see one update after both are done. The stop and start calls must stay paired.
         this.stopDispatchingItemsChanged();
         MenuItem item = super.addInternal(groupId, itemId, order, title);
         if (item instanceof MenuItemImpl) {
            ((MenuItemImpl)item).setExclusiveCheckable(true);
         }

         this.startDispatchingItemsChanged();
         return item;
      }
   }

   @Override
   public SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) {
      // Every submenu add throws, whatever the group, id or title.
      throw new UnsupportedOperationException("BottomNavigationView does not support submenus");
   }
}
