/*
 * Parcelable holding a numeric code and message text. writeToParcel writes only field 2, the code
 * as an int, and field 3, the message.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StatusMessage extends AbstractSafeParcelable {
    public int code;
    public String message;
    public static final Parcelable.Creator<StatusMessage> CREATOR = new IndexedCreator(24);

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.k(dest, 20293);
        SafeParcelWriter.q(dest, 2, 4);
        dest.writeInt(this.code);
        SafeParcelWriter.g(dest, 3, this.message);
        SafeParcelWriter.p(dest, start);
    }
}
