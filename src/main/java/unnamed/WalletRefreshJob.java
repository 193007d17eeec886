/*
 * Coroutine body that tells the captured WalletViewModel to start its address request and then
 * completes with Unit.
 */
package unnamed;

import com.dalralia.wallet.ui.WalletViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class WalletRefreshJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WalletViewModel viewModel;

    public WalletRefreshJob(WalletViewModel walletViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = walletViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a new instance bound to the same view model.
        return new WalletRefreshJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast. Since the body has no suspension point, the request
        // starts and the call finishes before invoke returns.
        WalletRefreshJob walletRefreshJob = (WalletRefreshJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        walletRefreshJob.invokeSuspend(unit);
        // Always returns Unit, whatever invokeSuspend produced.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Calls the view model synchronously; any exception it throws propagates out of the
        // coroutine.
        this.viewModel.startAddressRequest();
        return Unit.INSTANCE;
    }
}
