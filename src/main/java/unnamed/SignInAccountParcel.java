/*
 * Parcelable sign-in payload of a request code, an Android account, a session id and a Google
 * sign-in account, written in SafeParcelable form with numbered fields; CREATOR, a
 * SignInAccountParcelCreator built with 8, is the reading side.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class SignInAccountParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SignInAccountParcel> CREATOR = new SignInAccountParcelCreator(8);
    public final int sessionId;
    public final Account account;
    public final int requestCode;
    public final GoogleSignInAccount signInAccount;

    public SignInAccountParcel(int requestCode, Account account, int sessionId, GoogleSignInAccount signInAccount) {
        this.requestCode = requestCode;
        this.account = account;
        this.sessionId = sessionId;
        this.signInAccount = signInAccount;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Opens the object header and keeps its position, which finishObjectHeader receives at the
        // end to close the object.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        // Field 1 gets a header declaring 4 bytes, matching the single int writeInt adds next;
        // field 3 repeats this for sessionId.
        SafeParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.requestCode);
        // Parcelable fields 2 and 4 pass the flags through; field numbers 1 to 4 follow this write
        // order, not the constructor argument order.
        SafeParcelWriter.writeParcelable(parcel, 2, this.account, flags);
        SafeParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.sessionId);
        SafeParcelWriter.writeParcelable(parcel, 4, this.signInAccount, flags);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
