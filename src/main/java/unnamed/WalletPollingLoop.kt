/*
 * Polls while the scope is active, refreshing balance and transactions for the current address
 * unless none is set or the wallet is locked.
 */
package unnamed

import com.dalralia.wallet.ui.WalletViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class WalletPollingLoop(private val viewModel: WalletViewModel) {
    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            // Waits before the first refresh too.
            delay(5000)
            viewModel.mutableState.value.address?.let { address ->
                if (!viewModel.mutableState.value.isLocked) {
                    viewModel.refreshBalance(address)
                    viewModel.refreshTransactions(address)
                }
            }
        }
    }
}
