/*
 * Entry-set view of an ImmutableMap, backed by a flat array of alternating keys and values.
 * Membership is answered by looking the key up in the map. Iteration and array copying go through
 * a lazily created EntryListView, which is cached in asList.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableMapEntrySet extends ImmutableSet {
   public final transient ImmutableMap map;
   public final transient Object[] alternatingElements;
   public final transient int entrySize;

   public ImmutableMapEntrySet(ImmutableMap map, Object[] alternatingElements, int entrySize) {
      this.map = map;
      this.alternatingElements = alternatingElements;
      this.entrySize = entrySize;
   }

   @Override
   public final boolean contains(Object object) {
      // An entry matches only when its value is non-null and equals the map's value for that key,
      // so an entry (k, null) or a non-entry object always gives false.
      if (object instanceof Map.Entry) {
         Map.Entry entry = (Map.Entry) object;
         Object key = entry.getKey();
         Object value = entry.getValue();
         if (value != null && value.equals(this.map.get(key))) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int copyIntoArray(Object[] destination) {
      // The list view is built on first use and stored in the inherited asList field, so
      // copyIntoArray and iterator share one instance.
      ImmutableList list = this.asList;
      if (list == null) {
         list = new EntryListView(this);
         this.asList = list;
      }

      return list.copyIntoArray(destination);
   }

   @Override
   public final Iterator iterator() {
      ImmutableList list = this.asList;
      if (list == null) {
         list = new EntryListView(this);
         this.asList = list;
      }

      return list.listIterator(0);
   }

   @Override
   public final int size() {
      // Size is the entry count given at construction, not computed from the array.
      return this.entrySize;
   }
}
