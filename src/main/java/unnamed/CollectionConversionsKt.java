/*
 * Converts descriptor element names into a set and lists into descriptor arrays, reusing one
 * shared empty array when there is nothing to convert.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class CollectionConversionsKt {
    public static final ElementDescriptor[] EMPTY = new ElementDescriptor[0];

    public static final Set toSet(ElementDescriptor descriptor) {
        Intrinsics.l(descriptor, "<this>");
        // A NameCache hands back its own names() set directly; any other descriptor gets a fresh
        // HashSet filled from elementName for indexes 0 through elementCount minus 1, where
        // duplicate names collapse into one.
        if (descriptor instanceof NameCache) {
            return ((NameCache) descriptor).names();
        }
        HashSet<Object> names = new HashSet<>(descriptor.elementCount());
        int count = descriptor.elementCount();
        for (int i = 0; i < count; i++) {
            names.add(descriptor.elementName(i));
        }
        return names;
    }

    public static final ElementDescriptor[] toObjectArray(List list) {
        Collection collection = (Collection) list;
        // Null and empty lists both fall through to the shared EMPTY array.
        if (collection == null || collection.isEmpty()) {
            list = null;
        }
        ElementDescriptor[] descriptors;
        if (list != null) {
            descriptors = (ElementDescriptor[]) ((Collection) list).toArray(new ElementDescriptor[0]);
            if (descriptors != null) {
                return descriptors;
            }
        }
        descriptors = EMPTY;
        return descriptors;
    }
}
