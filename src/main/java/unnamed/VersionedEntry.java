/*
 * Parcelable record of a version code and three strings, written in the SafeParcel layout. The
 * layout is an object header, then fields numbered 1 to 4, then the header is closed. The CREATOR
 * reads the parcel back into new instances.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class VersionedEntry extends SafeParcelBase {
    public static final Parcelable.Creator<VersionedEntry> CREATOR = new ParcelCreator(9);
    public final String extra;
    public final String name;
    public final String value;
    public final int versionCode;

    public VersionedEntry(int i, String str, String str2, String str3) {
        this.versionCode = i;
        this.name = str;
        this.value = str2;
        this.extra = str3;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // headerStart marks where the object begins, so finishObjectHeader can complete the header
        // once all fields are written.
        int headerStart = ParcelWriterHelper.beginObjectHeader(out, 20293);
        // Field 1 is an int, so its header declares a fixed size of 4 bytes and the raw value
        // follows directly.
        ParcelWriterHelper.writeHeader(out, 1, 4);
        out.writeInt(this.versionCode);
        ParcelWriterHelper.writeString(out, 2, this.name);
        ParcelWriterHelper.writeString(out, 3, this.value);
        // The field numbers 1 to 4 written here must match the numbers the CREATOR reads.
        ParcelWriterHelper.writeString(out, 4, this.extra);
        ParcelWriterHelper.finishObjectHeader(out, headerStart);
    }
}
