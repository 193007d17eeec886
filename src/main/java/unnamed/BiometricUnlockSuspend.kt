/*
 * Starts a biometric unlock only when the wallet state says biometrics are both enabled and
 * available, and otherwise does nothing. The unlock callback is handed through unchanged, and any
 * error text is written into errorMessage for the caller's UI to read.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.fragment.app.FragmentActivity
import com.dalralia.wallet.data.models.WalletState
import com.dalralia.wallet.ui.WalletViewModel

suspend fun biometricUnlockSuspend(
    appContext: Context,
    walletViewModel: WalletViewModel,
    onUnlocked: () -> Unit,
    walletStateFlow: State<WalletState>,
    errorMessage: MutableState<String?>
) {
                            if (walletStateFlow.value.biometricEnabled && walletStateFlow.value.biometricAvailable) {
                                // The cast throws if appContext is not a FragmentActivity, such as
                                // an application context, so callers must pass the hosting
                                // activity.
                                val activity = appContext as FragmentActivity
                                authenticateWithBiometric(
                                    activity = activity,
                                    viewModel = walletViewModel,
                                    onUnlocked = onUnlocked,
                                    onError = { error ->
                                        errorMessage.value = error
                                    }
                                )
                            }
}
