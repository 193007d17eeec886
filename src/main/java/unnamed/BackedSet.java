/*
 * Presents an immutable collection whose membership and size come from a map, while iteration and
 * array copies come from a list. Its answers stay consistent only while both hold the same
 * elements.
 */
package unnamed;

import java.util.Iterator;

public final class BackedSet extends ImmutableCollection {
    public final transient ImmutableMap backingMap;
    public final transient ImmutableList backingList;

    public BackedSet(ImmutableMap map, ImmutableListSource source) {
        this.backingMap = map;
        this.backingList = source;
    }

    @Override
    public final boolean contains(Object object) {
        // An element counts as present only when the map holds a non-null value for it.
        return this.backingMap.get(object) != null;
    }

    @Override
    public final int copyIntoArray(Object[] objects) {
        return this.backingList.copyIntoArray(objects);
    }

    @Override
    public final Iterator iterator() {
        return this.backingList.listIterator(0);
    }

    @Override
    public final int size() {
        return this.backingMap.size();
    }
}
