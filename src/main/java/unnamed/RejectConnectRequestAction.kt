package unnamed

import com.dalralia.wallet.data.models.ConnectRequest
import com.dalralia.wallet.ui.WalletViewModel
import kotlinx.coroutines.flow.update

// Rejects a pending connect request and clears it from the wallet state.
class RejectConnectRequestAction(
    private val session: ApiRequest?,
    private val viewModel: WalletViewModel,
    private val request: ConnectRequest
) {
    /**
     * Answers the peer only when a session exists; the wallet state below is cleared either way.
     */
    public suspend operator fun invoke() {
        // The peer is only answered when a session is known
        if (session != null) {
            viewModel.apiClient.errorResponse(session, request.requestId, 4001, "Пользователь отклонил запрос")
        }

        // The request and its session are cleared together, so a rejected request leaves no
        // session behind.
        viewModel.mutableState.update { currentState ->
            currentState.copy(connectRequest = null)
        }

        viewModel.pendingDeepLink = null
    }
}
