package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.dalralia.wallet.R

/** Texts of the staking dialog buttons (DialogContent2 cases 3-6). */
object DefaultColors {
    @JvmField val stakeLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.stake)) }
    @JvmField val unstakeLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.unstake)) }
    @JvmField val claimLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.claim)) }
    @JvmField val restakeLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.restake)) }
}

/**
 * The staking dialog buttons (DialogContent2 cases 3-6; ops 2 stake, 3 unstake, 5 claim,
 * 6 restake). EMPTY placeholder: the staking issue fills it.
 */
class StakingActions(
    private val textState: MutableState<*>,
    private val enabledState: MutableState<*>,
    private val op: Int,
) : ClickHandler {
    override fun invoke() {}
}
