/*
 * Parcelable version record made of a version code, major and minor versions, a long timestamp and
 * a build number. Each value is written as a numbered field with its own size header inside one
 * object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableVersionInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableVersionInfo> CREATOR = new SafeParcelCreator(29);

    public int versionCode;

    public final int majorVersion;

    public final int minorVersion;

    public final long timestamp;

    public final int build;

    public ParcelableVersionInfo(int versionCode, int majorVersion, int minorVersion, long timestamp, int build) {
        this.versionCode = versionCode;
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.timestamp = timestamp;
        this.build = build;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        int version = this.versionCode;
        // Field ids run from 2 to 6 in declaration order. Each header states the byte size of the
        // following value: 4 for ints, and 8 for the long timestamp at field 5.
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(version);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.majorVersion);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.minorVersion);
        ParcelWriter.writeHeader(parcel, 5, 8);
        parcel.writeLong(this.timestamp);
        ParcelWriter.writeHeader(parcel, 6, 4);
        parcel.writeInt(this.build);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
