/*
 * Parcelable pair of a name and a version. The version is a long, with an int fallback used when
 * the long is -1. Equality, hashing, toString and parceling all read the version through
 * getVersion. Two instances therefore match when their names are equal, or both null, and their
 * effective versions are equal.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class NamedVersion extends AbstractSafeParcelable {

    public final String name;

    /**
     * The two-argument constructor sets this to -1. Only the three-argument constructor supplies a
     * real value.
     */
    public final int fallbackVersion;
    public final long version;

    public static final Parcelable.Creator<NamedVersion> CREATOR = new IndexedCreator(20);

    public NamedVersion(String name, long version) {
        this.name = name;
        this.version = version;
        this.fallbackVersion = -1;
    }

    // Falls back to the int version when no long version was set.
    public final long getVersion() {
        long version = this.version;
        // Example: version -1 with fallback 7 yields 7, and version 5 yields 5 whatever the
        // fallback is. With both at -1 the result is -1.
        return version == -1 ? this.fallbackVersion : version;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof NamedVersion)) {
            return false;
        }
        NamedVersion namedVersion = (NamedVersion) obj;
        String str = this.name;
        if ((str != null && str.equals(namedVersion.name)) || (this.name == null && namedVersion.name == null)) {
            if (getVersion() == namedVersion.getVersion()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The effective version is hashed to agree with equals: (n, -1, 7) and (n, 7, 0) are equal
        // and hash alike.
        return Arrays.hashCode(new Object[]{this.name, Long.valueOf(getVersion())});
    }

    @Override
    public final String toString() {
        FieldName fieldName = new FieldName(this);
        fieldName.add(this.name, "name");
        fieldName.add(Long.valueOf(getVersion()), "version");
        return fieldName.toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Field 1 is the name, field 2 the raw fallback int, and field 3 the effective version
        // from getVersion. A reader therefore gets the fallback already applied when the long was
        // -1.
        int start = SafeParcelWriter.k(dest, 20293);
        SafeParcelWriter.g(dest, 1, this.name);
        SafeParcelWriter.q(dest, 2, 4);
        dest.writeInt(this.fallbackVersion);
        long version = getVersion();
        SafeParcelWriter.q(dest, 3, 8);
        dest.writeLong(version);
        SafeParcelWriter.p(dest, start);
    }

    public NamedVersion(String name, long version, int fallbackVersion) {
        this.name = name;
        this.fallbackVersion = fallbackVersion;
        this.version = version;
    }
}
