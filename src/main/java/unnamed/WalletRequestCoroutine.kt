/*
 * Handles one request from a connected app. It first checks that the wallet is unlocked and has an
 * address, then picks a branch by the request method. A connect request replies with the address,
 * network and public keys. A token or NFT request compiles any source code it carries, deploys the
 * contract and stores the result in the UI state. Replies go through the API client only when a
 * session is present, and every failure except cancellation is written to the state's error.
 */
package unnamed

import com.dalralia.wallet.data.models.ConnectRequest
import com.dalralia.wallet.data.models.ConnectResult
import com.dalralia.wallet.ui.WalletViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

suspend fun walletRequestCoroutine(
    password: String?,
    model: WalletViewModel,
    request: ConnectRequest,
    session: ApiRequest?,
    callback: ClickHandler
) {
    val uiState = model.mutableState
    val secureStorage = model.secureStorage
    try {
        // A null password means no key can be decrypted, so the request fails before any state is
        // read.
        if (password == null) throw Exception("Кошелёк заблокирован")
        val address = uiState.value.address
            ?: throw Exception("Кошелёк не готов")

        when (val method = request.method) {
            "qsn_connect" -> {
                // A missing quantum public key is sent as an empty string here, while the deploy
                // branch treats it as a failure.
                val quantumPublicKey = secureStorage.getQuantumPublicKey() ?: ""
                val privateKey = secureStorage.readPrivateKey(password).getOrThrow() as String
                if (session != null) {
                    model.apiClient.successResponse(
                        session,
                        request.requestId,
                        mapOf(
                            "address" to address,
                            "network" to uiState.value.activeNetwork.name.lowercase(),
                            "publicKey" to model.keyUtils.derivePublicKey(privateKey),
                            "quantumPublicKey" to quantumPublicKey
                        )
                    )
                }
                // The pending request and deep link are cleared even when there is no session to
                // reply to.
                uiState.update { it.copy(connectRequest = null) }
                model.clearPendingDeepLink()
            }

            "qsn_deployToken", "qsn_deployNft" -> {
                val privateKey = secureStorage.readPrivateKey(password).getOrThrow() as String
                // getOrNull makes a failed read and an absent key end in the same exception.
                val quantumSecretKey = secureStorage.readQuantumSecret(password).getOrNull() as String?
                    ?: throw Exception("Не найден постквантовый ключ — узел отклонит деплой")
                val quantumPublicKey = secureStorage.getQuantumPublicKey()
                    ?: throw Exception("Не найден публичный постквантовый ключ")

                val isNft = method == "qsn_deployNft"

                val tool = model.contractTools
                val sourceCode = request.params["sourceCode"]
                // A missing or blank sourceCode skips the compile and passes an empty compiled
                // string.
                val compiled = if (sourceCode.isNullOrBlank()) "" else
                    tool.compile(
                        sourceCode,
                        request.params["language"] ?: "q",
                        uiState.value.activeVM,
                        uiState.value.activeNetwork
                    ).getOrThrow()

                val name = request.params["name"].orEmpty()
                val symbol = request.params["symbol"].orEmpty()
                // NFTs have no decimals and take their supply from maxSupply
                val decimals = if (isNft) 0 else request.params["decimals"]?.toIntOrNull() ?: 18
                val supply = (if (isNft) request.params["maxSupply"] else request.params["initialSupply"]) ?: "0"
                val description = request.params["description"].orEmpty()
                val icon = request.params["iconUri"].orEmpty()
                // The kind argument is "nft" or null, and getOrThrow sends a failed deploy to the
                // catch below.
                val (contractAddress, txHash) = tool.deploy(
                    address, name, symbol, decimals, supply, description,
                    icon, compiled, if (isNft) "nft" else null, privateKey, quantumSecretKey,
                    quantumPublicKey, uiState.value.activeVM, uiState.value.activeNetwork
                ).getOrThrow()

                if (session != null) {
                    model.apiClient.successResponse(
                        session,
                        request.requestId,
                        mapOf("contractAddress" to contractAddress, "txHash" to txHash)
                    )
                }
                // Clearing error stops an earlier failure message from showing beside the new
                // result.
                uiState.update {
                    it.copy(
                        error = null,
                        connectResult = ConnectResult(
                            contractAddress,
                            txHash
                        )
                    )
                }
                // This is reached only after a deploy succeeds and its result is stored.
                model.startAddressRequest()
            }

            else -> throw Exception("Кошелёк не умеет «$method»")
        }
    } catch (e: CancellationException) {
        // CancellationException is an Exception, so without this rethrow the handler below would
        // report cancellation as a wallet error.
        throw e
    } catch (e: Exception) {
        uiState.update { it.copy(error = e.message) }
        if (session != null)
            // The fallback text is used when the exception carries no message.
            model.apiClient.errorResponse(session, request.requestId, 5000, e.message ?: "Ошибка кошелька")
    } finally {
        // The callback runs after success, failure and cancellation alike.
        callback()
    }
}
