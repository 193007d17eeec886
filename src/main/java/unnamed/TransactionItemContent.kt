/*
 * Adds one lazy list card per transaction. Each card compares the sender with the wallet address
 * to decide direction and maps the status to a color. Tapping a card opens the transaction through
 * openInExplorer.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dalralia.wallet.data.models.Transaction
import com.dalralia.wallet.data.models.TransactionStatus
import com.dalralia.wallet.data.models.WalletState

internal fun LazyListScope.transactionItems(
    transactions: List<Transaction>,
    walletState: State<WalletState>,
    explorerUrl: String,
    context: Context,
    symbol: String,
) {
    items(transactions) { tx ->
        val isOutgoing = AddressUtils.matches(tx.from, walletState.value.address)
        // An exhaustive when over the three statuses; a new TransactionStatus value needs its own
        // branch here before this compiles.
        val statusColor = when (tx.status) {
            TransactionStatus.CONFIRMED -> successColor
            TransactionStatus.FAILED -> errorTint
            TransactionStatus.PENDING -> warningTint
        }
        GlassCard(
            modifier = Modifier.fillMaxWidth().clickable { openInExplorer(explorerUrl, tx, context) },
            padding = 16.dp,
        ) {
            HistoryTransactionRow(isOutgoing, tx, symbol, statusColor)
        }
    }
}
