/*
 * Parcelable holder of four ints and a long that writes them as five numbered fields inside an
 * object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCounterSet extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableCounterSet> CREATOR = new ParcelableCreators(14);
    public final int first;
    public final int second;
    public final int third;
    public final int fourth;
    public final long timestamp;

    public ParcelableCounterSet(int i, int i2, int i3, int i4, long j) {
        this.first = i;
        this.second = i2;
        this.third = i3;
        this.fourth = i4;
        this.timestamp = j;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned here is handed back to finishObjectHeader once all five fields are
        // written, closing the header.
        int beginObjectHeader = SafeParcelWriter.k(parcel, 20293);
        // Each write follows a call passing its field number and byte width: 4 for each int, 8 for
        // the long.
        SafeParcelWriter.q(parcel, 1, 4);
        parcel.writeInt(this.first);
        SafeParcelWriter.q(parcel, 2, 4);
        parcel.writeInt(this.second);
        SafeParcelWriter.q(parcel, 3, 4);
        parcel.writeInt(this.third);
        SafeParcelWriter.q(parcel, 4, 4);
        parcel.writeInt(this.fourth);
        // The long takes width 8, unlike the ints, so changing its type means changing this width
        // as well.
        SafeParcelWriter.q(parcel, 5, 8);
        parcel.writeLong(this.timestamp);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
