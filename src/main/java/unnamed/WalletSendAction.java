/*
 * Runs one of three wallet screen actions, picked by a stage that the chosen constructor sets.
 * Stage 0 unlocks the wallet with a password, stage 1 checks a send form's address and amount
 * against a balance, and stage 2 creates a wallet once the password passes validation. invoke
 * forwards to dispatch and returns Unit, and dispatch casts the shared fields back to the types
 * its stage stored, so each stage must be built through its own constructor. Stages 0 and 2 report
 * back through callback objects handed to coroutines launched in the view model's scope.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import com.dalralia.wallet.R;
import com.dalralia.wallet.data.models.Networks;
import com.dalralia.wallet.ui.WalletViewModel;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class WalletSendAction extends Lambda<Object> implements ValueProducer {
    /**
     * 0, 1 or 2; fixed by the constructor and read by dispatch to decide how the other fields are
     * interpreted.
     */
    public final int stage;
    /**
     * The view model in stages 0 and 2, the balance text in stage 1.
     */
    public final Object primary;
    /**
     * Holds the password in stages 0 and 2 and the validation message in stage 1.
     */
    public final MutableState errorMessage;
    /**
     * A ValueProducer in stage 0, the success flag state in stage 1, and the first QrCodeHandler
     * state in stage 2.
     */
    public final Object extraState;
    /**
     * The Context in stages 0 and 1, the second QrCodeHandler state in stage 2.
     */
    public final Object extra;
    public final MutableState addressState;
    public final MutableState amountState;

    /**
     * Stage 2 setup: stateA and stateB go to the wallet-creation callback, while the address and
     * amount states go to password validation.
     */
    public WalletSendAction(WalletViewModel viewModel, MutableState errorMessage, MutableState addressState, MutableState amountState, MutableState stateA, MutableState stateB) {
        super(0);
        stage = 2;
        this.primary = viewModel;
        this.errorMessage = errorMessage;
        this.addressState = addressState;
        this.amountState = amountState;
        this.extraState = stateA;
        this.extra = stateB;
    }

    /**
     * Stage 0 setup: the producer, context, address and amount states are all handed to the unlock
     * callback.
     */
    public WalletSendAction(WalletViewModel viewModel, MutableState errorMessage, ValueProducer stateProducer, Context context, MutableState addressState, MutableState amountState) {
        super(0);
        stage = 0;
        this.primary = viewModel;
        this.errorMessage = errorMessage;
        this.extraState = stateProducer;
        this.extra = context;
        this.addressState = addressState;
        this.amountState = amountState;
    }

    /**
     * Stage 1 setup: primary carries the balance as text and extraState the state set to true when
     * the form passes.
     */
    public WalletSendAction(Context context, String balanceText, MutableState errorMessage, MutableState addressState, MutableState amountState, MutableState stateProducer) {
        super(0);
        stage = 1;
        this.extra = context;
        this.primary = balanceText;
        this.errorMessage = errorMessage;
        this.addressState = addressState;
        this.amountState = amountState;
        this.extraState = stateProducer;
    }

    @Override
    public final Object invoke() {
        // All three branches make the same call; the stage split happens inside dispatch.
        switch (stage) {
            case 0:
                dispatch();
                break;
            case 1:
                dispatch();
                break;
            default:
                dispatch();
                break;
        }
        return Unit.INSTANCE;
    }

    public final void dispatch() {
        switch (stage) {
            case 0: {
                WalletViewModel viewModel = (WalletViewModel) primary;
                // Read before the null check below, so a null password makes checkNotNullParameter
                // throw before anything is launched.
                String password = (String) errorMessage.getValue();

                // The callback gets the producer, context, address and amount states plus the
                // constant 1, and is passed into the routine launched below.
                PasswordSubmitAction callback = new PasswordSubmitAction(
                    (ValueProducer) extraState,
                    (Context) extra,
                    addressState,
                    amountState,
                    1
                );

                Intrinsics.checkNotNullParameter(password, "password");
                // Runs UnlockWalletRoutine in the view model's scope, so it is cancelled when the
                // view model is cleared, and schedules it at once under CoroutineStart.DEFAULT.
                BuildersKt.launch(
                    ViewModelKt.getViewModelScope(viewModel),
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    new UnlockWalletRoutine(viewModel, password, callback, null)
                );
                break;
            }

            case 1:
                Context context = (Context) extra;
                String balanceText = (String) primary;
                MutableState successState = (MutableState) extraState;

                // Clears any earlier message first, so a form that now passes ends with no error
                // shown.
                errorMessage.setValue(null);

                // Checks run in order and only the first failure is reported: a blank address,
                // then an address Networks rejects, then the amount, then the balance.
                if (StringsKt.isBlank((String) addressState.getValue())) {
                    errorMessage.setValue(context.getString(R.string.enter_address));
                } else if (!Networks.INSTANCE.isValidAddress((String) addressState.getValue())) {
                    errorMessage.setValue(context.getString(R.string.invalid_address));
                } else if (StringsKt.isBlank((String) amountState.getValue())
                        || StringsKt.toDoubleOrNull((String) amountState.getValue()) == null
                        || Double.parseDouble((String) amountState.getValue()) <= 0.0) {
                    errorMessage.setValue(context.getString(R.string.enter_valid_amount));
                } else {
                    // Parsing cannot fail here, as the amount already passed the checks above.
                    double enteredAmount = Double.parseDouble((String) amountState.getValue());
                    Double parsedBalance = StringsKt.toDoubleOrNull(balanceText);
                    // Balance text that doesn't parse counts as 0.0, so any positive amount is
                    // then reported as insufficient.
                    double balance = parsedBalance != null ? parsedBalance.doubleValue() : 0.0;

                    // Equal amounts pass: with balance "1.5", an amount of "1.5" succeeds while
                    // "2" is rejected.
                    if (enteredAmount > balance) {
                        errorMessage.setValue(context.getString(R.string.insufficient_balance));
                    } else {
                        successState.setValue(true);
                    }
                }
                break;

            default:
                // Creation starts only if validatePassword accepts the password together with the
                // other two states; otherwise this stage does nothing further.
                if (WelcomeScreenKt.validatePassword(errorMessage, addressState, amountState)) {
                    WalletViewModel viewModel = (WalletViewModel) primary;
                    String password = (String) errorMessage.getValue();
                    // The callback holds the two extra states and the constant 5 and is passed
                    // into the routine launched below.
                    QrCodeHandler callback = new QrCodeHandler(
                        (MutableState) extraState,
                        (MutableState) extra,
                        5
                    );

                    Intrinsics.checkNotNullParameter(password, "password");
                    // Launched like the unlock routine, in the view model's scope, with the
                    // password read from errorMessage.
                    BuildersKt.launch(
                        ViewModelKt.getViewModelScope(viewModel),
                        EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT,
                        new CreateWalletRoutine(viewModel, password, callback, null)
                    );
                }
        }
    }
}
