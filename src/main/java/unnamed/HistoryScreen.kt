/*
 * Shows the wallet's transaction list from WalletViewModel state, asking the view model to load
 * transactions once when the screen enters composition. Each recomposition filters the state's
 * transactions by the chip the user picked, and it decides direction by comparing a transaction's
 * sender with the wallet's current address. The active VM and network supply the currency symbol
 * shown beside amounts and the explorer base URL used when a hash row is tapped. Each row shows
 * type, direction, a status badge, a signed amount scaled down by 18 decimal places, a formatted
 * time and a shortened hash.
 */
package unnamed

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.material.icons.filled.History
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.net.toUri
import com.dalralia.wallet.R
import com.dalralia.wallet.data.models.Networks
import com.dalralia.wallet.data.models.TransactionStatus
import com.dalralia.wallet.ui.WalletViewModel
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Composable
fun HistoryScreen(
    viewModel: WalletViewModel
) {
    // Collecting the view model's state means any change to transactions, address or network
    // recomposes the screen and reruns the filter below.
    val state by viewModel.state.collectAsState()
    // Context is read here during composition because the click handler on the hash row runs
    // outside composition and cannot read LocalContext itself.
    val context = LocalContext.current
    
    // Held with remember only, so the chosen filter survives recomposition but resets to ALL
    // whenever this screen leaves composition.
    var selectedFilter by remember { mutableStateOf(TransactionFilter.ALL) }
    
    // Keyed on Unit, the load runs once per entry into composition, not on every recomposition. It
    // is not rerun when the address or network changes while the screen stays open.
    LaunchedEffect(Unit) {
        viewModel.loadTransactions()
    }
    
    // Derived afresh on each recomposition rather than cached. A transaction whose sender doesn't
    // match the current address counts as received, so SENT and RECEIVED split the list exactly in
    // two. PENDING and FAILED ignore direction, and confirmed transactions have no chip of their
    // own beyond ALL.
    val filteredTransactions = run {
        val currentAddress = state.address
        state.transactions.filter { tx ->
            val isSent = AddressUtils.matches(tx.from, currentAddress)
            when (selectedFilter) {
                TransactionFilter.ALL -> true
                TransactionFilter.SENT -> isSent
                TransactionFilter.RECEIVED -> !isSent
                TransactionFilter.PENDING -> tx.status == TransactionStatus.PENDING
                TransactionFilter.FAILED -> tx.status == TransactionStatus.FAILED
            }
        }
    }

    val symbol = Networks.getSymbol(state.activeVM, state.activeNetwork)
    
    val baseExplorerUrl = Networks.getExplorerUrl(state.activeVM, state.activeNetwork)

    // Counted over all transactions, not the filtered list, so the pending badge stays the same
    // whichever chip is selected.
    val pendingCount = state.transactions.count { it.status == TransactionStatus.PENDING }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Background)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Spacer(modifier = Modifier.height(16.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.transaction_history),
                color = onPrimaryLight,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            )

            // The header badge appears only when at least one transaction is pending; with zero it
            // is omitted and the title stands alone.
            if (pendingCount > 0) {
                Surface(
                    shape = RoundedCornerShape(12.dp),
                    color = warningTint.copy(alpha = 0.2f)
                ) {
                    PendingStatusContent(pendingCount)(currentComposer, 0)
                }
            }
        }

        Spacer(modifier = Modifier.height(16.dp))
        
        // Filter Row
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Chip order follows the declaration order of the TransactionFilter entries. Tapping a
            // chip writes selectedFilter, which recomposes the screen and reruns the filter.
            items(TransactionFilter.values()) { filter ->
                val isSelected = selectedFilter == filter
                Surface(
                    onClick = { selectedFilter = filter },
                    shape = RoundedCornerShape(20.dp),
                    color = if (isSelected) brandPrimary else surface,
                    border = if (isSelected) androidx.compose.foundation.BorderStroke(1.dp, brandPrimary) 
                            else androidx.compose.foundation.BorderStroke(1.dp, outlineLight)
                ) {
                    Text(
                        text = filter.label,
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        color = if (isSelected) onBrandWhite else onPrimaryLight
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(16.dp))
            
            // Empty covers both having no transactions at all and a filter that matches none, so
            // the same placeholder appears in either case.
            if (filteredTransactions.isEmpty()) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(32.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top) {
                        Icon(
                            imageVector = Icons.Default.History,
                            contentDescription = null,
                            modifier = Modifier.size(64.dp),
                            tint = shadowTint
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        Text(
                            text = stringResource(R.string.no_transactions),
                            color = disabledTint,
                            fontSize = 16.sp
                        )
                    }
                }
        } else {
            LazyColumn(
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Direction is recomputed per row with the same sender check the filter uses, so
                // the Send/Receive label always agrees with the SENT and RECEIVED chips.
                items(filteredTransactions) { tx ->
                    val isSent = AddressUtils.matches(tx.from, state.address)
                    val txTypeLabel = getTxTypeLabel(tx.type)
                    val isPending = tx.status == TransactionStatus.PENDING
                    
                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        colors = CardDefaults.cardColors(containerColor = Background),
                        shape = RoundedCornerShape(12.dp)
                    ) {
                        Column(modifier = Modifier.padding(16.dp)) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Column {
                                    Text(
                                        text = txTypeLabel,
                                        color = onPrimaryLight,
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight.Bold
                                    )
                                    Spacer(modifier = Modifier.height(2.dp))
                                    Text(
                                        text = if (isSent) stringResource(R.string.txn_send) else stringResource(R.string.txn_receive),
                                        color = disabledTint,
                                        fontSize = 12.sp
                                    )
                                }
                                Surface(
                                    shape = RoundedCornerShape(8.dp),
                                    color = when (tx.status) {
                                        TransactionStatus.CONFIRMED -> successColor.copy(alpha = 0.2f)
                                        TransactionStatus.PENDING -> warningTint.copy(alpha = 0.2f)
                                        TransactionStatus.FAILED -> errorTint.copy(alpha = 0.2f)
                                    }
                                ) {
                                    Text(
                                        text = when (tx.status) {
                                            TransactionStatus.CONFIRMED -> stringResource(R.string.success)
                                            TransactionStatus.PENDING -> stringResource(R.string.tab_pending)
                                            TransactionStatus.FAILED -> stringResource(R.string.tx_failed)
                                        },
                                        modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.Bold,
                                        color = when (tx.status) {
                                            TransactionStatus.CONFIRMED -> successColor
                                            TransactionStatus.PENDING -> warningTint
                                            TransactionStatus.FAILED -> errorTint
                                        }
                                    )
                                }
                            }

                            Spacer(modifier = Modifier.height(12.dp))
                            
                            // tx.value is parsed as a decimal string, shifted 18 places left, then
                            // rounded to four places. For example, "1500000000000000000" becomes
                            // 1.5 and shows as "-1.5000" plus the symbol when sent. A value that
                            // doesn't parse shows as 0.0000. String.format uses the default
                            // locale, so the decimal separator follows device settings.
                            Text(
                                text = "${if (isSent) "-" else "+"}${String.format("%.4f", tx.value.toBigDecimalOrNull()?.movePointLeft(18) ?: BigDecimal.ZERO)} $symbol",
                                color = if (isPending) warningTint else (if (isSent) errorTint else successColor),
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold
                            )
                            
                            Spacer(modifier = Modifier.height(8.dp))
                            
                            // Remembered inside the item, so each row keeps one formatter across
                            // recompositions instead of building a new one each time. Month names
                            // follow the device's default locale.
                            val timeFormat = remember { SimpleDateFormat("MMM dd, yyyy HH:mm", Locale.getDefault()) }
                            Text(
                                text = tx.timestamp?.let { timeFormat.format(Date(it)) }.orEmpty(),
                                color = disabledTint,
                                fontSize = 12.sp
                            )
                            
                            Spacer(modifier = Modifier.height(8.dp))
                            
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                        // Uses the explorer base URL and the Context captured
                                        // during composition, since this lambda runs on tap
                                        // outside composition.
                                        openInExplorer(baseExplorerUrl, tx, context)
                                    },
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.SpaceBetween
                            ) {
                                Text(
                                    text = "${tx.hash.take(16)}...${tx.hash.takeLast(8)}",
                                    color = brandSecondary,
                                    fontSize = 12.sp,
                                    modifier = Modifier.weight(1f)
                                )
                                Icon(
                                    imageVector = Icons.AutoMirrored.Filled.OpenInNew,
                                    contentDescription = stringResource(R.string.txn_view),
                                    modifier = Modifier.size(16.dp),
                                    tint = brandSecondary
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
