/*
 * Coroutine body that reports, as a Boolean, whether the preferences obtained through CipherHelper
 * contain the key "wallet_address". Each call builds a fresh instance bound to the same helper and
 * runs it at once.
 */
package unnamed;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class WalletAddressCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CipherHelper cipherHelper;

    public WalletAddressCheck(CipherHelper cipherHelper, Continuation continuation) {
        // Arity 2 matches the Function2 shape of scope plus continuation.
        super(2, continuation);
        this.cipherHelper = cipherHelper;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WalletAddressCheck(this.cipherHelper, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The body never suspends, so the Boolean is returned directly to the caller.
        return ((WalletAddressCheck) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the incoming value is a failed Result; otherwise it is ignored.
        ResultKt.throwOnFailure(obj);
        return Boolean.valueOf(CipherHelper.getPreferences(this.cipherHelper).contains("wallet_address"));
    }
}
