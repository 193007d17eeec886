/*
 * Immutable holder for a barcode's contact card, carried across processes as a Parcelable. The
 * constructor keeps the given arrays by reference. writeToParcel writes every field under its id
 * inside one length-prefixed header, and CREATOR rebuilds instances from a parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder of a barcode's contact info. Each field is written by SafeParcelWriter under a
 * fixed id from 1 to 7.
 */
public final class ContactInfoParcel extends AbstractSafeParcelable {
    /**
     * Android looks this field up by name when unparcelling, so it has to stay public, static and
     * named CREATOR.
     */
    public static final Parcelable.Creator<ContactInfoParcel> CREATOR = new ParcelableCreators(5);
    public final ScopedStringItem[] emails;
    public final SevenStringItem metadata;
    public final String name;
    public final IndexedItem[] phones;
    public final String symbol;
    public final String[] tags;
    public final StringListItem[] links;

    /**
     * The argument order differs from the field declaration order: metadata first, then name,
     * symbol, phones, emails, tags and links, which matches the write order below.
     */
    public ContactInfoParcel(SevenStringItem sevenStringItem, String str, String str2, IndexedItem[] indexedItemArr, ScopedStringItem[] scopedStringItemArr, String[] strArr, StringListItem[] stringListItemArr) {
        this.metadata = sevenStringItem;
        this.name = str;
        this.symbol = str2;
        this.phones = indexedItemArr;
        this.emails = scopedStringItemArr;
        this.tags = strArr;
        this.links = stringListItemArr;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The header opened here is closed after the last field, so the recorded length covers
        // every field.
        int header = SafeParcelWriter.k(parcel, 20293);
        // The ids 1 to 7 identify the fields in the parcel, and renumbering any of them changes
        // the parcel format.
        SafeParcelWriter.f(parcel, 1, this.metadata, i);
        SafeParcelWriter.g(parcel, 2, this.name);
        SafeParcelWriter.g(parcel, 3, this.symbol);
        // The array fields are written with the same flags i as the single item at id 1, so every
        // element is written the same way.
        SafeParcelWriter.i(parcel, 4, this.phones, i);
        SafeParcelWriter.i(parcel, 5, this.emails, i);
        SafeParcelWriter.h(parcel, 6, this.tags);
        SafeParcelWriter.i(parcel, 7, this.links, i);
        SafeParcelWriter.p(parcel, header);
    }
}
