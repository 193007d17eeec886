/*
 * Builds a contract-deployment request and submits it over JSON-RPC. It reads the network's chain
 * id and the sender's nonce, hashes a colon-joined summary of the deployment with Keccak-256,
 * signs that hex hash with both private keys, and sends all fields plus both signatures as one
 * qsn_deployContract parameter object. Any thrown exception, including a failed nonce lookup or a
 * missing digest provider, ends as a failed Result rather than escaping.
 */
package unnamed

import com.dalralia.wallet.crypto.QsnCore
import com.dalralia.wallet.data.models.NetworkType
import com.dalralia.wallet.data.models.Networks
import com.dalralia.wallet.data.models.VMType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.security.MessageDigest
import kotlin.Result

// Signs a contract deployment with the Ed25519 and Dilithium keys and submits it; returns the contract address and transaction hash
    suspend fun deployContract(
        vmType: VMType,
        networkType: NetworkType,
        client: WalletApiClient,
        sender: String,
        name: String,
        symbol: String,
        bytecode: String,
        decimals: Int,
        initialSupply: String,
        description: String,
        iconUri: String,
        ed25519PrivateKey: String,
        dilithiumPrivateKey: String,
        quantumPublicKey: String,
        contractType: String? = null
    ): Result<Pair<String, String>> = try {
        val chainId = Networks.getConfig(vmType, networkType).chainId
        // Nonce for the sender; a failed request fails the deploy
        val nonceResult = client.getNonce(sender, vmType, networkType)
        // getOrThrow raises the lookup's error, which the outer catch turns into a failed Result;
        // the returned value must be a Number.
        val nonce: Long = (nonceResult.getOrThrow() as Number).toLong()

        // Signed message:
        // `DEPLOY_CONTRACT:from:name:symbol:bytecodeLength:nonce:chainId`
        val dataString = "DEPLOY_CONTRACT:$sender:$name:$symbol:${bytecode.length}:$nonce:$chainId"
        // Only the bytecode length enters the signed string. For example, sender 0xab, name T,
        // symbol TK, a 4-character bytecode, nonce 7 and chain 1 give
        // DEPLOY_CONTRACT:0xab:T:TK:4:7:1. The digest is requested from the BouncyCastle provider,
        // which must be registered.
        val digest = MessageDigest.getInstance("KECCAK-256", "BC").digest(dataString.toByteArray(Charsets.UTF_8))

        // Each byte becomes two lowercase hex digits, negative bytes included (-1 becomes ff), so
        // the 32-byte digest yields a 64-character string with no 0x prefix.
        val dataHash = digest.joinToString("") { "%02x".format(it) }

        // Keys may carry a 0x prefix, which is stripped before use, and both signatures cover the
        // same hex hash text.
        val signEd = QsnCore.signEd25519(ed25519PrivateKey.removePrefix("0x"), dataHash)
        val signature = "0x$signEd"

        val publicKey = "0x" + QsnCore.publicKeyFromPrivate(ed25519PrivateKey.removePrefix("0x"))
        val quantumSignature = "0x" + QsnCore.signDilithium(dilithiumPrivateKey.removePrefix("0x"), dataHash)

        val params: MutableMap<String, Any> = mutableMapOf(
            "from" to sender,
            "bytecode" to bytecode,
            "name" to name,
            "symbol" to symbol,
            "decimals" to decimals,
            "initialSupply" to initialSupply,
            "description" to description,
            "iconUri" to iconUri,
            "signature" to signature,
            "publicKey" to publicKey,
            "quantumSignature" to quantumSignature,
            "quantumPublicKey" to quantumPublicKey,
            "nonce" to nonce,
            "chainId" to chainId
        )
        
        // Добавляем contractType, если указан
        if (contractType != null) {
            params["contractType"] = contractType
        }
        val response = withContext(Dispatchers.IO) {
            client.jsonRpcCall(vmType, networkType, "qsn_deployContract", listOf(params))
        }
        val error = response.exceptionOrNull()
        if (error != null) {
            Result.failure(error)
        } else {
            val obj = response.getOrThrow()
            val addr = obj.get("contractAddress")?.asString
            if (addr.isNullOrEmpty()) {
                val errorMsg = obj.get("error")?.asString ?: "Узел не вернул адрес контракта"
                Result.failure(Exception(errorMsg))
            } else {
                // A missing transaction hash does not fail the deploy; the address alone decides
                // success, and the hash falls back to an empty string.
                val txHash = obj.get("transactionHash")?.asString ?: obj.get("txHash")?.asString ?: ""
                Result.success(Pair(addr, txHash))
            }
        }
    } catch (e: Exception) {
        Result.failure(e)
    }
