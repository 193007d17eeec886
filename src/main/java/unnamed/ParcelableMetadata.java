/*
 * Parcelable holder for seven final fields, all set once by the constructor. writeToParcel writes
 * them as numbered fields inside a header block, and CREATOR is the Parcelable.Creator used to
 * rebuild instances from a parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableMetadata extends SafeParcelableBase {
    public static final Parcelable.Creator<ParcelableMetadata> CREATOR = new ParcelCreator(7);
    public final ParcelableKeyMetadata metadata;
    public final String keyName;
    public final String keyType;
    public final ParcelableEntry[] entries;
    public final ParcelableTag[] tags;
    public final String[] labels;
    public final VersionedNames[] rules;

    public ParcelableMetadata(final ParcelableKeyMetadata metadata, final String keyName, final String keyType, final ParcelableEntry[] entries, final ParcelableTag[] tags, final String[] labels, final VersionedNames[] rules) {
        this.metadata = metadata;
        this.keyName = keyName;
        this.keyType = keyType;
        this.entries = entries;
        this.tags = tags;
        this.labels = labels;
        this.rules = rules;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // beginHeader returns the header position that finishHeader needs at the end, so every
        // field write must happen between these two calls.
        final int header = ParcelFieldWriter.beginHeader(parcel, 20293);
        // Field ids 1 to 7 follow declaration order; renumbering or reordering them changes the
        // written layout.
        ParcelFieldWriter.writeParcelable(parcel, 1, this.metadata, n);
        ParcelFieldWriter.writeString(parcel, 2, this.keyName);
        ParcelFieldWriter.writeString(parcel, 3, this.keyType);
        // The flags argument n is passed to nested parcelables and typed arrays so they are
        // written with the same flags.
        ParcelFieldWriter.writeTypedArray(parcel, 4, this.entries, n);
        ParcelFieldWriter.writeTypedArray(parcel, 5, this.tags, n);
        ParcelFieldWriter.writeStringArray(parcel, 6, this.labels);
        ParcelFieldWriter.writeTypedArray(parcel, 7, this.rules, n);
        ParcelFieldWriter.finishHeader(parcel, header);
    }
}
