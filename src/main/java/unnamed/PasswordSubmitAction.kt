/*
 * Turns a password check result into UI effects: true runs onUnlocked, and false sets both error
 * states.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.dalralia.wallet.R

/** The unlock button's answer (WalletSendAction stage 0): a right password opens the wallet, a wrong one shows wrong_password. */
class PasswordSubmitAction(
    private val onUnlocked: () -> Any?,
    private val context: Context,
    private val showError: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") index: Int,
) : (Boolean) -> Unit {
    override fun invoke(right: Boolean) {
        if (right) {
            onUnlocked()
        } else {
            // Both states are set together and nothing here resets them, so a later correct
            // password leaves them as they are.
            showError.value = true
            errorMessage.value = context.getString(R.string.wrong_password)
        }
    }
}
