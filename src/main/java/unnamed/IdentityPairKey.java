/*
 * Map key that pairs an object, compared by reference rather than by equals, with an int index.
 */
package unnamed;

public final class IdentityPairKey {
    public final Object identity;
    public final int index;

    public IdentityPairKey(Object obj, int i) {
        this.identity = obj;
        this.index = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IdentityPairKey)) {
            return false;
        }
        IdentityPairKey identityPairKey = (IdentityPairKey) obj;
        return this.identity == identityPairKey.identity && this.index == identityPairKey.index;
    }

    @Override
    public final int hashCode() {
        // The hash mixes identityHashCode with the index, so it stays consistent with the
        // reference comparison in equals.
        return (System.identityHashCode(this.identity) * 65535) + this.index;
    }
}
