package unnamed;

import androidx.biometric.BiometricPrompt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.dalralia.wallet.R;
import com.dalralia.wallet.data.models.Networks;
import com.dalralia.wallet.data.models.WalletState;
import com.dalralia.wallet.ui.WalletViewModel;

import java.util.concurrent.Executor;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class BiometricAuthCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final android.content.Context context;
    public final String amount;
    public final State walletState;
    public final MutableState currency;
    public final MutableState address;
    public final WalletViewModel viewModel;
    public final MutableState passwordState;
    public final MutableState confirmState;
    public final Function0 onSuccess;
    public final MutableState errorState;

    public BiometricAuthCoroutine2(android.content.Context context, String str, State state, MutableState mutableState, MutableState mutableState2, WalletViewModel walletViewModel, MutableState mutableState3, MutableState mutableState4, Function0 producer, MutableState mutableState5, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.amount = str;
        this.walletState = state;
        this.currency = mutableState;
        this.address = mutableState2;
        this.viewModel = walletViewModel;
        this.passwordState = mutableState3;
        this.confirmState = mutableState4;
        this.onSuccess = producer;
        this.errorState = mutableState5;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new BiometricAuthCoroutine2(this.context, this.amount, this.walletState, this.currency, this.address, this.viewModel, this.passwordState, this.confirmState, this.onSuccess, this.errorState, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((BiometricAuthCoroutine2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object suspendResult) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(suspendResult);
        if (((WalletState) this.walletState.getValue()).getBiometricEnabled()) {
            android.content.Context context = this.context;
            String string = context.getString(R.string.confirm_transaction);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            String str = "" + ((String) this.currency.getValue()) + " " + this.amount + " " + Networks.INSTANCE.formatAddress((String) this.address.getValue(), 8);
            ConfirmSendAction authCallback = new ConfirmSendAction(this.viewModel, this.passwordState, this.confirmState, this.address, this.currency, this.onSuccess, this.errorState, 0);
            FragmentActivity fragmentActivity = context instanceof FragmentActivity ? (FragmentActivity) context : null;
            if (fragmentActivity != null) {
                Executor mainExecutor = ContextCompat.getMainExecutor(context);
                Intrinsics.checkNotNullExpressionValue(mainExecutor, "getMainExecutor(...)");
                BiometricPrompt biometricPrompt = new BiometricPrompt(fragmentActivity, mainExecutor, new BiometricCallback(authCallback));
                BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder().setTitle(string).setSubtitle(str).setNegativeButtonText("Cancel").build();
                Intrinsics.checkNotNullExpressionValue(promptInfo, "build(...)");
                biometricPrompt.authenticate(promptInfo);
            }
        }
        return Unit.INSTANCE;
    }
}
