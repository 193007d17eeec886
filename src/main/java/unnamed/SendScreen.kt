/*
 * Renders the send flow. SendScreen collects WalletViewModel state, keeps the form values in
 * remembered mutable states and passes those same holders to SendForm, the token picker and the
 * confirmation dialog, which all read and write them. The token list has the native coin first,
 * then state.tokens; a token is selected by its address, with null meaning native. While
 * showQrScanner is true, QRScannerScreen replaces the whole screen and hands scanned codes to
 * QrCodeHandler along with the recipient and scanner-flag states. Opening the confirmation dialog
 * also launches the biometric prompt coroutine.
 */
package unnamed

import android.Manifest
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import com.dalralia.wallet.R
import com.dalralia.wallet.data.models.Networks
import com.dalralia.wallet.ui.WalletViewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope

/**
 * Full-screen camera preview with a close button and a centred 250dp tinted square on top. Box
 * draws children in order, so the preview sits underneath. The executor is remembered, so
 * recompositions reuse one single-thread executor.
 */
@Composable
fun QRScannerScreen(onClose: () -> Unit, onCodeScanned: (String) -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val executor = remember { Executors.newSingleThreadExecutor() }

    Box(Modifier.fillMaxSize()) {
        // The factory runs only when the view is first created, so it captures the lifecycle
        // owner, executor and onCodeScanned of that first composition; each scanned value is cast
        // to String.
        AndroidView(
            factory = { context -> CameraPreviewFactory(lifecycleOwner, executor) { code -> onCodeScanned(code as String) }.invoke(context) as View },
            modifier = Modifier.fillMaxSize(),
        )
        IconButton(
            onClick = onClose,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(16.dp)
                .background(containerDark.copy(.8f), RoundedCornerShape(8.dp)),
        ) {
            Icon(Icons.Default.Close, null, tint = onBrandWhite)
        }
        // Drawn over the preview as an aiming frame at 10% brand tint.
        Box(
            modifier = Modifier.align(Alignment.Center).size(250.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(brandPrimary.copy(.1f)),
        )
    }
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun SendScreen(
    viewModel: WalletViewModel,
    onBack: () -> Unit,
    onSuccess: () -> Unit,
) {
    val state by viewModel.state.collectAsState()
    // Gives the biometric coroutine and the form a State that always reads the newest wallet
    // state, even though that coroutine starts only once per dialog opening.
    val walletState = rememberUpdatedState(state)
    val context = LocalContext.current

    val recipient = remember { mutableStateOf("") }
    val amount = remember { mutableStateOf("") }
    val selectedToken = remember { mutableStateOf<String?>(null) } // token address, null = native
    val error = remember { mutableStateOf<String?>(null) }

    val showBiometric = remember { mutableStateOf(false) }
    val showQrScanner = remember { mutableStateOf(false) }
    val cameraPermission = rememberPermissionState(Manifest.permission.CAMERA)
    val coroutineScope = rememberCoroutineScope()
    val showTokenPicker = remember { mutableStateOf(false) }

    // The native symbol depends on both the active VM and the active network.
    val networkSymbol = Networks.getSymbol(state.activeVM, state.activeNetwork)

    // Build token list: native first, then ERC20 tokens
    val nativeTokenName = stringResource(R.string.native_token)

    // Selected token info
    val allTokenSymbols = remember(state.balanceFormatted, state.tokens, networkSymbol, nativeTokenName) {
        // Rebuilt only when one of the remember keys changes. The native entry has a null address,
        // to match selectedToken's null, and a fixed 18 decimals.
        buildList {
            add(TokenBalanceItem(null, networkSymbol, nativeTokenName, state.balance, state.balanceFormatted, 18))
            state.tokens.forEach { t ->
                add(TokenBalanceItem(t.address, t.symbol, t.name, t.balance, t.balanceFormatted, t.decimals))
            }
        }
    }
    // If the selected address is no longer in the list, for example after state.tokens changes,
    // the native entry is shown while selectedToken keeps its old value.
    val currentToken = allTokenSymbols.find { it.address == selectedToken.value } ?: allTokenSymbols.firstOrNull()
        ?: TokenBalanceItem(null, networkSymbol, "Native", "0", "0.00", 18)

    // The early return sits after every remember call, so recipient, amount and the other form
    // states survive while the scanner is open.
    if (showQrScanner.value) {
        QRScannerScreen(onClose = { showQrScanner.value = false }, onCodeScanned = { code -> QrCodeHandler(recipient, showQrScanner, 0).invoke(code) })
        return
    }

    // The same error state is passed as both recipientError and errorMessage, so either path sets
    // the one message.
    Scaffold(
        topBar = { SendTopBar(subtitle = currentToken.symbol, onBack = onBack) },
        containerColor = Background,
    ) { padding ->
        SendForm(
            padding = padding,
            tokenPickerOpen = showTokenPicker,
            symbol = currentToken.symbol,
            amount = amount,
            scope = coroutineScope,
            onQrClick = { if (cameraPermission.status.isGranted) showQrScanner.value = true else cameraPermission.launchPermissionRequest() },
            recipientAddress = recipient,
            balance = currentToken.balanceFormatted,
            recipientError = error,
            walletAddress = state.address.orEmpty(),
            errorMessage = error,
            context = context,
            confirmDialogOpen = showBiometric,
            walletState = walletState,
        )
    }

    // Token picker dialog
    if (showTokenPicker.value) {
        Dialog(onDismissRequest = { showTokenPicker.value = false }) {
            // The picker writes its choice into selectedToken and closes itself through
            // showTokenPicker.
            TokenPickerContent(showTokenPicker, selectedToken, allTokenSymbols)
        }
    }

    if (showBiometric.value) {
        // The key is always true inside this branch, so the prompt starts when the dialog opens
        // and is cancelled when the flag turns false and the branch leaves composition; the
        // effect's own scope is passed to the lambda.
        LaunchedEffect(showBiometric.value) {
            (SendBiometricPromptCoroutine(context, currentToken.symbol, walletState, amount, recipient, viewModel, showBiometric, selectedToken, onSuccess, error, null) as suspend CoroutineScope.() -> Any?)(this)
        }
        // Shown together with the biometric prompt; dismissing it clears showBiometric, which also
        // cancels the prompt coroutine.
        AlertDialog(
            onDismissRequest = { showBiometric.value = false },
            containerColor = containerDark,
            title = {
                SendConfirmTitle()
            },
            text = {
                SendConfirmText(currentToken.symbol, amount, recipient, state)
            },
            confirmButton = {
                SendConfirmButton(viewModel, showBiometric, selectedToken, amount, recipient, onSuccess, error)
            },
            dismissButton = {
                SendCancelButton(showBiometric)
            },
        )
    }
}
