/*
 * Defers a setLanguage call on the view model until run is invoked.
 */
package unnamed

import com.dalralia.wallet.ui.WalletViewModel

class SetLanguageTask(
    private val viewModel: WalletViewModel,
    private val language: String
) {
    suspend fun run() {
        viewModel.setLanguage(language)
    }
}
