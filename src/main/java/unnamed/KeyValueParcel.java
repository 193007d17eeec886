/*
 * Parcelable key/value pair in safe-parcel format, with key as field 2 and value as field 3 inside
 * one object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class KeyValueParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<KeyValueParcel> CREATOR = new ParcelCreator(25);

    public String key;
    public String value;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeString(parcel, 2, this.key);
        SafeParcelWriter.writeString(parcel, 3, this.value);
        // Closes the header opened at headerPosition once both fields are written.
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
