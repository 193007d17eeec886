/*
 * Staking screen that collects the wallet state and derives the coin symbol and explorer URL from
 * the active VM and network. It renders the list through stakingList and shows the stake or
 * unstake AlertDialog while its remembered flag is true. The list receives both flags so its items
 * can open a dialog. Both dialogs edit one shared amount text, and every dismiss path clears it.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.dalralia.wallet.data.models.Networks
import com.dalralia.wallet.data.models.Validator
import com.dalralia.wallet.ui.WalletViewModel

@Composable
fun StakingScreen(viewModel: WalletViewModel) {
    val state = viewModel.state.collectAsState()
    val context = LocalContext.current
    // Symbol and explorer URL are recomputed on each recomposition, so they follow network
    // switches.
    val symbol = Networks.getSymbol(state.value.activeVM, state.value.activeNetwork)
    val explorerUrl = Networks.getExplorerUrl(state.value.activeVM, state.value.activeNetwork)

    val showUnstake = remember { mutableStateOf(false) }
    val showStake = remember { mutableStateOf(false) }
    // One amount is shared by both dialogs, so clearing it on dismiss stops a stale value from
    // showing in the other dialog.
    val amountText = remember { mutableStateOf("") }
    val selectedValidator = remember { mutableStateOf<Validator?>(null) }

    // Keyed on Unit, so it loads once each time the screen enters composition, not on
    // recompositions.
    LaunchedEffect(Unit) { loadStakingData(viewModel) }

    LazyColumn(
        modifier = Modifier.fillMaxSize().background(Background).padding(horizontal = 16.dp),
        contentPadding = PaddingValues(vertical = 16.dp)
    ) {
        stakingList(symbol, state, showUnstake, showStake, explorerUrl, context)
    }

    if (showUnstake.value) {
        // The confirm and dismiss helpers receive the flag and amount so they can close the dialog
        // and reset the text themselves.
        AlertDialog(
            onDismissRequest = {
                showUnstake.value = false
                amountText.value = ""
            },
            confirmButton = { unstakeConfirmButton(viewModel, showUnstake, amountText) },
            dismissButton = { unstakeDismissButton(showUnstake, amountText) },
            title = { unstakeDialogTitle() },
            text = { unstakeDialogContent(amountText, symbol, state) },
            containerColor = dialogBackground
        )
    }

    if (showStake.value) {
        AlertDialog(
            onDismissRequest = {
                showStake.value = false
                amountText.value = ""
            },
            confirmButton = { stakeConfirmButton(viewModel, showStake, amountText) },
            dismissButton = { stakeDismissButton(showStake, amountText) },
            title = { stakeDialogTitle() },
            text = { stakeDialogContent(amountText, symbol, state) },
            containerColor = dialogBackground
        )
    }
}

/**
 * The whole card is the click target, and it calls onClick with no arguments.
 */
@Composable
fun ValidatorItem(validator: Validator, onClick: () -> Unit) {
    GlassCard(modifier = Modifier.clickable { onClick() }, padding = 16.dp) { ValidatorContent(validator) }
}
