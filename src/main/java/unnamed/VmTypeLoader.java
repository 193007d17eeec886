/*
 * Coroutine body that reads the "vm_type" preference through CipherHelper's preferences and
 * returns it as a string. A missing key gives "QVM", and a null read gives an empty string, so the
 * result is never null.
 */
package unnamed;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class VmTypeLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CipherHelper cipherHelper;

    public VmTypeLoader(CipherHelper cipherHelper, Continuation continuation) {
        super(2, continuation);
        this.cipherHelper = cipherHelper;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a new instance that shares the same CipherHelper.
        return new VmTypeLoader(this.cipherHelper, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for the given continuation and runs the read at once; the scope
        // is only cast.
        return ((VmTypeLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        String string = CipherHelper.getPreferences(this.cipherHelper).getString("vm_type", "QVM");
        return string == null ? "" : string;
    }
}
