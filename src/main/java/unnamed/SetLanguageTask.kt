package unnamed

import com.dalralia.wallet.ui.WalletViewModel

class SetLanguageTask(
    private val viewModel: WalletViewModel,
    private val language: String
) {
    suspend fun run() {
        // The language code is passed straight to refreshBalance.
        viewModel.refreshBalance(language)
    }
}
