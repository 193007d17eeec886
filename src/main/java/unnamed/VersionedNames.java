/*
 * Carries a version code and a string array, written to a parcel as safe-parcel fields 1 and 2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class VersionedNames extends AbstractSafeParcelable {
    public static final Parcelable.Creator<VersionedNames> CREATOR = new ParcelCreator(1);
    public final String[] names;
    public final int versionCode;

    public VersionedNames(int versionCode, String[] names) {
        this.versionCode = versionCode;
        this.names = names;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The header's start position is kept so finishObjectHeader can fill in the object's
        // length after the fields are written.
        int iBeginObjectHeader = SafeParcelWriter.beginObjectHeader(dest, 20293);
        // Field 1 is declared as a 4-byte int before its value is written.
        SafeParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(this.versionCode);
        SafeParcelWriter.writeStringArray(dest, 2, this.names);
        SafeParcelWriter.finishObjectHeader(dest, iBeginObjectHeader);
    }
}
