/*
 * Wraps one refreshChainInfo call on the given view model as a suspend function value taking a
 * CoroutineScope.
 */
package unnamed

import com.dalralia.wallet.ui.WalletViewModel
import kotlinx.coroutines.CoroutineScope

class RefreshChainInfoCoroutine(val viewModel: WalletViewModel) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope is unused; the call only forwards to refreshChainInfo.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refreshChainInfo()
    }

}
