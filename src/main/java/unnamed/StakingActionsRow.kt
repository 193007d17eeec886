/*
 * Renders one lazy-list item: a full-width row of three buttons, then a 32 dp spacer. Stake and
 * unstake only set their MutableState flags to true and leave any reaction to whoever reads them.
 * The claim button does nothing when clicked.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dalralia.wallet.R

// Stake / unstake / claim buttons of the staking list, followed by a spacer.
class StakingActionsRow(
    private val stakeState: MutableState<Boolean>,
    private val unstakeState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // weight(1f) on all three buttons splits the row width equally after the 12 dp gaps.
            // remember keeps one onClick lambda across recompositions, bound to this instance's
            // state.
            GlassButton(
                text = stringResource(R.string.stake),
                onClick = remember { { stakeState.value = true } },
                modifier = Modifier.weight(1f),
                variant = ButtonVariant.PRIMARY
            )

            GlassButton(
                text = stringResource(R.string.unstake),
                onClick = remember { { unstakeState.value = true } },
                modifier = Modifier.weight(1f),
                variant = ButtonVariant.SECONDARY
            )

            // The click handler is a fresh empty lambda, so pressing claim changes no state.
            GlassButton(
                text = stringResource(R.string.claim),
                onClick = { },
                modifier = Modifier.weight(1f),
                variant = ButtonVariant.SUCCESS
            )
        }

        // The spacer belongs to the same item and sits below the row, separating it from the
        // content that follows.
        Spacer(modifier = Modifier.height(32.dp))
    }
}
