/*
 * Resumption frame for WalletApiClient.getNonce. owner is the client whose getNonce it re-enters,
 * and label carries the resume bit set below.
 */
package unnamed;

public final class GetNonceContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final WalletApiClient owner;

    public GetNonceContinuation(final WalletApiClient owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // The value is stored before getNonce runs again, so the re-entered call can read it from
        // this frame.
        this.result = o;
        // The high bit marks this continuation as resumed before getNonce is re-entered with it.
        this.label |= Integer.MIN_VALUE;
        final Object value = this.owner.getNonce(null, null, null, this);
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        // A finished value is wrapped in Result; the suspend marker is passed back unchanged.
        return new Result(value);
    }
}
