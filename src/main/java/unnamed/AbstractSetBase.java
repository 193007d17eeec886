/*
 * Gives sets element-based equality and hashing that ignore iteration order, so equal sets always
 * hash alike.
 */
package unnamed;

import java.util.Set;

public abstract class AbstractSetBase extends AbstractCollectionBase implements Set {
    public static final SetCompanion Companion = new SetCompanion();

    @Override // java.util.Collection, java.util.Set
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Set) {
            Set set = (Set) obj;
            if (size() == set.size()) {
                // Equal sizes plus containing every element of the other set means both hold the
                // same members.
                return containsAll(set);
            }
        }
        return false;
    }

    @Override // java.util.Collection, java.util.Set
    public int hashCode() {
        int iHashCode = 0;
        for (Object obj : this) {
            // Summing keeps the hash order-independent, and null elements add zero.
            iHashCode += obj != null ? obj.hashCode() : 0;
        }
        return iHashCode;
    }
}
