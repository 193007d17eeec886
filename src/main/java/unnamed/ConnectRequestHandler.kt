package unnamed

import com.dalralia.wallet.data.models.ConnectRequest
import com.dalralia.wallet.ui.WalletViewModel
import kotlinx.coroutines.flow.update

/**
 * Обработчик запросов на подключение от dApp
 */
class ConnectRequestHandler(
    private val viewModel: WalletViewModel,
    private val pendingRequest: ApiRequest
) {
    /**
     * On success the new request replaces any shown one and clears error and connectResult; on
     * failure only the error changes.
     */
    suspend fun handle() {
        // A missing or JSON-null id, method or origin falls back to the pending request id, an
        // empty method or a placeholder site name.
        viewModel.apiClient.execute(pendingRequest).fold(
            onSuccess = { result ->
                // Вытаскиваем параметры, пропуская JsonNull
                val params = result.getAsJsonObject("params")
                    ?.entrySet()
                    ?.mapNotNull { (k, v) ->
                        if (v !is com.google.gson.JsonNull) k to v.asString else null
                    }
                    ?.toMap()
                    ?: emptyMap()

                viewModel.mutableState.update { state ->
                    state.copy(
                        connectRequest = ConnectRequest(
                            pendingRequest.origin,
                            pendingRequest.id,
                            result.get("id")?.takeUnless { it.isJsonNull }?.asString ?: pendingRequest.id,
                            result.get("method")?.takeUnless { it.isJsonNull }?.asString ?: "",
                            result.get("origin")?.takeUnless { it.isJsonNull }?.asString ?: "неизвестный сайт",
                            params
                        ),
                        error = null,
                        connectResult = null
                    )
                }
            },
            onFailure = { error ->
                viewModel.mutableState.update { 
                    // Any earlier connectRequest is kept as it was.
                    it.copy(error = "Запрос не найден: ${error.message}")
                }
            }
        )
    }
}
