/*
 * Runs as a coroutine body with no suspension point. When the wallet state has biometrics enabled
 * and the context is a FragmentActivity, it shows a BiometricPrompt for the pending send. A
 * recognised finger runs ConfirmSendAction through BiometricCallback, which closes the dialog and
 * calls the view model's send. When biometrics are off, or the context is not a FragmentActivity,
 * nothing happens. The dialog's own Send button then remains the only way to confirm.
 */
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
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class SendBiometricPromptCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final android.content.Context context;
    public final String tokenSymbol;
    public final State walletState;
    public final MutableState amount;
    public final MutableState recipient;
    public final WalletViewModel viewModel;
    public final MutableState dialogOpen;
    public final MutableState selectedToken;
    public final Function0 onSuccess;
    public final MutableState errorState;

    public SendBiometricPromptCoroutine(android.content.Context context, String tokenSymbol, State walletState, MutableState amount, MutableState recipient, WalletViewModel viewModel, MutableState dialogOpen, MutableState selectedToken, Function0 onSuccess, MutableState errorState, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.tokenSymbol = tokenSymbol;
        this.walletState = walletState;
        this.amount = amount;
        this.recipient = recipient;
        this.viewModel = viewModel;
        this.dialogOpen = dialogOpen;
        this.selectedToken = selectedToken;
        this.onSuccess = onSuccess;
        this.errorState = errorState;
    }

    /**
     * The scope argument is not kept. Every captured state holder is copied into a new instance
     * tied to the given continuation.
     */
    public final Continuation create(Object obj, Continuation continuation) {
        return new SendBiometricPromptCoroutine(this.context, this.tokenSymbol, this.walletState, this.amount, this.recipient, this.viewModel, this.dialogOpen, this.selectedToken, this.onSuccess, this.errorState, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        // The fresh instance runs immediately with Unit, and because the body never suspends it
        // finishes within this call.
        return ((SendBiometricPromptCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object suspendResult) {
        // A failed resume value is rethrown before anything is shown.
        ResultKt.throwOnFailure(suspendResult);
        if (((WalletState) this.walletState.getValue()).getBiometricEnabled()) {
            android.content.Context context = this.context;
            String title = context.getString(R.string.confirm_transaction);
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            // The subtitle is the amount as typed, then the token symbol, then the recipient
            // passed through Networks.formatAddress with 8.
            String subtitle = "" + ((String) this.amount.getValue()) + " " + this.tokenSymbol + " " + Networks.INSTANCE.formatAddress((String) this.recipient.getValue(), 8);
            // ConfirmSendAction reads the state holders only when it runs, so any edits made while
            // the prompt is up are what gets sent.
            ConfirmSendAction authCallback = new ConfirmSendAction(this.viewModel, this.dialogOpen, this.selectedToken, this.recipient, this.amount, this.onSuccess, this.errorState, 0);
            // BiometricPrompt needs a FragmentActivity. Any other context skips the prompt without
            // reporting anything.
            FragmentActivity fragmentActivity = context instanceof FragmentActivity ? (FragmentActivity) context : null;
            if (fragmentActivity != null) {
                // Callbacks arrive on the main thread, where the Compose state writes and the
                // Toast in ConfirmSendAction run.
                Executor mainExecutor = ContextCompat.getMainExecutor(context);
                Intrinsics.checkNotNullExpressionValue(mainExecutor, "getMainExecutor(...)");
                BiometricPrompt biometricPrompt = new BiometricPrompt(fragmentActivity, mainExecutor, new BiometricCallback(authCallback));
                // A negative button text is required by build() when device credentials are not
                // allowed. Pressing Cancel only dismisses the prompt, because BiometricCallback
                // handles success alone.
                BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder().setTitle(title).setSubtitle(subtitle).setNegativeButtonText("Cancel").build();
                Intrinsics.checkNotNullExpressionValue(promptInfo, "build(...)");
                // This returns at once, and the outcome comes later through the callback.
                biometricPrompt.authenticate(promptInfo);
            }
        }
        return Unit.INSTANCE;
    }
}
