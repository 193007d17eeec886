/*
 * Shows the entries of a z03 as an indexed list of immutable entries. size is the map's entry
 * count e, and get(i) builds a new entry on every call from the key and value that sit side by
 * side in the map's d array.
 */
package unnamed;

import java.util.AbstractMap;

public final class ImmutableMapEntryList extends rt2 {
    public final z03 c;

    public ImmutableMapEntryList(z03 map) {
        super();
        this.c = map;
    }

    @Override
    public final Object get(int i) {
        z03 map = this.c;
        // The index is checked against the entry count e before the array is read.
        n02.E(i, map.e);
        // Keys and values are stored alternately in one array.
        int i2 = i + i;
        // For index 3 this reads the key from slot 6 and the value from slot 7.
        Object[] entries = map.d;
        Object key = entries[i2];
        // A null key or value throws NullPointerException here rather than yielding an entry
        // holding null.
        key.getClass();
        Object value = entries[i2 + 1];
        value.getClass();
        return new AbstractMap.SimpleImmutableEntry(key, value);
    }

    @Override
    public final int size() {
        return this.c.e;
    }
}
