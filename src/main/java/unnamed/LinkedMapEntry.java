/*
 * Immutable key/value pair implementing Map.Entry, with public next and previous links so entries
 * can form a doubly linked chain; only those links change after construction, and setValue always
 * throws. equals and hashCode call methods on key and value, so both must be non-null. An entry
 * equals only another LinkedMapEntry, never another Map.Entry type with the same contents.
 */
package unnamed;

import java.util.Map;

public final class LinkedMapEntry implements Map.Entry {

    public LinkedMapEntry next;

    public LinkedMapEntry previous;

    public final Object key;

    public final Object value;

    public LinkedMapEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkedMapEntry)) {
            return false;
        }
        LinkedMapEntry linkedMapEntry = (LinkedMapEntry) obj;
        return this.key.equals(linkedMapEntry.getKey()) && this.value.equals(linkedMapEntry.getValue());
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode() ^ this.value.hashCode();
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
