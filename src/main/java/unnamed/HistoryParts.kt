/*
 * Pieces of the transaction history tab: the filter set, a row's type label, the explorer link and
 * a filter chip. Every chip reads and writes one shared MutableState. Selecting one chip therefore
 * repaints all of them, and a null in that state leaves every chip unselected.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalralia.wallet.R
import com.dalralia.wallet.data.models.Transaction
import com.dalralia.wallet.data.models.TransactionType

/** The history tab's filter chips, in this order. */
enum class TransactionFilter(val label: String) {
    /**
     * Each label is shown exactly as written here. Unlike getTxTypeLabel, it does not come from a
     * string resource.
     */
    ALL("All"),
    SENT("Sent"),
    RECEIVED("Received"),
    PENDING("Pending"),
    FAILED("Failed"),
}

/** The bold label of a history row. */
@Composable
fun getTxTypeLabel(type: TransactionType): String = stringResource(
    when (type) {
        TransactionType.SEND -> R.string.send
        TransactionType.RECEIVE -> R.string.receive
        TransactionType.CONTRACT -> R.string.tx_contract
        TransactionType.STAKE -> R.string.stake
        TransactionType.UNSTAKE -> R.string.unstake
        TransactionType.CLAIM -> R.string.claim
        TransactionType.SWAP -> R.string.tx_swap
    }
)

/** Opens [tx] in the block explorer: explorerUrl + "/tx/" + hash (the form of UiActionLambda op 1). */
fun openInExplorer(explorerUrl: String, tx: Transaction, context: Context) {
    // For example, explorerUrl "E" and hash "0xab" give "E/tx/0xab". If no app handles ACTION_VIEW
    // for that URI, startActivity throws ActivityNotFoundException, and nothing here catches it.
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("$explorerUrl/tx/${tx.hash}")))
}

/** One chip of the filter row as ItemContentLambda draws it; a click makes [filter] the [selected] one. */
@Composable
fun TransactionFilterChip(filter: TransactionFilter, selected: MutableState<TransactionFilter?>) {
    // Compares against the enum constant, so a null selection matches no chip.
    val isSelected = selected.value == filter
    // Clicking the chip that is already selected only sets the same value again; a chip never
    // clears the selection.
    Surface(
        onClick = { selected.value = filter },
        shape = RoundedCornerShape(20.dp),
        color = if (isSelected) brandPrimary else surface,
        border = BorderStroke(1.dp, if (isSelected) brandPrimary else outlineLight),
    ) {
        Text(
            text = filter.label,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            color = if (isSelected) onBrandWhite else onPrimaryLight,
        )
    }
}
