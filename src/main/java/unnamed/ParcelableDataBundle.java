/*
 * Parcelable holding a version code, an extras bundle and a payload. It writes them as numbered
 * fields inside one object header, and CREATOR reads them back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableDataBundle extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableDataBundle> CREATOR = new ParcelCreator(24);

    public final int versionCode;

    public final ExtrasBundle extras;

    public final PayloadData payload;

    public ParcelableDataBundle(int versionCode, ExtrasBundle extras, PayloadData payload) {
        this.versionCode = versionCode;
        this.extras = extras;
        this.payload = payload;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Field 1 gets an explicit 4-byte header before its int. Fields 2 and 3 are written as
        // nested parcelables. The object opened at start is closed last.
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        ParcelWriter.writeParcelable(parcel, 2, this.extras, i);
        ParcelWriter.writeParcelable(parcel, 3, this.payload, i);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
