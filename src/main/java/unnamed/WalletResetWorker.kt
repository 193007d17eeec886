/*
 * Wipes the wallet session: it stops the refresh job, clears the stored secrets, the session
 * password and the notified hashes, resets the state, then calls onComplete, running as a
 * coroutine block through invoke.
 */
package unnamed

import com.dalralia.wallet.data.models.WalletState
import com.dalralia.wallet.ui.WalletViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class WalletResetWorker(
    private val viewModel: WalletViewModel,
    private val onComplete: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    /** The form Settings launches: launch(block = WalletResetWorker(viewModel, onComplete, null)). */
    constructor(viewModel: WalletViewModel, onComplete: () -> Unit, completion: Any?) : this(viewModel, onComplete)

    override suspend fun invoke(scope: CoroutineScope) = reset()

    suspend fun reset() {
        // Waits for the refresh job to finish, so none is still running when the secrets are
        // cleared.
        viewModel.refreshJob?.cancelAndJoin()
        viewModel.refreshJob = null
        withContext(Dispatchers.IO) { viewModel.secureStorage.clearSecrets() }
        viewModel.sessionPassword = null
        viewModel.notifiedHashes.clear()
        viewModel.mutableState.update { WalletState(true, false, false, false) }
        onComplete()
    }
}
