/*
 * Lazily wraps support menu items and submenus in MenuItemWrapper and SubMenuWrapper. It caches
 * one wrapper per source object, so repeated calls return the same wrapper until its entry is
 * removed. Objects of other types pass through unwrapped and uncached. Each cache is created on
 * the first wrap, and clearCache, removeGroup and removeItem prune it.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

public abstract class MenuWrapper {
    /**
     * Handed to every wrapper this class creates.
     */
    public final Context context;

    public MenuWrapper(Context context) {
        this.context = context;
    }

    /**
     * Both maps go from a source object to its wrapper and stay null until the first matching wrap
     * call.
     */
    public IndexedArrayMap<SupportMenuItem, MenuItem>     menuItemCache;
    public IndexedArrayMap<SupportSubMenu, SubMenu> subMenuCache;

    public final MenuItem wrapMenuItem(MenuItem menuItem) {
        if (menuItem instanceof SupportMenuItem) {
            final SupportMenuItem supportMenuItem = (SupportMenuItem) menuItem;
            if (menuItemCache == null) {
                menuItemCache = new IndexedArrayMap<SupportMenuItem, MenuItem>();
            }
            MenuItem wrappedMenuItem = menuItemCache.get(menuItem);
            if (wrappedMenuItem == null) {
                wrappedMenuItem = new MenuItemWrapper(context, supportMenuItem);
                menuItemCache.put(supportMenuItem, wrappedMenuItem);
            }
            return wrappedMenuItem;
        }
        return menuItem;
    }

    public final SubMenu wrapSubMenu(SubMenu subMenu) {
        if (subMenu instanceof SupportSubMenu) {
            final SupportSubMenu supportSubMenu = (SupportSubMenu) subMenu;
            if (subMenuCache == null) {
                subMenuCache = new IndexedArrayMap<>();
            }
            SubMenu subWrapper = subMenuCache.get(supportSubMenu);
            if (subWrapper == null) {
                subWrapper = new SubMenuWrapper(context, supportSubMenu);
                subMenuCache.put(supportSubMenu, subWrapper);
            }
            return subWrapper;
        }
        return subMenu;
    }

    /**
     * Empties the maps but keeps them allocated.
     */
    public final void clearCache() {
        if (menuItemCache != null) {
            menuItemCache.clear();
        }
        if (subMenuCache != null) {
            subMenuCache.clear();
        }
    }

    public final void removeGroup(int groupId) {
        if (menuItemCache == null) {
            return;
        }

        // Stepping i back after removeAt rechecks the slot the next entry shifted into. With
        // groups [1, 1, 2], both group-1 entries are removed and the group-2 entry stays.
        for (int i = 0; i < menuItemCache.size(); i++) {
            if (menuItemCache.valueAt(i).getGroupId() == groupId) {
                menuItemCache.removeAt(i);
                i--;
            }
        }
    }

    public final void removeItem(int id) {
        if (menuItemCache == null) {
            return;
        }

        // Only the first entry with this id is removed; the loop stops there.
        for (int i = 0; i < menuItemCache.size(); i++) {
            if (menuItemCache.valueAt(i).getItemId() == id) {
                menuItemCache.removeAt(i);
                break;
            }
        }
    }
}
