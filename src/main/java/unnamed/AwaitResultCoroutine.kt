/*
 * Passes the repository's derived hash for an address, as a Result, to the callback.
 */
package unnamed

import com.dalralia.wallet.ui.WalletViewModel

suspend fun awaitResult(viewModel: WalletViewModel, address: String, callback: (Result<Any?>) -> Unit) {
    val destination = viewModel.repository.deriveHash(address)
    callback(destination)
}
