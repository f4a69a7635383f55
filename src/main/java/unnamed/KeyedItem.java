/*
 * Two items are equal when the other item's key is non-empty and matches this key; the level is
 * not compared.
 */
package unnamed;

import android.text.TextUtils;

public class KeyedItem {
   public int level = 0;
   public String key = "";

   @Override
   public boolean equals(Object o) {
      if (o != null && o instanceof KeyedItem) {
         KeyedItem other = (KeyedItem)o;
         // Only the other object's key is checked for emptiness. Two items that both have the
         // empty default key are never equal, even when one is compared with itself.
         return !TextUtils.isEmpty(other.key) && other.key.equals(this.key);
      } else {
         return false;
      }
   }
}
