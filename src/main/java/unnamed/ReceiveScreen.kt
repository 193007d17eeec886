/*
 * Shows the wallet's receive screen from the view model's state. The address and network config
 * are derived on each recomposition, while the tab choice, loading flag, QR bitmap and copied flag
 * live in remembered state handed to ReceiveScreenContent. Two effects feed that state: one loads
 * the QR bitmap for the address, and the other reacts to the copied flag.
 */
package unnamed

import android.graphics.Bitmap
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.dalralia.wallet.R
import com.dalralia.wallet.data.models.Networks
import com.dalralia.wallet.ui.WalletViewModel

/** A main tab of the receive screen: its label and the line under it. */
class TabItem(val label: String, val subtitle: String)

/**
 * The receive screen: the wallet's address on the active network, its QR code, copy and share.
 * The one tab is the active network; the tab rows show only when there is more than one entry.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReceiveScreen(viewModel: WalletViewModel, onBack: () -> Unit) {
    val state by viewModel.state.collectAsState()
    /**
     * A null address becomes an empty string, which is also the key and input of the QR effect.
     */
    val address = state.address ?: ""
    val network = Networks.getConfig(state.activeVM, state.activeNetwork)
    /**
     * These holders are remembered without keys, so they outlive recomposition and a changed
     * address, but not the screen leaving composition.
     */
    val selectedTab = remember { mutableIntStateOf(0) }
    val selectedOption = remember { mutableIntStateOf(0) }
    val loading = remember { mutableStateOf(false) }
    val qrCode = remember { mutableStateOf<Bitmap?>(null) }
    val copied = remember { mutableStateOf(false) }

    /**
     * Keyed on address: a new address cancels any running load and starts another;
     * LoadBitmapSuspend(...) builds the work, which is then run with the effect's scope.
     */
    LaunchedEffect(address) { LoadBitmapSuspend(address, loading, qrCode)(this) }
    /**
     * Keyed on copied.value, so it restarts on every change of the flag, including its first value
     * false.
     */
    LaunchedEffect(copied.value) { resetFlagAfterDelay(copied) }

    /**
     * ReceiveScreenContent(...) in the content slot returns a function that is then called with
     * the scaffold padding.
     */
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.receive), color = onPrimaryLight, fontSize = 20.sp, fontWeight = FontWeight.Bold) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back), tint = onPrimaryLight)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Background),
            )
        },
        containerColor = Background,
    ) { padding ->
        ReceiveScreenContent(
            tabs = listOf(TabItem(network.name, network.symbol)),
            options = emptyList(),
            selectedTab = selectedTab,
            selectedOption = selectedOption,
            loading = loading,
            qrCode = qrCode,
            title = network.name,
            address = address,
            clipboardManager = LocalClipboardManager.current,
            copied = copied,
            context = LocalContext.current,
            warningRes = R.string.receive_warning,
        )(padding)
    }
}
