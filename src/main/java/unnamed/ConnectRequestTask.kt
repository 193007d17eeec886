/*
 * Suspend function object that runs the wallet-request flow for one connect request when a
 * coroutine invokes it.
 */
package unnamed

import com.dalralia.wallet.data.models.ConnectRequest
import com.dalralia.wallet.ui.WalletViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Approves [request] with the session's [password] (walletRequestCoroutine), answering on [session]; [onDone] runs once it is answered. */
class ConnectRequestTask(
    private val password: String?,
    private val viewModel: WalletViewModel,
    private val request: ConnectRequest,
    private val session: ApiRequest?,
    private val onDone: ClickHandler,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not passed on: walletRequestCoroutine runs in the invoking coroutine,
     * and the task ends when it returns.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        walletRequestCoroutine(password, viewModel, request, session, onDone)
}
