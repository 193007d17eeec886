/*
 * Loads the saved wallet setup into the view model's state at startup. Three storage reads run in
 * turn on the IO dispatcher, biometric support is queried for both strength classes, and the
 * stored VM and network names are turned into enums. All results are then written in a single
 * state copy, so observers see initialization, the end of loading and the restored fields at once.
 */
package unnamed

import androidx.biometric.BiometricManager
import com.dalralia.wallet.data.models.NetworkType
import com.dalralia.wallet.data.models.VMType
import com.dalralia.wallet.data.models.WalletState
import com.dalralia.wallet.ui.WalletViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RestoreWalletCoroutine(
    private val viewModel: WalletViewModel
) {
    /**
     * Loads stored wallet data off the main thread and publishes it as one WalletState. On any
     * exception, loading still ends, and only errorMessage is added.
     */
    suspend operator fun invoke() {
        try {
            // hasStoredWallet also switches to the IO dispatcher itself, and withContext on the
            // dispatcher already in use adds no second thread change.
            val hasWallet = withContext(Dispatchers.IO) {
                hasStoredWallet(viewModel.secureStorage)
            }

            val walletName = withContext(Dispatchers.IO) {
                storedWalletName(viewModel.secureStorage)
            }

            val hasSavedKey = withContext(Dispatchers.IO) {
                hasStoredPrivateKey(viewModel.secureStorage)
            }

            val biometricManager: BiometricManager = viewModel.biometricHelper.biometricManager
            // The two results combine as strong == SUCCESS or weak == SUCCESS; for example, a
            // device without strong biometrics but with a working weak one still counts as
            // available.
            val strongResult = biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            val weakResult = biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)
            // Available unless both authenticator classes report a failure
            val biometricAvailable = !(strongResult != BiometricManager.BIOMETRIC_SUCCESS && weakResult != BiometricManager.BIOMETRIC_SUCCESS)

            // Unlike the three reads above, these storage reads run on the caller's dispatcher.
            val vmName = viewModel.secureStorage.readVmType()
            // valueOf throws IllegalArgumentException for an unknown name. The catch below then
            // keeps the previous activeVM and network.
            val activeVm: VMType = VMType.valueOf(vmName)

            val networkTypeName = viewModel.secureStorage.readNetworkType()
            val network: NetworkType = NetworkType.valueOf(networkTypeName)

            val stateFlow = viewModel.mutableState

            // The CAS loop retries when another writer changes the state, so fields outside this
            // copy are not lost.
            do {
                val current = stateFlow.value

                // isLocked copies hasWallet, so a stored wallet always starts locked and no wallet
                // means unlocked.
                val updated: WalletState = current.copy(
                    isInitialized = true,
                    isLoading = false,
                    hasWallet = hasWallet,
                    isLocked = hasWallet,
                    walletName = walletName,
                    activeVM = activeVm,
                    activeNetwork = network,
                    hasSavedKey = hasSavedKey,
                    biometricAvailable = biometricAvailable,
                )
            } while (!stateFlow.compareAndSet(current, updated))

        } catch (e: Exception) {
            val stateFlow = viewModel.mutableState
            // The same retry loop as above, so concurrent updates survive the error report.
            do {
                val current = stateFlow.value

                // Only the error message is added, so hasWallet and the other restored fields keep
                // their earlier values even when some reads succeeded.
                val updated: WalletState = current.copy(
                    isInitialized = true,
                    isLoading = false,
                    error = e.message
                )
            } while (!stateFlow.compareAndSet(current, updated))
        }
    }
}
