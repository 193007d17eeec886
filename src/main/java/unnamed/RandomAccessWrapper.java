/*
 * A RandomAccess-marked subclass of RandomAccessListBase that passes the multimap, key, list and
 * wrapping collection straight to its base.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessWrapper extends RandomAccessListBase implements RandomAccess {
    public RandomAccessWrapper(MapBackedMultimap descriptor, Object key, List value, WrappedCollection list) {
        super(descriptor, key, value, list);
    }
}
