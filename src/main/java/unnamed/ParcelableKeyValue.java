/*
 * A parcelable pair of key and value strings, read back through CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableKeyValue extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableKeyValue> CREATOR = new IndexedCreator(26);
    public String key;
    public String value;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int k = SafeParcelWriter.beginHeader(dest, 20293);
        SafeParcelWriter.writeString(dest, 2, this.key);
        SafeParcelWriter.writeString(dest, 3, this.value);
        // k is the position returned by beginHeader; passing it back completes the header around
        // fields 2 and 3 written in between.
        SafeParcelWriter.finishHeader(dest, k);
    }

}
