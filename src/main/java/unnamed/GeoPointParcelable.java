/*
 * Holds a latitude and longitude pair and writes them to a `Parcel` as fields 1 and 2. Each is a
 * double preceded by a header of size 8. `CREATOR` is the factory the platform uses to read the
 * pair back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class GeoPointParcelable extends SafeParcelBase {
    
    public static final Parcelable.Creator<GeoPointParcelable> CREATOR = new ParcelableCreators(8);
    public final double latitude;
    public final double longitude;

    public GeoPointParcelable(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // `start` from `begin` must reach `finish` after the last field so that the block is
        // closed.
        int start = ParcelFieldWriter.begin(parcel, 20293);
        ParcelFieldWriter.writeHeader(parcel, 1, 8);
        parcel.writeDouble(this.latitude);
        ParcelFieldWriter.writeHeader(parcel, 2, 8);
        parcel.writeDouble(this.longitude);
        ParcelFieldWriter.finish(parcel, start);
    }
}
