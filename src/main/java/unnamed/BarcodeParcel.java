/*
 * Holds one decoded barcode and writes it to an Android `Parcel` as numbered fields. The barcode
 * data is its raw and display text, raw bytes, corner points, format and version codes, and typed
 * payloads: email, phone, SMS, Wi-Fi, URL, geo point, calendar event, contact and driver licence.
 * `CREATOR` is the `Parcelable` factory the platform uses to rebuild an instance from a parcel.
 */
package unnamed;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

public final class BarcodeParcel extends SafeParcelBase {
    
    public static final Parcelable.Creator<BarcodeParcel> CREATOR = new ParcelableCreators(1);
    public final ScopedStringItem email;
    public final String rawValue;
    public final String displayValue;
    public final byte[] rawBytes;
    public final ContactInfoParcel contactInfo;
    public final Point[] cornerPoints;
    public final StringPairItem sms;
    public final GeoPointParcelable geoPoint;
    public final StringPairItemAlt url;
    public final IndexedItem phone;
    public final TripleItem wifi;
    public final FourteenStringItem driverLicense;
    public final TwoStringsItem calendarEvent;
    public final int format;
    public final int version;

    /**
     * The parameter order matches the field ids used in `writeToParcel`, from `version` as 1
     * through `driverLicense` as 15, although the field declarations above are in a different
     * order.
     */
    public BarcodeParcel(int version, String rawValue, String displayValue, byte[] rawBytes, Point[] cornerPoints, int format, ScopedStringItem email, IndexedItem phone, StringPairItem sms, TripleItem wifi, StringPairItemAlt url, GeoPointParcelable geoPoint, TwoStringsItem calendarEvent, ContactInfoParcel contactInfo, FourteenStringItem driverLicense) {
        this.version = version;
        this.rawValue = rawValue;
        this.displayValue = displayValue;
        this.rawBytes = rawBytes;
        this.cornerPoints = cornerPoints;
        this.format = format;
        this.email = email;
        this.phone = phone;
        this.sms = sms;
        this.wifi = wifi;
        this.url = url;
        this.geoPoint = geoPoint;
        this.calendarEvent = calendarEvent;
        this.contactInfo = contactInfo;
        this.driverLicense = driverLicense;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The `start` value returned by `begin` is handed to `finish` after the last field, so
        // each `begin` must be matched by one `finish` on the same parcel.
        int start = ParcelFieldWriter.begin(parcel, 20293);
        // Int fields get a header written by hand with the field id and a size of 4, matching the
        // four bytes of `writeInt`, and then the raw int follows. The reading side depends on
        // these ids, so renumbering a field changes the parcel layout.
        ParcelFieldWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        ParcelFieldWriter.writeString(parcel, 2, this.rawValue);
        ParcelFieldWriter.writeString(parcel, 3, this.displayValue);
        ParcelFieldWriter.writeByteArray(parcel, 4, this.rawBytes);
        // The write flags `i` are passed on to the point array and to each nested parcelable, so
        // they are written under the same flags as this object.
        ParcelFieldWriter.writeTypedArray(parcel, 5, this.cornerPoints, i);
        ParcelFieldWriter.writeHeader(parcel, 6, 4);
        parcel.writeInt(this.format);
        // Each typed payload goes in under its own id, 7 through 15, in the same order as the
        // constructor parameters.
        ParcelFieldWriter.writeParcelable(parcel, 7, this.email, i);
        ParcelFieldWriter.writeParcelable(parcel, 8, this.phone, i);
        ParcelFieldWriter.writeParcelable(parcel, 9, this.sms, i);
        ParcelFieldWriter.writeParcelable(parcel, 10, this.wifi, i);
        ParcelFieldWriter.writeParcelable(parcel, 11, this.url, i);
        ParcelFieldWriter.writeParcelable(parcel, 12, this.geoPoint, i);
        ParcelFieldWriter.writeParcelable(parcel, 13, this.calendarEvent, i);
        ParcelFieldWriter.writeParcelable(parcel, 14, this.contactInfo, i);
        ParcelFieldWriter.writeParcelable(parcel, 15, this.driverLicense, i);
        ParcelFieldWriter.finish(parcel, start);
    }
}
