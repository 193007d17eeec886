/*
 * Coroutine body that writes the given password string and an enabled flag into the helper's
 * shared preferences. It returns a Result holding Unit on success, or a failure holding any
 * exception thrown while editing. Both keys go through one editor, so they are applied together.
 */
package unnamed;

import android.content.SharedPreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SaveBiometricPasswordCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CipherHelper this$0;
    public final String $password;

    public SaveBiometricPasswordCoroutine(CipherHelper cipherHelper, String str, Continuation continuation) {
        super(2, continuation);
        this.this$0 = cipherHelper;
        this.$password = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveBiometricPasswordCoroutine(this.this$0, this.$password, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Runs a fresh copy bound to the new continuation straight away, with Unit as its input.
        return ((SaveBiometricPasswordCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object j;
        // Rethrows if the coroutine was resumed with a failure, before anything is written.
        ResultKt.throwOnFailure(obj);
        try {
            SharedPreferences.Editor editor = CipherHelper.getPreferences(this.this$0).edit();
            editor.putString("biometric_password", this.$password);
            editor.putBoolean("biometric_enabled", true);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a disk write failure never reaches this Result.
            editor.apply();
            j = Unit.INSTANCE;
        } catch (Exception e) {
            j = ResultKt.createFailure(e);
        }
        return new Result(j);
    }
}
