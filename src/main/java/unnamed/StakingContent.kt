/*
 * Moves staking data from the node into the view model's shared WalletState and draws the staking
 * tab and its stake and unstake dialogs from that state. loadStakingData is the only writer here:
 * it fills stakingInfo, validators and error, which stakingList then reads through state.value on
 * each composition. The dialog pieces share two MutableStates with the caller: a visibility flag
 * per dialog, and amountText, which the amount field writes and the confirm and dismiss buttons
 * read or clear. The two confirm buttons differ only in the flag and the number they pass to
 * StakingActions.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalralia.wallet.R
import com.dalralia.wallet.data.models.Networks
import com.dalralia.wallet.data.models.Validator
import com.dalralia.wallet.data.models.WalletState
import com.dalralia.wallet.ui.WalletViewModel
import kotlinx.coroutines.flow.update

/** The wallet's stake and the validators, from the node into the state; a failed stake fetch shows as the state's error. */
suspend fun loadStakingData(viewModel: WalletViewModel) {
    // A one-time snapshot supplies the address, VM and network; the later write re-reads state, so
    // changes made meanwhile are not overwritten from this snapshot.
    val state = viewModel.state.value
    // No address means no wallet is open: the function returns without fetching and leaves state
    // untouched.
    val address = state.address ?: return
    val info = StakingInfoFetcher(viewModel.rpcClient, address, state.activeVM, state.activeNetwork).fetch()
    // A failed validator fetch yields an empty list, which replaces whatever list was shown
    // before; that failure is not reported.
    val validators = getActiveValidators(viewModel.rpcClient, state.activeVM, state.activeNetwork).getOrDefault(emptyList())
    // update retries the lambda if another writer changes the state first, so each field is copied
    // from the latest value rather than from the snapshot.
    viewModel.mutableState.update {
        // A failed stake fetch sets stakingInfo to null and error to its message; on success, or
        // when the exception has no message, the previous error stays, so a successful fetch does
        // not clear an older error.
        it.copy(stakingInfo = info.getOrNull(), validators = validators, error = info.exceptionOrNull()?.message ?: it.error)
    }
}

/** The staking tab's list: the stake card, the action buttons, the validators. */
fun LazyListScope.stakingList(
    symbol: String,
    state: State<WalletState>,
    showUnstake: MutableState<Boolean>,
    showStake: MutableState<Boolean>,
    explorerUrl: String,
    context: Context,
) {
    item {
        // Until a load succeeds stakingInfo is null, so the card shows 0 for stake and rewards and
        // 0.0% for APY.
        val info = state.value.stakingInfo
        GlassCard(modifier = Modifier.padding(bottom = 16.dp)) {
            StakingFigure(R.string.staked, "${info?.stakedFormatted ?: "0"} $symbol")
            StakingFigure(R.string.pending_rewards, "${info?.pendingRewardsFormatted ?: "0"} $symbol")
            StakingFigure(R.string.apy, "${info?.apy ?: 0.0}%")
            // Any error in the state appears here, not only staking errors, since loadStakingData
            // keeps earlier ones.
            state.value.error?.let { Text(it, color = errorLight, fontSize = 13.sp) }
        }
    }
    // The row is built from both dialog flags and then called with this item's scope as its
    // receiver; its buttons are what open the dialogs.
    item { StakingActionsRow(showStake, showUnstake)(this) }
    item {
        Text(stringResource(R.string.validators), color = onPrimaryLight, fontSize = 18.sp, fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(bottom = 12.dp))
    }
    // One item per validator, each followed by a 12 dp gap, the last included; an empty list
    // leaves only the header. Tapping a validator opens its explorer page.
    items(state.value.validators) { validator ->
        ValidatorItem(validator) { openValidator(explorerUrl, validator, context) }
        Spacer(Modifier.height(12.dp))
    }
}

@Composable
private fun StakingFigure(label: Int, value: String) {
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        // The weighted label takes all spare width, which pushes the value to the row's right
        // edge.
        Text(stringResource(label), color = disabledTint, fontSize = 14.sp, modifier = Modifier.weight(1f))
        Text(value, color = onPrimaryLight, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
    }
}

/** Opens [validator] in the block explorer: explorerUrl + "/address/" + address (the form of UiActionLambda's last op). */
fun openValidator(explorerUrl: String, validator: Validator, context: Context) =
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("$explorerUrl/address/${validator.address}")))

@Composable
fun ValidatorContent(validator: Validator) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(validator.name, color = onPrimaryLight, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            Text(Networks.formatAddress(validator.address), color = disabledTint, fontSize = 13.sp)
        }
        Column(horizontalAlignment = Alignment.End) {
            Text(validator.stakeFormatted, color = onPrimaryLight, fontSize = 14.sp)
            // Inactive validators show their commission in the error colour.
            Text("${stringResource(R.string.commission)} ${validator.commission}%",
                color = if (validator.isActive) disabledTint else errorLight, fontSize = 12.sp)
        }
    }
}

@Composable
fun stakeDialogTitle() = Text(stringResource(R.string.stake))

@Composable
fun unstakeDialogTitle() = Text(stringResource(R.string.unstake))

/**
 * The stake dialog shows the spendable balance above the field; the unstake one shows the staked
 * amount, falling back to 0.
 */
@Composable
fun stakeDialogContent(amountText: MutableState<String>, symbol: String, state: State<WalletState>) =
    StakingAmountField(amountText, "${stringResource(R.string.available)}: ${state.value.balanceFormatted} $symbol")

@Composable
fun unstakeDialogContent(amountText: MutableState<String>, symbol: String, state: State<WalletState>) =
    StakingAmountField(amountText, "${stringResource(R.string.staked)}: ${state.value.stakingInfo?.stakedFormatted ?: "0"} $symbol")

@Composable
private fun StakingAmountField(amountText: MutableState<String>, figure: String) {
    Column {
        Text(figure, color = disabledTint, fontSize = 14.sp)
        Spacer(Modifier.height(12.dp))
        // Each edit is stored in amountText, the same state the confirm button reads and the
        // dismiss button clears.
        GlassInput(amountText.value, { amountText.value = it }, label = stringResource(R.string.amount), placeholder = "0.0",
            keyboardType = KeyboardType.Decimal)
    }
}

/**
 * remember keeps one StakingActions across recompositions, built from the arguments of the first
 * composition; stake passes 2, unstake passes 3.
 */
@Composable
fun stakeConfirmButton(viewModel: WalletViewModel, showStake: MutableState<Boolean>, amountText: MutableState<String>) =
    TextButton(onClick = remember { StakingActions(showStake, amountText, 2, viewModel) }, content = StakingButtonLabels.stakeLabel)

@Composable
fun unstakeConfirmButton(viewModel: WalletViewModel, showUnstake: MutableState<Boolean>, amountText: MutableState<String>) =
    TextButton(onClick = remember { StakingActions(showUnstake, amountText, 3, viewModel) }, content = StakingButtonLabels.unstakeLabel)

/** Closes the dialog and clears the amount. */
@Composable
fun stakeDismissButton(showDialog: MutableState<Boolean>, amountText: MutableState<String>) =
    TextButton(onClick = { showDialog.value = false; amountText.value = "" }) { Text(stringResource(R.string.cancel)) }

/**
 * Unstake cancel behaves exactly like stake cancel: it hides its dialog and empties the amount.
 */
@Composable
fun unstakeDismissButton(showUnstake: MutableState<Boolean>, amountText: MutableState<String>) =
    stakeDismissButton(showUnstake, amountText)
