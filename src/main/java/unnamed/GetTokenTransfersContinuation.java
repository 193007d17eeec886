/*
 * Resumption frame for WalletApiClient.getTokenTransfers, extending rl and built with an ol
 * parent. Each resume stores the value, sets the high label bit and calls getTokenTransfers again.
 */
package unnamed;

public final class GetTokenTransfersContinuation extends rl {
    public Object result;
    public int label;
    public final WalletApiClient client;

    public GetTokenTransfersContinuation(WalletApiClient walletApiClient, ol continuation) {
        super(continuation);
        this.client = walletApiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The value is stored first so that the re-entered call finds it in this frame.
        this.result = obj;
        // The top bit marks a resumption for the re-entered call, which gets this frame instead of
        // real arguments.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.client.getTokenTransfers(null, null, null, null, null, null, null, null, this);
        // A finished value is wrapped in av0; the suspend marker passes through unchanged.
        return outcome == im.COROUTINE_SUSPENDED ? outcome : new av0(outcome);
    }
}
