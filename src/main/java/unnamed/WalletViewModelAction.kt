package unnamed

import androidx.lifecycle.viewModelScope
import com.dalralia.wallet.ui.WalletViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class WalletViewModelAction(
    private val viewModel: WalletViewModel,
    private val action: Int
) : () -> Unit {
    override operator fun invoke() {
        // 0 clears the pending request, its result and deep link. 1 rejects the pending request.
        // Any other value locks: it cancels the refresh, forgets the password and shows the lock.
        when (action) {
            0 -> {
                viewModel.mutableState.update { it.copy(connectRequest = null, connectResult = null) }
                viewModel.pendingDeepLink = null
            }
            1 -> {
                // Without a pending request, nothing is rejected.
                val req = viewModel.mutableState.value.connectRequest ?: return
                // Read before launch, so the coroutine uses the deep link as it was at tap time.
                val session = viewModel.pendingDeepLink
                viewModel.viewModelScope.launch {
                    RejectConnectRequestAction(session, viewModel, req)()
                }
            }
            else -> {
                viewModel.refreshJob?.cancel()
                viewModel.refreshJob = null
                viewModel.sessionPassword = null
                viewModel.mutableState.update { it.copy(isLocked = true) }
            }
        }
    }
}
