package unnamed

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.dalralia.wallet.crypto.QsnCore
import com.dalralia.wallet.data.models.NetworkType
import com.dalralia.wallet.data.models.Transaction
import com.dalralia.wallet.data.models.TransactionStatus
import com.dalralia.wallet.data.models.TransactionType
import com.dalralia.wallet.data.models.VMType
import kotlin.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.bouncycastle.jce.provider.BouncyCastleProvider
import java.math.BigDecimal
import java.math.BigInteger
import java.security.MessageDigest
import java.security.Security
import java.util.concurrent.TimeUnit

/**
 * Each public suspend request moves to Dispatchers.IO and passes its arguments, with this client,
 * to a top-level body function below. Most of those bodies make one jsonRpc call and return its
 * Result as it is, or mapped. The Result is typed Any?, so callers must cast the value to the JSON
 * shape that method returns.
 */
class WalletApiClient {

    /** Id of the last JSON-RPC request; every call of this client takes the next one. */
    @JvmField
    var lastRequestId: Int = 0

    /**
     * Connect and write give up after 15 seconds and reads after 30, so a slow reply gets twice as
     * long as setting up the connection.
     */
    @JvmField
    val httpClient =
        OkHttpClient.Builder()
            .apply {
                connectTimeout(15L, TimeUnit.SECONDS)
                readTimeout(30L, TimeUnit.SECONDS)
                writeTimeout(15L, TimeUnit.SECONDS)
            }
            .build()
    @JvmField
    val gson = Gson()

    /**
     * Success holds the raw "result" element of qsn_getBalance, which is sent with the address as
     * its only param.
     */
    suspend fun getBalance(address: String, chainId: String, vmType: VMType, networkType: NetworkType): Result<Any?> {
        // withContext suspends the caller until the body finishes on an IO thread, and cancelling
        // the caller cancels the body.
        return withContext(Dispatchers.IO) {
             getBalanceBody(chainId, address, this@WalletApiClient, vmType, networkType)
        }
    }

    /**
     * Signing and number parsing happen before any request. An exception in either, for example a
     * nonce that is not a Long or a chainId that is not an Int, comes back as a failure and
     * nothing is sent.
     */
    suspend fun sendTransaction(
        to: String, amount: String, ed25519PrivateKey: String, dilithiumPrivateKey: String,
        data: String, from: String, chainId: String, nonce: String, vmType: VMType, networkType: NetworkType
    ): Result<Any?> {
        return withContext(Dispatchers.IO) {
             sendTransactionBody(vmType, networkType, this@WalletApiClient, to, amount, from, chainId, ed25519PrivateKey, dilithiumPrivateKey, data, nonce)
        }
    }

    /**
     * Returns the raw qsn_getAddressTransactions result. parseTransaction can turn each
     * transaction object in it into a Transaction.
     */
    suspend fun getTransactionHistory(address: String, vmType: VMType, networkType: NetworkType): Result<Any?> {
        return withContext(Dispatchers.IO) {
             getTransactionHistoryBody(this@WalletApiClient, address, vmType, networkType)
        }
    }

    suspend fun getNetworkStatus(vmType: VMType, networkType: NetworkType): Result<Any?> {
        return withContext(Dispatchers.IO) {
             getNetworkStatusBody(this@WalletApiClient, vmType, networkType)
        }
    }

    /**
     * Asks qsn_getTransactionByHash. parseTransaction reads both "hash" and "transactionHash", so
     * it can take this object too.
     */
    suspend fun getTransactionReceipt(txHash: String, vmType: VMType, networkType: NetworkType): Result<Any?> {
        return withContext(Dispatchers.IO) {
             getTransactionReceiptBody(this@WalletApiClient, txHash, vmType, networkType)
        }
    }

    /**
     * On success the value is the Long nonce that uploadToken also fetches before it signs.
     */
    suspend fun getNonce(address: String, vmType: VMType, networkType: NetworkType): Result<Any?> {
        return withContext(Dispatchers.IO) {
             getNonceBody(this@WalletApiClient, address, vmType, networkType)
        }
    }

    /**
     * The address is the only param sent to qsn_estimateGas.
     */
    suspend fun estimateGas(address: String, vmType: VMType, networkType: NetworkType): Result<Any?> {
        return withContext(Dispatchers.IO) {
             estimateGasBody(this@WalletApiClient, address, vmType, networkType)
        }
    }

    suspend fun getTokenInfo(address: String, vmType: VMType, networkType: NetworkType): Result<Any?> {
        return withContext(Dispatchers.IO) {
             getTokenInfoBody(this@WalletApiClient, address, vmType, networkType)
        }
    }

    /**
     * The block number is sent as the only param, as a JSON number.
     */
    suspend fun getBlockByNumber(chainId: String, blockNumber: Int, vmType: VMType, networkType: NetworkType): Result<Any?> {
        return withContext(Dispatchers.IO) {
             getBlockByNumberBody(this@WalletApiClient, chainId, blockNumber, vmType, networkType)
        }
    }

    /**
     * Uses the same qsn_chainInfo call as getNetworkStatus but keeps only its "chainId" as an Int.
     * A non-object reply, a missing field or a value like "0x1" throws inside mapCatching and
     * becomes a failure. A decimal string such as "1" still parses to 1.
     */
    suspend fun getChainId(vmType: VMType, networkType: NetworkType): Result<Any?> {
        return withContext(Dispatchers.IO) {
             getChainIdBody(this@WalletApiClient, vmType, networkType)
        }
    }

    /**
     * The node receives the params by position in this order: address, tokenAddress, page, sortBy,
     * pageSize, sortOrder, dateOrder. The body takes tokenAddress before address, but it rebuilds
     * the list in this order.
     */
    suspend fun fetchTransactionsPage(
        address: String, tokenAddress: String, page: String, sortBy: String, pageSize: String,
        sortOrder: String, dateOrder: String, vmType: VMType, networkType: NetworkType
    ): Result<Any?> {
        return withContext(Dispatchers.IO) {
             fetchTransactionsPageBody(vmType, networkType, this@WalletApiClient, tokenAddress, address, page, sortBy, pageSize, sortOrder, dateOrder)
        }
    }
    
    /**
     * Params go by position: address, txHash, page, pageSize, sortOrder, dateOrder.
     */
    suspend fun searchTransactions(
        address: String, txHash: String, page: String, pageSize: String, sortOrder: String,
        dateOrder: String, vmType: VMType, networkType: NetworkType
    ): Result<Any?> {
        return withContext(Dispatchers.IO) {
             searchTransactionsBody(vmType, networkType, this@WalletApiClient, address, txHash, page, pageSize, sortOrder, dateOrder)
        }
    }

    /**
     * Makes two round trips. It fetches the nonce first, then signs and sends qsn_deployContract.
     * If fetching the nonce fails, that failure is returned and nothing is signed.
     */
    suspend fun uploadToken(
        name: String, symbol: String, tokenType: String, decimals: Int, totalSupply: String, iconUri: String,
        description: String, chainId: String, address: String, dilithiumPrivateKey: String, 
        ed25519PrivateKey: String, metadata: String, vmType: VMType, networkType: NetworkType
    ): Result<Any?> {
        return withContext(Dispatchers.IO) {
             uploadTokenBody(vmType, networkType, this@WalletApiClient, name, symbol, tokenType, chainId, decimals, totalSupply, iconUri, description, dilithiumPrivateKey, ed25519PrivateKey, metadata, address)
        }
    }

    /**
     * The BC provider lookup depends on the companion init having registered BouncyCastle. That
     * init runs when the class is first initialized, so it runs before any instance exists. Unlike
     * signDilithiumMessage, exceptions are not caught here and reach the caller.
     */
    fun signEd25519Message(message: String, privateKeyHex: String): Pair<String, String> {
        // Removes at most one leading "0x". A key without the prefix passes through unchanged.
        val cleanPrivateKey = privateKeyHex.removePrefix("0x")
        // What gets signed is the 64-character lowercase hex text of the 32-byte Keccak-256
        // digest, not the raw digest. Kotlin's toByteArray encodes as UTF-8. "%02x" prints a
        // negative byte as its unsigned value, so -1 becomes "ff".
        val messageHashHex = MessageDigest.getInstance("KECCAK-256", "BC").digest(message.toByteArray()).joinToString("") { "%02x".format(it) }
        val signature = QsnCore.signEd25519(cleanPrivateKey, messageHashHex)
        val publicKey = QsnCore.publicKeyFromPrivate(cleanPrivateKey)
        return Pair("0x$signature", "0x$publicKey")
    }

    /**
     * Hashes the same way as the Ed25519 signer but passes the key as given, with any "0x" kept.
     * Every exception becomes a failure, and signedParams relies on that to leave the quantum
     * signature out.
     */
    fun signDilithiumMessage(message: String, privateKeyHex: String): Result<String> {
        return runCatching {
            val messageHashHex = MessageDigest.getInstance("KECCAK-256", "BC").digest(message.toByteArray()).joinToString("") { "%02x".format(it) }
            val signature = QsnCore.signDilithium(privateKeyHex, messageHashHex)
            "0x$signature"
        }
    }

    /**
     * The JSON-RPC transport: one POST of {"jsonrpc", "method", "params", "id"} to the network's RPC
     * URL on Dispatchers.IO (JsonRpcElementCall). Success holds the reply's "result" in any
     * shape; an HTTP error status, an "error" object or a missing "result" is a failure.
     */
    suspend fun jsonRpc(vmType: VMType, networkType: NetworkType, method: String, params: List<Any?>): Result<JsonElement> =
        runRpc(JsonRpcElementCall(vmType, networkType, this, method, params, null))

    // The other names callers use for one JSON-RPC call: each runs its own decompiled body, and the
    // four-argument sendTransaction runs the transport above.
    suspend fun jsonRpcRequest(vmType: VMType, network: NetworkType, method: String, params: List<Any?>): Result<JsonObject> =
        runRpc(JsonRpcRequestCoroutine(vmType, network, this, method, params, null))

    /**
     * Like the other variants below, this hands its own call object to runRpc. Only the object
     * differs, and the result is typed JsonObject.
     */
    suspend fun jsonRpcCall(vmType: VMType, network: NetworkType, method: String, params: List<Any?>): Result<JsonObject> =
        runRpc(JsonRpcCall(vmType, network, this, method, params, null))

    suspend fun callRpc(vmType: VMType, networkType: NetworkType, method: String, params: List<Any?>): Result<JsonObject> =
        runRpc(RpcCall(vmType, networkType, this, method, params, null))

    suspend fun executeJsonRpc(vmType: VMType, networkType: NetworkType, method: String, params: List<Any?>): Result<JsonObject> =
        runRpc(JsonRpcInvoker(vmType, networkType, this, method, params, null))

    /** Its one caller (FetchTokensCoroutine) reads kotlinx.serialization JSON, so the Gson array is handed over as that. */
    suspend fun rpcCall(vmType: VMType, networkType: NetworkType, method: String, params: List<Any?>): Result<kotlinx.serialization.json.JsonArray> =
        runRpc<JsonArray>(JsonRpcCallLambda(vmType, networkType, this, method, params, null)).mapCatching { Json.parseToJsonElement(it.toString()).jsonArray }

    /**
     * An array or primitive result makes asJsonObject throw inside mapCatching, so the caller gets
     * a failure instead of a wrongly typed value.
     */
    suspend fun sendTransaction(vmType: VMType, networkType: NetworkType, method: String, params: List<Any?>): Result<JsonObject> =
        jsonRpc(vmType, networkType, method, params).mapCatching { it.asJsonObject }

    /**
     * Runs a decompiled JSON-RPC body on Dispatchers.IO. The body returns unnamed.Result, the box of
     * kotlin.Result's raw value, which is unpacked into a kotlin.Result here.
     */
    @Suppress("UNCHECKED_CAST")
    internal suspend fun <T> runRpc(body: Any): Result<T> {
        // The body must be a suspend lambda with a CoroutineScope receiver that returns
        // unnamed.Result. Its value is either the success value itself or a failure marker.
        val raw = withContext(Dispatchers.IO, body as suspend CoroutineScope.() -> unnamed.Result).value
        // Only a value that exceptionOrNull recognizes becomes a failure, so a null success stays
        // a success. The cast to T is unchecked because T is erased. A value of the wrong type
        // therefore fails only where the caller reads it.
        return unnamed.Result.exceptionOrNull(raw)?.let { Result.failure(it) } ?: Result.success(raw as T)
    }

    companion object {
        @JvmField
        val JSON_MEDIA_TYPE = "application/json".toMediaType()

        /**
         * Runs once, when the class is initialized.
         */
        init {
            // addProvider returns -1 and leaves the old provider in place if one named "BC" is
            // already installed. Removing it first makes every getInstance(..., "BC") lookup
            // resolve to this BouncyCastleProvider.
            Security.removeProvider("BC")
            Security.addProvider(BouncyCastleProvider())
        }
    }

    /**
     * Keeps 4 decimals, rounds toward zero and strips trailing zeros. With 18 decimals,
     * "1500000000000000000" becomes "1.5", and "123" becomes 0.0000, which is printed as "0". Hex
     * input, empty or non-numeric text, and negative decimals all throw and yield "0". Callers
     * must convert 0x values first.
     */
    fun formatUnits(decimals: Int, valueStr: String): String {
        return try {
            val valueBig = valueStr.toBigDecimal()
            valueBig.divide(BigDecimal.TEN.pow(decimals), 4, java.math.RoundingMode.DOWN).stripTrailingZeros().toPlainString()
        } catch (e: Exception) { "0" }
    }

    /**
     * Missing fields fall back to "", "0", null or 0, so a sparse object still becomes a
     * Transaction.
     */
    fun parseTransaction(txObj: JsonObject, currentAddress: String): Transaction {
        val from = txObj.get("from")?.asString ?: ""
        // A JSON null "to" is read as "", since asString would throw on JsonNull.
        val to = txObj.get("to")?.takeUnless { it.isJsonNull }?.asString ?: ""
        val hash = txObj.get("hash")?.asString ?: txObj.get("transactionHash")?.asString ?: ""

        val valueJson = txObj.get("value")
        val tempValueStr: String
        val tempValueFormatted: String

        // A 0x value is converted to decimal before formatting, so "0xde0b6b3a7640000" becomes
        // "1000000000000000000" and then "1". Only a lowercase "0x" prefix is recognized.
        if (valueJson != null && valueJson !is JsonNull) {
            val rawQsnValueStr = valueJson.asString
            val decimalValueString = if (rawQsnValueStr.startsWith("0x")) {
                BigInteger(rawQsnValueStr.removePrefix("0x"), 16).toString()
            } else {
                rawQsnValueStr
            }
            tempValueStr = decimalValueString
            // The native value is always scaled by 18 decimals.
            tempValueFormatted = formatUnits(18, tempValueStr)
        } else {
            tempValueStr = "0"
            tempValueFormatted = "0"
        }

        // These are vars because a decoded token transfer below may replace both.
        var finalValueStr = tempValueStr
        var finalValueFormatted = tempValueFormatted

        // The override applies only when "decoded" is an object whose method is "tokenTransfer"
        // with a non-empty amount. The amount then replaces the raw value and is formatted with 18
        // decimals plus the suffix " (токен)". A hex amount formats as "0 (токен)".
        txObj.get("decoded")?.takeIf { it is JsonObject }?.asJsonObject?.let { decoded ->
            if (decoded.get("method")?.asString == "tokenTransfer") {
                val amount = decoded.get("amount")?.asString
                if (!amount.isNullOrEmpty()) {
                    finalValueFormatted = "${formatUnits(18, amount)} (токен)"
                    finalValueStr = amount
                }
            }
        }

        // Takes a JSON number, a decimal string or a 0x hex string, so "0x1a" becomes 26. JSON
        // null, other shapes, unparseable text and any exception all give null.
        val blockNumber = txObj.get("blockNumber")?.let {
            try {
                when {
                    it is JsonNull -> null
                    it is com.google.gson.JsonPrimitive && it.isNumber -> it.asLong
                    it is com.google.gson.JsonPrimitive && it.isString -> {
                        val blockStr = it.asString
                        if (blockStr.startsWith("0x")) blockStr.removePrefix("0x").toLongOrNull(16) else blockStr.toLongOrNull()
                    }
                    else -> null
                }
            } catch (e: Exception) { null }
        }

        // Any from address other than currentAddress, compared without case, counts as RECEIVE,
        // and that includes an empty from.
        val type = if (from.equals(currentAddress, ignoreCase = true)) TransactionType.SEND else TransactionType.RECEIVE

        // A numeric status becomes its decimal text, so 1 becomes "1". A string is kept exactly,
        // and any other shape, such as a boolean, gives null.
        val statusValue = txObj.get("status")?.let { statusJson ->
            when {
                statusJson is com.google.gson.JsonPrimitive && statusJson.isNumber -> statusJson.asBigInteger.toString()
                statusJson is com.google.gson.JsonPrimitive && statusJson.isString -> statusJson.asString
                else -> null
            }
        }
        
        hash.take(10)
        // Matching is exact and case-sensitive. A positive block number alone is enough to
        // confirm, so a null status with block 5 counts as CONFIRMED.
        val isConfirmed = statusValue in listOf("0x1", "1", "confirmed", "success") || (blockNumber != null && blockNumber > 0L)
        val isFailed = statusValue in listOf("0x0", "0", "failed")
    
        // Failure is checked first. Status "0x0" in a mined block makes both flags true and yields
        // FAILED. No known status and no block yields PENDING.
        val txStatus = when {
            isFailed -> TransactionStatus.FAILED
            isConfirmed -> TransactionStatus.CONFIRMED
            else -> TransactionStatus.PENDING
        }
        
        // A node-supplied "valueFormatted" wins over the computed text. The fee comes from
        // "txFeeDecimal" first, then from "fee".
        return Transaction(
            hash = hash, from = from, to = to, value = finalValueStr,
            valueFormatted = txObj.get("valueFormatted")?.asString ?: finalValueFormatted,
            gasUsed = txObj.get("gasUsed")?.asString,
            fee = txObj.get("txFeeDecimal")?.asString ?: txObj.get("fee")?.asString,
            nonce = txObj.get("nonce")?.asInt ?: 0,
            timestamp = txObj.get("timestamp")?.asLong,
            blockNumber = blockNumber,
            status = txStatus, type = type
        )
    }
}

// The bodies of WalletApiClient's requests: each is one JSON-RPC call through jsonRpc.

private suspend fun getBalanceBody(chainId: String, address: String, client: WalletApiClient, vmType: VMType, networkType: NetworkType): Result<Any?> =
    client.jsonRpc(vmType, networkType, "qsn_getBalance", listOf(address))

/**
 * The transaction goes out as one JSON object, the only element of the params list.
 */
private suspend fun sendTransactionBody(
    vmType: VMType, networkType: NetworkType, client: WalletApiClient, to: String, amount: String, from: String, chainId: String,
    ed25519PrivateKey: String, dilithiumPrivateKey: String, data: String, nonce: String
): Result<Any?> = runCatching {
    // The message is built from the caller's strings exactly, while the params carry parsed
    // numbers. A nonce "07" is therefore signed as "07" but sent as 7.
    signedParams(
        client, "TRANSFER:$from:$to:$amount:$nonce:$chainId", ed25519PrivateKey, dilithiumPrivateKey,
        "from" to from, "to" to to, "value" to amount, "nonce" to nonce.toLong(), "chainId" to chainId.toInt(), "data" to data,
    )
}.fold({ client.jsonRpc(vmType, networkType, "qsn_sendTransaction", listOf(it)) }, { Result.failure(it) })

private suspend fun getTransactionHistoryBody(client: WalletApiClient, address: String, vmType: VMType, networkType: NetworkType): Result<Any?> =
    client.jsonRpc(vmType, networkType, "qsn_getAddressTransactions", listOf(address))

private suspend fun getNetworkStatusBody(client: WalletApiClient, vmType: VMType, networkType: NetworkType): Result<Any?> =
    client.jsonRpc(vmType, networkType, "qsn_chainInfo", emptyList())

private suspend fun getTransactionReceiptBody(client: WalletApiClient, txHash: String, vmType: VMType, networkType: NetworkType): Result<Any?> =
    client.jsonRpc(vmType, networkType, "qsn_getTransactionByHash", listOf(txHash))

/** The account's next nonce as a Long (TransactionCountFetcher: a number, a decimal or a 0x-hex string), or the failure. */
private suspend fun getNonceBody(client: WalletApiClient, address: String, vmType: VMType, networkType: NetworkType): Result<Any?> =
    TransactionCountFetcher(client, address, vmType, networkType).fetch()

private suspend fun estimateGasBody(client: WalletApiClient, address: String, vmType: VMType, networkType: NetworkType): Result<Any?> =
    client.jsonRpc(vmType, networkType, "qsn_estimateGas", listOf(address))

private suspend fun getTokenInfoBody(client: WalletApiClient, address: String, vmType: VMType, networkType: NetworkType): Result<Any?> =
    client.jsonRpc(vmType, networkType, "qsn_getTokenInfo", listOf(address))

private suspend fun getBlockByNumberBody(client: WalletApiClient, chainId: String, blockNumber: Int, vmType: VMType, networkType: NetworkType): Result<Any?> =
    client.jsonRpc(vmType, networkType, "qsn_getBlockByNumber", listOf(blockNumber))

/**
 * A failure from the call passes through mapCatching untouched. Only a successful reply is mapped
 * to the Int.
 */
private suspend fun getChainIdBody(client: WalletApiClient, vmType: VMType, networkType: NetworkType): Result<Any?> =
    client.jsonRpc(vmType, networkType, "qsn_chainInfo", emptyList()).mapCatching { it.asJsonObject.get("chainId").asInt }

private suspend fun fetchTransactionsPageBody(
    vmType: VMType, networkType: NetworkType, client: WalletApiClient, tokenAddress: String, address: String, page: String,
    sortBy: String, pageSize: String, sortOrder: String, dateOrder: String
): Result<Any?> =
    client.jsonRpc(vmType, networkType, "qsn_fetchTransactionsPage", listOf(address, tokenAddress, page, sortBy, pageSize, sortOrder, dateOrder))

private suspend fun searchTransactionsBody(
    vmType: VMType, networkType: NetworkType, client: WalletApiClient, address: String, txHash: String, page: String,
    pageSize: String, sortOrder: String, dateOrder: String
): Result<Any?> =
    client.jsonRpc(vmType, networkType, "qsn_searchTransactions", listOf(address, txHash, page, pageSize, sortOrder, dateOrder))

/** A token deploy, signed like every deploy; the node builds the standard contract for an empty bytecode. */
private suspend fun uploadTokenBody(
    vmType: VMType, networkType: NetworkType, client: WalletApiClient, name: String, symbol: String, tokenType: String,
    chainId: String, decimals: Int, totalSupply: String, iconUri: String, description: String, dilithiumPrivateKey: String,
    ed25519PrivateKey: String, metadata: String, address: String
): Result<Any?> {
    // The return inside getOrElse leaves uploadTokenBody with the nonce failure.
    val nonce = getNonceBody(client, address, vmType, networkType).getOrElse { return Result.failure(it) }
    return runCatching {
        // The nonce enters the message through its toString, so 5 with chainId "1" gives
        // "DEPLOY_CONTRACT:addr:Name:SYM:0:5:1". If the nonce is not a Number, the cast throws and
        // runCatching turns that into a failure before any send.
        signedParams(
            client, "DEPLOY_CONTRACT:$address:$name:$symbol:0:$nonce:$chainId", ed25519PrivateKey, dilithiumPrivateKey,
            "from" to address, "bytecode" to "", "name" to name, "symbol" to symbol, "decimals" to decimals,
            "initialSupply" to totalSupply, "description" to description, "iconUri" to iconUri,
            "contractType" to tokenType, "metadata" to metadata, "nonce" to (nonce as Number), "chainId" to chainId,
        )
    }.fold({ client.jsonRpc(vmType, networkType, "qsn_deployContract", listOf(it)) }, { Result.failure(it) })
}

/** The fields plus the Ed25519 signature and public key of message, and its Dilithium signature when that key signs. */
private fun signedParams(
    client: WalletApiClient, message: String, ed25519PrivateKey: String, dilithiumPrivateKey: String, vararg fields: Pair<String, Any>
): Map<String, Any> {
    // Ed25519 exceptions propagate to the callers' runCatching, so a bad Ed25519 key stops the
    // whole request.
    val (signature, publicKey) = client.signEd25519Message(message, ed25519PrivateKey)
    // The map keeps insertion order. Because signature and publicKey are added after the fields,
    // they would overwrite a field with the same name.
    val params = mutableMapOf(*fields, "signature" to signature, "publicKey" to publicKey)
    // A Dilithium failure is dropped silently. The request is still sent, just without
    // quantumSignature.
    client.signDilithiumMessage(message, dilithiumPrivateKey).onSuccess { params["quantumSignature"] = it }
    return params
}
