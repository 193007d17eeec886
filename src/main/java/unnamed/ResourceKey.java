/*
 * Wraps the ResourceData taken from a ParcelReader as a key. Equality and hash depend only on that
 * one field, which may be null.
 */
package unnamed;

import java.util.Arrays;

public final class ResourceKey {
    public final ResourceData key;

    public ResourceKey(ParcelReader parcelReader) {
        this.key = (ResourceData) parcelReader.data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ResourceKey)) {
            return false;
        }
        return TypeUtils.equalNullable(this.key, ((ResourceKey) obj).key);
    }

    @Override
    public final int hashCode() {
        // Hashes a one-element array, so a null key still hashes without error, which keeps it
        // consistent with the null-aware equals.
        return Arrays.hashCode(new Object[]{this.key});
    }
}
