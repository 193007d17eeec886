/*
 * Builds the item list of the wallet home screen as a LazyListScope lambda. A header, quick
 * actions, a divider and the balance card always come first, and a footer always comes last.
 * Between them, the token, NFT and transaction sections appear only when their lists are
 * non-empty. The wallet state is read through State.value when the lambda runs, so the sections
 * follow whatever state is current when the list builds its items.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ClipboardManager
import com.dalralia.wallet.data.models.NFTItem
import com.dalralia.wallet.data.models.WalletState
import kotlinx.coroutines.CoroutineScope

@Composable
fun WalletLazyListContent(
    scope: CoroutineScope,
    isRefreshing: MutableState<Boolean>,
    expandedState: MutableState<Boolean>,
    walletState: State<WalletState>,
    clipboardManager: ClipboardManager,
    context: Context,
    onReceiveClick: () -> Unit,
    onSendClick: () -> Unit,
    onStakeClick: () -> Unit,
    selectedNft: MutableState<NFTItem?>
): LazyListScope.() -> Unit = {
    item { HomeHeader(scope, isRefreshing, expandedState, walletState, clipboardManager, context) }
    item { HomeQuickActionsItem(onSendClick = onSendClick, onReceiveClick = onReceiveClick, onStakeClick = onStakeClick) }
    item { HomeDivider() }
    item { BalanceCard(walletState) }
    if (walletState.value.tokens.isNotEmpty()) { val tokens = walletState.value.tokens; items(tokens) { token -> TokenRow(token) } }
    if (walletState.value.nfts.isNotEmpty()) {
        item { NftHeader() }
        val nfts = walletState.value.nfts
        items(nfts) { nft -> NftRow(nft, selectedNft) }
    }
    if (walletState.value.transactions.isNotEmpty()) {
        item { TransactionsHeader() }
        // Only the first five transactions get rows, so 12 transactions give 5 rows after the
        // header.
        val recentTransactions = walletState.value.transactions.take(5)
        items(recentTransactions) { transaction -> TransactionRow(transaction, walletState) }
    }
    if (walletState.value.tokens.isEmpty() && walletState.value.transactions.isEmpty()) { item { EmptyState() } }
    item { Footer() }
}
