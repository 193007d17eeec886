/*
 * Draws a titled column with one clickable row for each VMType entry, showing the VM's displayName
 * and a check icon on the row that equals walletState's activeVM. Clicking a row runs a
 * SelectVmAction built from the view model, that VM, walletState and selectedVm. The check mark
 * follows whatever activeVM the state holds, so it moves only when walletState changes. Because
 * walletState.value is read during composition, the rows recompose when that state changes.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalralia.wallet.R
import com.dalralia.wallet.data.models.VMType
import com.dalralia.wallet.data.models.WalletState
import com.dalralia.wallet.ui.WalletViewModel

@Composable
fun ColumnScope.VirtualMachineSheetContent(
    viewModel: WalletViewModel,
    walletState: State<WalletState>,
    selectedVm: MutableState<Boolean>
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.virtual_machine),
            color = onPrimaryLight,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold
        )
        Spacer(modifier = Modifier.height(16.dp))

        // Rows follow the declaration order of VMType.entries, so adding an entry adds a row
        // without other changes.
        VMType.entries.forEach { vm ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = SelectVmAction(viewModel, vm, walletState, selectedVm, 0))
                    .padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = vm.displayName,
                    color = onPrimaryLight
                )
                if (vm == walletState.value.activeVM) {
                    // Only the entry equal to the current activeVM gets the mark; its null
                    // contentDescription makes accessibility services treat the icon as
                    // decorative.
                    Icon(
                        imageVector = Icons.Default.Check,
                        contentDescription = null,
                        tint = brandPrimary
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(32.dp))
    }
}
