/*
 * Runs authenticateWithBiometric from a suspend call, passing on the stored context, view model
 * and result callback, plus a setter that writes into state.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import com.dalralia.wallet.ui.WalletViewModel

class BiometricAuthCoroutine(
    private val context: Context,
    private val viewModel: WalletViewModel,
    private val onResult: () -> Unit,
    private val state: MutableState<String?>
) {
    suspend operator fun invoke() {
        authenticateWithBiometric(
            context as FragmentActivity,
            viewModel,
            onResult,
            StateStringSetterLambda(state, 5)::invoke
        )
    }
}
