/*
 * Opens a session with the given password: stores it, syncs the legacy address, clears the backup
 * flag and the error, then starts address requests and refreshing.
 */
package unnamed

import com.dalralia.wallet.ui.WalletViewModel
import kotlinx.coroutines.flow.update

suspend fun openSession(viewModel: WalletViewModel, password: String) {
    viewModel.sessionPassword = password
    viewModel.syncLegacyAddress(password)
    // Clearing pendingMnemonicBackup lets Navigation stop choosing welcome for that reason.
    viewModel.mutableState.update { it.copy(pendingMnemonicBackup = false, error = null) }
    viewModel.startAddressRequest()
    viewModel.restartRefreshJob()
}
