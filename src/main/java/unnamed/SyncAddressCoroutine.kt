/*
 * Captures a view model and an address so that a coroutine started later can pass that address to
 * syncLegacyAddress and finish only when that call returns.
 */
package unnamed

import com.dalralia.wallet.ui.WalletViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that syncs the given address through the view model.
 */
class SyncAddressCoroutine(
    private val viewModel: WalletViewModel,
    private val address: String
) {
    /**
     * Suspends until the view model's syncLegacyAddress call returns.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.syncLegacyAddress(address)
    }
}
