/*
 * Mutable map entry owned by a SmallSortedMap and ordered by its key. Equality and hashing follow
 * the Map.Entry contract: equal keys and values, and the key hash XOR the value hash. An entry
 * therefore equals any other Map.Entry with the same pair. setValue calls the parent's
 * checkMutable before replacing the value.
 */
package unnamed;

import java.util.Map;

public final class SmallSortedMapEntry implements Map.Entry, Comparable {
    public final SmallSortedMap parent;
    public final Comparable key;
    public Object value;

    public SmallSortedMapEntry(SmallSortedMap smallSortedMap, Comparable comparable, Object obj) {
        this.parent = smallSortedMap;
        this.key = comparable;
        this.value = obj;
    }

    @Override
    public final int compareTo(Object obj) {
        // Compares keys only; a null key or an argument that is not a SmallSortedMapEntry throws.
        return this.key.compareTo(((SmallSortedMapEntry) obj).key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Object entryKey = entry.getKey();
        Comparable comparable = this.key;
        // Null keys and values match only null.
        if (comparable == null ? entryKey == null : comparable.equals(entryKey)) {
            Object obj2 = this.value;
            Object entryValue = entry.getValue();
            if (obj2 == null ? entryValue == null : obj2.equals(entryValue)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        Comparable comparable = this.key;
        int hashCode = comparable == null ? 0 : comparable.hashCode();
        Object obj = this.value;
        // For example, a key hash of 6 and a value hash of 3 give 6 ^ 3 = 5; null parts count as
        // 0.
        return (obj != null ? obj.hashCode() : 0) ^ hashCode;
    }

    @Override
    public final Object setValue(Object obj) {
        int capacity = SmallSortedMap.capacity;
        // checkMutable runs before the assignment, so any exception it throws leaves the old value
        // in place.
        this.parent.checkMutable();
        Object obj2 = this.value;
        this.value = obj;
        return obj2;
    }

    @Override
    public final String toString() {
        // String.valueOf turns a null key or value into "null".
        return Strings2.concat(String.valueOf(this.key), "=", String.valueOf(this.value));
    }
}
