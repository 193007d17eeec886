package unnamed;

import com.dalralia.wallet.ui.WalletViewModel;

public final class WalletRefreshJob extends SuspendLambda implements Function2 {
    public final WalletViewModel viewModel;

    public WalletRefreshJob(WalletViewModel walletViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = walletViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WalletRefreshJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WalletRefreshJob walletRefreshJob = (WalletRefreshJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        walletRefreshJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.viewModel.startAddressRequest();
        return Unit.INSTANCE;
    }
}
