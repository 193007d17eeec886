/*
 * Draws the Send screen's form in a scrolling column. It holds a token card that opens the picker,
 * a recipient field with a live address check and a QR button, and an amount field with a balance
 * shortcut. Below those it shows the wallet's own address, any error, and the confirm button. All
 * state comes from the caller as MutableState, so the picker, the dialogs and the send actions
 * that share those objects see each edit on the next recomposition. The confirm button hands
 * validation to WalletSendAction, and the form itself sends nothing.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalralia.wallet.R
import com.dalralia.wallet.data.models.Networks
import com.dalralia.wallet.data.models.WalletState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Stateless send form: every value it edits or reads is owned by the caller, and submitting only
 * writes errorMessage and confirmDialogOpen.
 */
@Composable
fun SendForm(padding: PaddingValues, tokenPickerOpen: MutableState<Boolean>, symbol: String, balance: String, recipientAddress: MutableState<String>, scope: CoroutineScope, recipientError: MutableState<String?>, amount: MutableState<String>, walletAddress: String, errorMessage: MutableState<String?>, context: Context, confirmDialogOpen: MutableState<Boolean>, walletState: State<WalletState>, onQrClick: () -> Unit) {
    Column(Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Spacer(Modifier.height(16.dp))
        Text(androidx.compose.ui.res.stringResource(R.string.token), modifier = Modifier.padding(bottom = 8.dp), color = disabledTint, fontSize = 13.sp)
        // The card only raises tokenPickerOpen. The form never reads that flag back, and symbol
        // and balance are whatever the caller passes.
        WalletCard(modifier = Modifier.fillMaxWidth().clickable { tokenPickerOpen.value = true }, contentPadding = 16.dp) { Text(symbol); Text(balance) }
        Spacer(Modifier.height(16.dp))
        // Read once so the field and the hint below use the same value in this composition.
        val typed = recipientAddress.value
    WalletTextField(
        value = typed,
        onValueChange = { recipientAddress.value = it },
        label = androidx.compose.ui.res.stringResource(R.string.recipient),
        placeholder = androidx.compose.ui.res.stringResource(R.string.enter_address),
        trailingIcon = {
            IconButton(onClick = onQrClick) {
                Icon(Icons.Default.QrCodeScanner, contentDescription = null)
            }
        }
    )
    // No hint for a blank field; trimming keeps stray spaces from showing it as invalid.
    if (typed.trim().isNotEmpty()) {
        // Both checks use the trimmed text, while the field keeps the text exactly as typed.
        val detected = Networks.getAddressFormat(typed.trim())
        // An unrecognised format tag gives null, which always renders as invalid.
        val kind = when (detected) { "evm" -> "EVM"; "tvm" -> "TON"; "quant" -> "QVM"; else -> null }
        // The hint is green only when the format tag is one of the three known ones and
        // Networks.isValidAddress also accepts the address.
        val addressOk = kind != null && Networks.isValidAddress(typed.trim())
        Spacer(modifier = Modifier.height(6.dp))
        // kind is non-null whenever addressOk is true, since addressOk requires it.
        Text(
            if (addressOk) androidx.compose.ui.res.stringResource(R.string.address_kind_hint, kind!!, androidx.compose.ui.res.stringResource(R.string.address_ok)) else androidx.compose.ui.res.stringResource(R.string.invalid_address),
            color = if (addressOk) successColor else errorTint,
            fontSize = 12.sp
        )
    }
    Spacer(Modifier.height(16.dp))
    // The amount is kept as typed text; nothing here checks that it is a number or within the
    // balance.
    WalletTextField(
        value = amount.value,
        onValueChange = { amount.value = it },
        label = androidx.compose.ui.res.stringResource(R.string.amount),
        placeholder = "0.00",
        keyboardType = KeyboardType.Decimal,
        trailingIcon = {
            // Fills the amount field with the available balance
            TextButton(onClick = { amount.value = balance }) { Text(balance, fontSize = 12.sp) }
        }
    )
        Spacer(Modifier.height(8.dp))
        // The right-hand text joins balance and symbol with a space, for example "1.25" and "ETH"
        // give "1.25 ETH".
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) { Text(androidx.compose.ui.res.stringResource(R.string.available), color = disabledTint, fontSize = 13.sp); Text("$balance $symbol", color = disabledTint, fontSize = 13.sp) }
        Spacer(Modifier.height(24.dp))
        // The sender's own address is shown as passed, with no shortening.
        WalletCard(style = CardStyle.DARK, contentPadding = 12.dp) { Text(walletAddress) }
        // The spacer and message appear only while an error is set.
        errorMessage.value?.let { msg -> Spacer(Modifier.height(16.dp)); Text(msg, color = errorTint, fontSize = 14.sp) }
        Spacer(Modifier.height(32.dp))
        WalletButton(
            text = androidx.compose.ui.res.stringResource(R.string.confirm_transaction),
            // The checks of WalletSendAction stage 1; when they pass, confirmDialogOpen (the dialog flag) is set.
            onClick = { WalletSendAction(context, balance, errorMessage, recipientAddress, amount, confirmDialogOpen).invoke() },
            isLoading = walletState.value.isLoading,
            variant = ButtonVariant.PRIMARY
        )
        Spacer(Modifier.height(16.dp))
    }
}
