/*
 * Holds the resume state of CipherHelper.readQuantumSecret: when resumed, it stores the incoming
 * value in result and calls that method again, passing itself so the method can read result and
 * resultFlags.
 */
package unnamed;

public final class ReadQuantumSecretContinuation extends ContinuationImpl {
    public Object result;
    public int resultFlags;
    public final CipherHelper helper;

    public ReadQuantumSecretContinuation(CipherHelper helper, Continuation continuation) {
        super(continuation);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of the flags before re-entering readQuantumSecret with this continuation.
        this.resultFlags |= Integer.MIN_VALUE;
        // The first argument is passed as null; this continuation keeps nothing else for it.
        Object objReadQuantumSecret = this.helper.readQuantumSecret(null, this);
        // A suspension marker is passed through unchanged. Any other value is wrapped in a Result.
        if (objReadQuantumSecret == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objReadQuantumSecret;
        }
        return new Result(objReadQuantumSecret);
    }
}
