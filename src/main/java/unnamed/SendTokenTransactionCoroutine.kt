/*
 * Submits a signed token transfer. It fetches the sender's nonce and signs a colon-joined transfer
 * message with Ed25519, adding a Dilithium signature when both Dilithium keys are given. It then
 * sends the parameters on the IO dispatcher and turns the JSON reply into a transaction hash.
 * Every exception becomes a failed Result.
 */
package unnamed

import com.dalralia.wallet.data.models.NetworkType
import com.dalralia.wallet.data.models.Networks
import com.dalralia.wallet.data.models.VMType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.Result

suspend fun sendTokenTransaction(
    vmType: VMType,
    networkType: NetworkType,
    client: WalletApiClient,
    fromAddress: String,
    tokenAddress: String,
    toAddress: String,
    amount: String,
    privateKey: String,
    dilithiumPrivateKey: String?,
    dilithiumPublicKey: String?,
): Result<String> {
    return try {
        val chainId = Networks.getConfig(vmType, networkType).chainId
        // A failed nonce lookup fails the transfer.
        val nonce = client.getNonce(fromAddress, vmType, networkType).getOrThrow()

        // Any change to this string's fields or their order changes what both signatures cover.
        val message = "TOKEN_TRANSFER:$tokenAddress:$fromAddress:$toAddress:$amount:$nonce:$chainId"
        val (signature, publicKey) = client.signEd25519Message(message, privateKey)

        // A linked map keeps the parameters in insertion order.
        val forwardParams = linkedMapOf<String, Any?>(
            "type" to "token_transfer",
            "tokenAddress" to tokenAddress,
            "from" to fromAddress,
            "to" to toAddress,
            "value" to amount,
            "nonce" to nonce,
            "chainId" to chainId,
            "signature" to signature,
            "publicKey" to publicKey,
        )
        if (!dilithiumPrivateKey.isNullOrEmpty() && !dilithiumPublicKey.isNullOrEmpty()) {
            try {
                val dilithiumSig = client.signDilithiumMessage(message, dilithiumPrivateKey)
                // A failed Dilithium result is dropped silently, just like a thrown exception
                // below.
                if (dilithiumSig.isSuccess) {
                    forwardParams["quantumSignature"] = dilithiumSig.getOrThrow()
                    forwardParams["quantumPublicKey"] = dilithiumPublicKey
                }
            } catch (e: Exception) {
                // The transfer still goes out with the classic signature only.
            }
        }

        val response = withContext(Dispatchers.IO) {
            client.sendTransaction(vmType, networkType, "qsn_sendTokenTransaction", listOf(forwardParams))
        }
        val result = response.getOrElse { return Result.failure(it) }
        // A txHash field alone counts as success; otherwise the reply needs success true plus a
        // txHash or hash field.
        val successFlag = result.get("success")?.asBoolean == true || result.has("txHash")
        val txHash = result.get("txHash")?.asString ?: result.get("hash")?.asString

        if (successFlag && txHash != null) {
            Result.success(txHash)
        } else {
            // Also reached when success is true but neither hash field is present.
            Result.failure(Exception(result.get("error")?.asString ?: "Token transfer failed"))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }
}
