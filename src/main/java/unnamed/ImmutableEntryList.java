/*
 * Read-only list view over a MapData whose table stores keys and values interleaved; entry i is
 * built from slots 2i and 2i+1.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

public final class ImmutableEntryList extends ImmutableIndexedList {
    public final MapData source;

    public ImmutableEntryList(MapData source) {
        this.source = source;
    }

    @Override
    public final Object get(int index) {
        // Rejects any index outside 0 to size minus 1 before the table is read.
        Preconditions.checkElementIndex(index, this.source.size);
        int keyIndex = index + index;
        Object[] entries = this.source.table;
        // A null key or value throws NullPointerException rather than producing an entry that
        // holds null. Example: index 2 reads slots 4 and 5.
        Objects.requireNonNull(entries[keyIndex]);
        Objects.requireNonNull(entries[keyIndex + 1]);
        return new AbstractMap.SimpleImmutableEntry(entries[keyIndex], entries[keyIndex + 1]);
    }

    @Override
    public final int size() {
        return this.source.size;
    }
}
