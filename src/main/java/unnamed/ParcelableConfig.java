/*
 * Parcelable holding a quality level, two flags, a width and a height, written in the
 * SafeParcelable field-header format as fields 1 to 5. CREATOR is a ConfigCreator built with 10.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableConfig extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableConfig> CREATOR = new ConfigCreator(10);
    public final int quality;
    public final boolean enabled;
    public final boolean audioEnabled;
    public final int width;
    public final int height;

    /**
     * The constructor takes enabled first and quality second, whereas writeToParcel writes quality
     * as field 1 and enabled as field 2; keep this in mind when matching arguments to fields.
     */
    public ParcelableConfig(boolean enabled, int quality, boolean audioEnabled, int width, int height) {
        this.quality = quality;
        this.enabled = enabled;
        this.audioEnabled = audioEnabled;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned start position must be handed to finishObjectHeader after the last field is
        // written.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        // Each header gives a field id and a size of 4 bytes, matching the single int written
        // after it.
        SafeParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.quality);
        SafeParcelWriter.writeHeader(parcel, 2, 4);
        // Booleans are written as ints: 1 for true, 0 for false.
        parcel.writeInt(this.enabled ? 1 : 0);
        SafeParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.audioEnabled ? 1 : 0);
        SafeParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.width);
        SafeParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.height);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
