/*
 * Runs the wallet's unlock and create steps as coroutine bodies over the view model's shared
 * state. onUnlockClick launches UnlockWalletRoutine in the view model's scope; the routine checks
 * the password, unlocks and opens the session, then reports to a callback that the click maps to
 * onUnlocked or onError. CreateWalletRoutine marks loading, makes and stores a wallet, keeps the
 * password as the session password and moves the state to the backup step.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.dalralia.wallet.ui.WalletViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Opens the wallet with its password; tells the callback whether the password was right. */
class UnlockWalletRoutine(
    private val viewModel: WalletViewModel,
    private val password: String,
    private val callback: (Boolean) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The check runs on the IO dispatcher, so the calling thread waits without doing the
        // storage work itself.
        val right = withContext(Dispatchers.IO) { viewModel.secureStorage.verifyPassword(password) }
        if (right) {
            // The state is unlocked before openSession runs, and the callback below fires only
            // after openSession returns.
            viewModel.mutableState.update { it.copy(isLocked = false) }
            openSession(viewModel, password)
        }
        // Called for both outcomes; a wrong password changes no state here.
        callback(right)
    }
}

/** Creates a wallet from a new mnemonic, stores it under the password and hands the phrase on for backup. */
class CreateWalletRoutine(
    private val viewModel: WalletViewModel,
    private val password: String,
    private val callback: (String) -> Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Clears an earlier error, so the screen shows only this attempt's outcome.
        viewModel.mutableState.update { it.copy(isLoading = true, error = null) }
        // A wallet without a mnemonic stores and reports an empty string. A failed save throws
        // from inside onSuccess, so it leaves this function as an exception instead of reaching
        // onFailure.
        viewModel.walletManager.createWallet().fold(
            onSuccess = { wallet ->
                val mnemonic = wallet.mnemonic.orEmpty()
                viewModel.secureStorage.saveWallet(
                    wallet.address, wallet.privateKey, mnemonic, password,
                    wallet.quantumSecretKey, wallet.quantumPublicKey,
                ).getOrThrow()
                viewModel.sessionPassword = password
                viewModel.mutableState.update {
                    // pendingMnemonicBackup and mnemonicToBackup put the phrase on screen for
                    // backup, while hasWallet and address mark the wallet as open.
                    it.copy(
                        isLoading = false, hasWallet = true, isLocked = false, address = wallet.address,
                        pendingMnemonicBackup = true, mnemonicToBackup = mnemonic,
                    )
                }
                callback(mnemonic)
            },
            onFailure = { error -> viewModel.mutableState.update { it.copy(isLoading = false, error = error.message) } },
        )
    }
}

/** The Lock screen's unlock: runs in the view model's scope and reports a wrong password through [onError]. */
fun onUnlockClick(
    viewModel: WalletViewModel,
    password: String,
    onUnlocked: () -> Unit,
    context: Context,
    onError: (Boolean) -> Unit,
): Boolean {
    // Launching in the view model's scope lets the check outlive the Lock screen's composition; a
    // wrong password calls onError(true).
    viewModel.viewModelScope.launch(
        block = UnlockWalletRoutine(viewModel, password, { right -> if (right) onUnlocked() else onError(true) }, null),
    )
    // Returns at once, before the password has been checked, and always returns true.
    return true
}
