/*
 * Wraps a raw Map so that equality, hashing and printing all delegate to it; two instances with
 * equal contents are equal whatever map implementation each holds.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("all")
public final class AttributeMap {
    /**
     * Shared instance over an unmodifiable empty map, so mutators called through entries throw
     * instead of adding.
     */
    public static final AttributeMap EMPTY = new AttributeMap(Collections.unmodifiableMap(new HashMap()));
    public final Map entries;

    /**
     * Stores the given map as is, so later changes to it show through entries, equals and
     * hashCode.
     */
    public AttributeMap(Map map) {
        this.entries = map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AttributeMap)) {
            return false;
        }
        return this.entries.equals(((AttributeMap) obj).entries);
    }

    @Override
    public final int hashCode() {
        return this.entries.hashCode();
    }

    @Override
    public final String toString() {
        return this.entries.toString();
    }
}
