package unnamed

import com.dalralia.wallet.ui.WalletViewModel
import kotlinx.coroutines.flow.update

suspend fun setWalletName(viewModel: WalletViewModel, name: String) {
    viewModel.sessionPassword = name
    viewModel.syncLegacyAddress(name)
    // Clearing pendingMnemonicBackup lets Navigation stop choosing welcome for that reason.
    viewModel.mutableState.update { it.copy(pendingMnemonicBackup = false, error = null) }
    viewModel.startAddressRequest()
    viewModel.restartRefreshJob()
}
