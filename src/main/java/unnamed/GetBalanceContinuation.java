/*
 * Resumption frame for WalletApiClient.getBalance. On resume it stores the value, sets label's
 * high bit and calls getBalance again with this frame.
 */
package unnamed;

public final class GetBalanceContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final WalletApiClient client;

    public GetBalanceContinuation(WalletApiClient walletApiClient, Continuation continuation) {
        super(continuation);
        this.client = walletApiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object fetchBalance = this.client.getBalance(null, null, null, null, this);
        // The suspend marker is returned as is so the caller keeps waiting, and any finished value
        // is wrapped in Result.
        if (fetchBalance == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetchBalance;
        }
        return new Result(fetchBalance);
    }
}
