/*
 * Imports a wallet from a private key, following the same state steps as importWalletFromMnemonic.
 * It stores keys with storeEncryptedPrefs and passes wallet.mnemonic as returned, with no
 * fallback. After setting loading, it either records the error message and returns early, or
 * stores the keys, keeps the password for the session, and marks the wallet present and unlocked
 * with its address.
 */
package unnamed

import com.dalralia.wallet.ui.WalletViewModel
import kotlinx.coroutines.flow.update

suspend fun importWalletFromPrivateKey(
    viewModel: WalletViewModel,
    privateKey: String,
    password: String,
    onSuccess: () -> Unit,
) {
    // Clears any previous error before the import starts.
    viewModel.mutableState.update { it.copy(isLoading = true, error = null) }

    // Only the key goes to importWallet; the password is used only after success.
    val result = viewModel.walletManager.importWallet(privateKey)
    result.onFailure { error ->
        viewModel.mutableState.update { it.copy(isLoading = false, error = error.message) }
        // Returns from importWalletFromPrivateKey, leaving loading off and the error set.
        return
    }.onSuccess { wallet ->
        viewModel.secureStorage.storeEncryptedPrefs(
            address = wallet.address,
            privateKey = wallet.privateKey,
            mnemonic = wallet.mnemonic,
            password = password,
            quantumSecretKey = wallet.quantumSecretKey,
            quantumPublicKey = wallet.quantumPublicKey,
        )

        viewModel.sessionPassword = password
        // Marks the wallet unlocked only after its keys are stored.
        viewModel.mutableState.update {
            it.copy(isLoading = false, isLocked = false, hasWallet = true, address = wallet.address)
        }

        // The callback runs before the address request and refresh restart begin.
        onSuccess()
        viewModel.startAddressRequest()
        viewModel.restartRefreshJob()
    }
}
