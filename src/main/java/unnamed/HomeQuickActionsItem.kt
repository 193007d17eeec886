/*
 * Lays out one lazy-list item holding three evenly spaced gradient action buttons for send,
 * receive and stake, each forwarding its tap to the matching callback passed in, followed by a 28
 * dp gap before the next item.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dalralia.wallet.R

/**
 * As an extension on LazyItemScope it can only be called from inside a lazy list's item block.
 */
@Composable
fun LazyItemScope.HomeQuickActionsItem(
    onSendClick: () -> Unit,
    onReceiveClick: () -> Unit,
    onStakeClick: () -> Unit
) {
    // Quick Actions
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        ActionButton(
            icon = ActionIcons.Send,
            label = stringResource(R.string.send),
            onClick = onSendClick,
            gradientColors = listOf(brandPrimary, brandSecondary, onSurfaceGrey)
        )
        ActionButton(
            icon = ActionIcons.Receive,
            label = stringResource(R.string.receive),
            onClick = onReceiveClick,
            gradientColors = listOf(ErrorRed, Accent)
        )
        ActionButton(
            icon = ActionIcons.Stake,
            label = stringResource(R.string.stake),
            onClick = onStakeClick,
            gradientColors = listOf(onBrandWhite, Color(0xFFF97316))
        )
    }
    Spacer(modifier = Modifier.height(28.dp))
}
