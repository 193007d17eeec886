/*
 * The pieces share state only through the MutableState objects the caller passes in. The picker
 * writes selectedToken and closes itself. The confirm button and the biometric prompt both end in
 * ConfirmSendAction, which reads those states when it runs and calls viewModel.send. The send's
 * callback then writes the error state or shows a toast and runs onSuccess.
 */
package unnamed

import android.widget.Toast
import androidx.biometric.BiometricPrompt
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalralia.wallet.R
import com.dalralia.wallet.data.models.WalletState
import com.dalralia.wallet.ui.WalletViewModel

// The Send screen's pieces: the token picker's entries and dialog, the confirmation dialog and
// what its confirmation (button or fingerprint) does.

/** One entry of the token picker; [address] is null for the native coin. */
data class TokenBalanceItem(
    val address: String?,
    val symbol: String,
    val name: String,
    val balance: String,
    val balanceFormatted: String,
    val decimals: Int,
)

/** The token picker: a click selects the entry's address and closes the picker. */
@Composable
fun TokenPickerContent(pickerOpen: MutableState<Boolean>, selectedToken: MutableState<String?>, tokens: List<TokenBalanceItem>) {
    GlassCard {
        Text(stringResource(R.string.token), color = onPrimaryLight, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
        tokens.forEach { token ->
            Row(
                Modifier.fillMaxWidth().clickable {
                    // The address, not the symbol, is stored. For the native coin that is null,
                    // and ConfirmSendAction later passes it to send as is.
                    selectedToken.value = token.address
                    pickerOpen.value = false
                }.padding(vertical = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Column {
                    Text(token.symbol, color = onPrimaryLight, fontSize = 16.sp)
                    Text(token.name, color = disabledTint, fontSize = 12.sp)
                }
                // The list shows balanceFormatted, and the raw balance and decimals are not
                // displayed here.
                Text(token.balanceFormatted, color = onPrimaryLight, fontSize = 14.sp)
            }
        }
    }
}

@Composable
fun SendConfirmTitle() = Text(stringResource(R.string.confirm_transaction), color = onPrimaryLight)

/** The confirmation's text (SendScreenContent): amount and symbol, recipient, the fingerprint note. */
@Composable
fun SendConfirmText(symbol: String, amount: MutableState<String>, recipient: MutableState<String>, state: WalletState) {
    // rememberUpdatedState keeps one State object across recompositions that always holds the
    // latest state passed in.
    val walletState = rememberUpdatedState(state)
    SendScreenContent(symbol, amount, recipient, walletState).invoke(currentComposer, 0)
}

@Composable
fun SendConfirmButton(
    viewModel: WalletViewModel,
    dialogOpen: MutableState<Boolean>,
    selectedToken: MutableState<String?>,
    amount: MutableState<String>,
    recipient: MutableState<String>,
    onSuccess: () -> Unit,
    error: MutableState<String?>,
) {
    // This is the same action the biometric path builds, so a tap and a recognised finger do
    // exactly the same thing.
    TextButton(onClick = ConfirmSendAction(viewModel, dialogOpen, selectedToken, recipient, amount, onSuccess, error, 0)) {
        Text(stringResource(R.string.send), color = brandPrimary)
    }
}

@Composable
fun SendCancelButton(dialogOpen: MutableState<Boolean>) {
    // Cancelling only closes the dialog, and the typed amount and recipient stay as they were.
    TextButton(onClick = { dialogOpen.value = false }) { Text(stringResource(R.string.cancel), color = disabledTint) }
}

/**
 * The confirmed send (the dialog's button, or a recognised finger): closes the dialog and sends.
 * Success toasts the tx hash and runs [onSuccess]; a failure shows the node's error on the screen.
 */
class ConfirmSendAction(
    private val viewModel: WalletViewModel,
    private val dialogOpen: MutableState<Boolean>,
    private val selectedToken: MutableState<String?>,
    private val recipient: MutableState<String>,
    private val amount: MutableState<String>,
    private val onSuccess: () -> Unit,
    private val error: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") index: Int,
) : () -> Unit {
    override fun invoke() {
        // The dialog is closed and any earlier error is cleared before sending, so an old message
        // does not sit beside the new attempt.
        dialogOpen.value = false
        error.value = null
        // Recipient and amount are trimmed before sending. On failure the error state gets the
        // message, or the exception's toString when the message is null.
        viewModel.send(selectedToken.value, recipient.value.trim(), amount.value.trim()) { result ->
            result.onSuccess { hash ->
                val context = viewModel.secureStorage.context
                Toast.makeText(context, context.getString(R.string.tx_sent, hash), Toast.LENGTH_LONG).show()
                onSuccess()
            }.onFailure { error.value = it.message ?: it.toString() }
        }
    }
}

/** The send confirmation's prompt: a recognised finger runs [onAuthenticated]; a cancel leaves the dialog open. */
class BiometricCallback(private val onAuthenticated: () -> Any?) : BiometricPrompt.AuthenticationCallback() {
    /**
     * Only success is overridden. Errors and rejected fingers fall to AuthenticationCallback's
     * default methods, which do nothing.
     */
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        onAuthenticated()
    }
}
