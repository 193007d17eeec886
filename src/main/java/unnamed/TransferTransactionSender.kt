/*
 * Builds, signs and submits a transfer, returning the transaction hash. The signed message joins
 * sender, recipient, value, nonce and chain id. It is signed with Ed25519, and also with Dilithium
 * when both quantum keys are non-empty. The RPC reply must show success and carry a hash. Thrown
 * exceptions come back as a failed Result.
 */
package unnamed

import com.dalralia.wallet.data.models.NetworkType
import com.dalralia.wallet.data.models.Networks
import com.dalralia.wallet.data.models.VMType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.Result

suspend fun transferTransactionSender(
    vmType: VMType,
    networkType: NetworkType,
    client: WalletApiClient,
    from: String,
    to: String,
    value: String,
    privateKey: String,
    quantumSecretKey: String?,
    quantumPublicKey: String?,
): Result<String> {
    return try {
        val chainId = Networks.getConfig(vmType, networkType).chainId
        // A failed nonce lookup fails the transfer.
        val nonce = client.getNonce(from, vmType, networkType).getOrThrow()
        // Both signatures cover this exact string. For example, from A to B with value 5, nonce 3
        // and chain 7 gives TRANSFER:A:B:5:3:7.
        val message = "TRANSFER:$from:$to:$value:$nonce:$chainId"

        val signatureResult = client.signEd25519Message(message, privateKey)
        val signature = signatureResult.first
        val publicKey = signatureResult.second

        val params =
            mutableMapOf<String, Any?>(
                "from" to from,
                "to" to to,
                "value" to value,
                "nonce" to nonce,
                "chainId" to chainId,
                "signature" to signature,
                "publicKey" to publicKey,
            )

        // Quantum fields are added only when Dilithium signing yields a value. A failed or
        // throwing sign still sends the transaction with only Ed25519.
        if (!quantumSecretKey.isNullOrEmpty() && !quantumPublicKey.isNullOrEmpty()) {
            try {
                val quantumSignatureResult = client.signDilithiumMessage(message, quantumSecretKey)
                quantumSignatureResult.getOrNull()?.let { qSig: String ->
                    params += "quantumSignature" to qSig
                    params += "quantumPublicKey" to quantumPublicKey
                }
            } catch (e: Exception) {
                // Optional
            }
        }

        val result = withContext(Dispatchers.IO) {
            client.callRpc(vmType, networkType, "qsn_sendTransaction", listOf(params))
        }
        // This return leaves the whole function with the RPC failure as its result.
        val jsonResult = result.getOrElse { return Result.failure(it) }

        // Success can come from success=true, from status confirmed, or from a txHash field alone.
        // A hash must still be found below.
        val responseSuccess =
            jsonResult["success"]?.asBoolean == true || run {
                val status = jsonResult["status"]?.asString
                status == "confirmed" || jsonResult.has("txHash")
            }

        val txHash =
            jsonResult["txHash"]?.asString
                ?: jsonResult["hash"]?.asString
        if (responseSuccess && txHash != null) {
            Result.success(txHash)
        } else {
            val errorMsg =
                jsonResult["error"]?.asString
                    ?: "Transaction failed"
            Result.failure(Exception(errorMsg))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }
}
