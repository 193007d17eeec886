/*
 * Mints one NFT into a collection. It reads the collection's minted count and the sender's nonce
 * over RPC, signs one message with both an Ed25519 key and a Dilithium key, and sends both
 * signatures with the mint parameters in a single qsn_mintNFT call. Thrown exceptions are caught
 * and come back as Result.failure, and a success carries the returned transaction hash.
 */
package unnamed

import com.dalralia.wallet.crypto.QsnCore
import com.dalralia.wallet.data.models.NetworkType
import com.dalralia.wallet.data.models.Networks
import com.dalralia.wallet.data.models.VMType
import com.google.gson.JsonObject
import kotlin.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MintNftWorker(
    private val vmType: VMType,
    private val networkType: NetworkType,
    private val repository: WalletApiClient,
    private val collection: String,
    private val recipient: String,
    private val edPrivateKey: String,
    private val quantumSecretKey: String,
    private val nftName: String,
    private val nftDescription: String,
    private val nftImage: String,
    private val quantumPublicKey: String,
) {

    suspend fun mint(): Result<String> {
        return try {
            val chainId = Networks.getConfig(vmType, networkType).chainId

            val collectionInfo = withContext(Dispatchers.IO) {
                repository.executeJsonRpc(vmType, networkType, "qsn_getNFTInfo", listOf(collection))
            }.getOrThrow() as JsonObject?

            val totalMinted = collectionInfo?.get("totalMinted")?.asLong ?: 0L
            // The next id follows the current count: 4 already minted gives tokenId 5, and missing
            // collection info or a missing totalMinted field gives 1.
            val tokenId = totalMinted + 1

            // The nonce is fetched for the address derived from the Ed25519 public key together
            // with the quantum public key.
            val nonceResult = repository.getNonce(QsnCore.legacyAddress(QsnCore.publicKeyFromPrivate(edPrivateKey), quantumPublicKey), vmType, networkType)
            val nonce = (nonceResult.getOrThrow() as Number).toLong()

            // Both signatures cover this exact string, and the params below carry the same
            // collection, recipient, tokenId, nonce and chainId.
            val msg = "MINT_NFT:$collection:$recipient:$tokenId:$nonce:$chainId"

            val ecResult = repository.signEd25519Message(msg, edPrivateKey)

            val qResult = repository.signDilithiumMessage(msg, quantumSecretKey)
            if (qResult.isFailure) return Result.failure(Exception("Не удалось подписать выпуск квантовым ключом"))
            val qSig = qResult.getOrThrow()

            val params = mapOf(
                "collection" to collection,
                "to" to recipient,
                "tokenId" to tokenId,
                "nonce" to nonce,
                "chainId" to chainId,
                "metadata" to mapOf(
                    "name" to nftName,
                    "description" to nftDescription,
                    "image" to nftImage
                ),
                "signature" to ecResult.first,
                "publicKey" to ecResult.second,
                "quantumSignature" to qSig,
                "quantumPublicKey" to quantumPublicKey
            )

            val result = withContext(Dispatchers.IO) {
                repository.executeJsonRpc(vmType, networkType, "qsn_mintNFT", listOf(params))
            }
            // Returns the RPC failure unchanged instead of wrapping it.
            result.onFailure { return Result.failure(it) }
            val json = result.getOrThrow() as JsonObject
            val txHash = json.get("txHash")?.asString
            // Success needs both success == true and a txHash; otherwise the server's error text,
            // or Mint failed, becomes the failure message.
            if (json.get("success")?.asBoolean == true && txHash != null) {
                Result.success(txHash)
            } else {
                val errMsg = json.get("error")?.asString ?: "Mint failed"
                Result.failure(Exception(errMsg))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
