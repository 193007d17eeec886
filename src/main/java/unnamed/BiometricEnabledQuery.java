/*
 * Coroutine body that reads the "biometric_enabled" flag from the CipherHelper's preferences and
 * returns it boxed, giving false when the key is absent. create copies the lambda with the same
 * helper for a new continuation, and invoke builds that copy and runs its body with Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BiometricEnabledQuery extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ CipherHelper this$0;

    public BiometricEnabledQuery(CipherHelper cipherHelper, Continuation continuation) {
        super(2, continuation);
        this.this$0 = cipherHelper;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BiometricEnabledQuery(this.this$0, continuation);
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((BiometricEnabledQuery) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the resumed result carries a failure, so the preference read only runs
        // after a successful resume.
        ResultKt.throwOnFailure(obj);
        return Boolean.valueOf(CipherHelper.getPreferences(this.this$0).getBoolean("biometric_enabled", false));
    }
}
