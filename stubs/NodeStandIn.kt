// Stand-in for the blockchain node the app talks to: a JSON-RPC 2.0 server over HTTP POST on the
// loopback address (free port) answering the app's qsn_* methods from in-memory state (accounts,
// balances, nonces, tokens, NFT collections, validators, stakes/rewards, transactions, contracts)
// seeded from a JSON file (default stubs/node-seed.json). Write calls are checked for real: the
// signed text is rebuilt as the app builds it, Keccak-256 hashed, the Ed25519 (and, with a quantum
// public key, the ML-DSA) signature verified over that hex, the sender matched to
// QsnCore.legacyAddress(publicKey, quantumPublicKey), the nonce and the balance checked. Every write
// mines one block (rewards accrue per block) and records a transaction with status "success".
//
// Use: val node = NodeStandIn.start(); ...; node.stop(). start() sets the system property
// qsn.rpc.url (read by the app's Networks) to node.url; stop() clears it.
//
// Write params (one object in the params array; numbers are JSON numbers, amounts are decimal
// strings in smallest units; every write also carries "signature" ("0x"+Ed25519 hex),
// "publicKey" ("0x"+Ed25519 public hex) and "quantumSignature" ("0x"+ML-DSA hex) +
// "quantumPublicKey" (hex) whenever the address was made with a quantum key; both keys sign the
// lowercase Keccak-256 hex of the text below, exactly as the app signs):
//   qsn_sendTransaction      {from,to,value,nonce,chainId}        TRANSFER:from:to:value:nonce:chainId
//   qsn_sendTokenTransaction {tokenAddress,from,to,value,nonce,chainId}
//                                          TOKEN_TRANSFER:tokenAddress:from:to:value:nonce:chainId
//   qsn_mintNFT     {collection,to,tokenId,nonce,chainId,metadata{name,description,image}}
//                                          MINT_NFT:collection:to:tokenId:nonce:chainId
//                   (no "from": the signer is derived from the keys and must be the creator)
//   qsn_deployContract {from,bytecode,name,symbol,decimals,initialSupply,description,iconUri,
//                   contractType?("nft"),nonce,chainId}  DEPLOY_CONTRACT:from:name:symbol:bytecodeLength:nonce:chainId
//                   (initialSupply is in whole tokens, for "nft" the max supply)
//   qsn_compileContract {sourceCode,language("q"|"solidity")} -> {bytecode}: no compiler runs here; the
//                   "bytecode" is "0x" + the hex of language + ":" + the source (unsigned, read-only)
//   qsn_stake       {from,validator?,amount,nonce,chainId}  STAKE:from:validator:amount:nonce:chainId
//   qsn_unstake     {from,validator?,amount,nonce,chainId}  UNSTAKE:from:validator:amount:nonce:chainId
//   qsn_restake     {from,validator?,amount,nonce,chainId}  RESTAKE:from:validator:amount:nonce:chainId
//   qsn_claimRewards {from,amount,nonce,chainId}            CLAIM_REWARDS:from:amount:nonce:chainId
//   (validator omitted = "" in the text; stake/restake then go to the first active validator the
//   account already stakes with, else the first active one; unstake takes from its stakes in order.
//   Rewards are per account: apr% of the stake per blocksPerYear blocks; claim moves them to the
//   balance, restake to the stake.)
package stubs

import com.dalralia.wallet.crypto.QsnCore
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpServer
import org.bouncycastle.crypto.digests.KeccakDigest
import org.bouncycastle.util.encoders.Hex
import java.io.File
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.net.InetAddress
import java.net.InetSocketAddress

class NodeStandIn private constructor(seed: JsonObject) {

    private class RpcError(message: String, val code: Int = -32000) : Exception(message)

    private class Account {
        var balance: BigInteger = BigInteger.ZERO
        var nonce = 0L
        var rewards: BigInteger = BigInteger.ZERO
        val stakes = LinkedHashMap<String, BigInteger>() // validator key -> amount
    }

    private class Validator(val v: JsonObject) {
        val address: String = v.get("address").asString
        val selfStake = BigInteger(v.get("selfStake")?.asString ?: "0")
        val active = v.get("active")?.asBoolean ?: true
    }

    private class Token(
        val address: String, val owner: String, val name: String, val symbol: String,
        val decimals: Int, val iconUri: String,
    ) { val balances = HashMap<String, BigInteger>() }

    private class Item(val tokenId: Long, val owner: String, val metadata: JsonObject)

    private class Collection(
        val address: String, val creator: String, val name: String, val symbol: String,
        val iconUri: String, val maxSupply: Long,
    ) { val items = LinkedHashMap<Long, Item>() }

    private val chain: JsonObject = seed.getAsJsonObject("chain")
    private val chainId = chain.get("chainId").asInt
    private val acceptedChainIds = chain.getAsJsonArray("acceptedChainIds")?.map { it.asInt } ?: listOf(chainId)
    private val decimals = chain.get("decimals")?.asInt ?: 18
    private val apr = chain.get("apr")?.asDouble ?: 0.0
    private val blocksPerYear = chain.get("blocksPerYear")?.asLong ?: 1L
    private var blockHeight = chain.get("blockHeight")?.asLong ?: 0L
    private val faucet: String = seed.get("faucet").asString

    private val accounts = HashMap<String, Account>()
    private val validators = LinkedHashMap<String, Validator>()
    private val tokens = LinkedHashMap<String, Token>()
    private val collections = LinkedHashMap<String, Collection>()
    private val txs = ArrayList<JsonObject>()
    private val lock = Any()
    private val gson = GsonBuilder().disableHtmlEscaping().serializeNulls().create()
    private lateinit var server: HttpServer

    /** Methods answered with the error "<method> is unavailable", as a node that fails them. */
    val failing: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    /** The URL the app posts to, e.g. http://127.0.0.1:port/ (also set as qsn.rpc.url). */
    lateinit var url: String
        private set

    init {
        seed.getAsJsonObject("accounts")?.entrySet()?.forEach { (a, v) -> acct(a).balance = BigInteger(v.asString) }
        seed.getAsJsonArray("validators")?.forEach { validators[key(it.asJsonObject.get("address").asString)] = Validator(it.asJsonObject) }
        seed.getAsJsonArray("tokens")?.forEach { e ->
            val t = e.asJsonObject
            val token = Token(t.str("address")!!, t.str("owner")!!, t.str("name") ?: "", t.str("symbol") ?: "",
                t.get("decimals")?.asInt ?: 18, t.str("iconUri") ?: "")
            t.getAsJsonObject("balances")?.entrySet()?.forEach { (a, v) -> token.balances[key(a)] = BigInteger(v.asString) }
            tokens[key(token.address)] = token
        }
        seed.getAsJsonArray("collections")?.forEach { e ->
            val c = e.asJsonObject
            val col = Collection(c.str("address")!!, c.str("creator")!!, c.str("name") ?: "", c.str("symbol") ?: "",
                c.str("iconUri") ?: "", c.get("maxSupply")?.asLong ?: 0L)
            c.getAsJsonArray("items")?.forEach { i ->
                val o = i.asJsonObject
                col.items[o.get("tokenId").asLong] = Item(o.get("tokenId").asLong, o.str("owner")!!, metadata(o))
            }
            collections[key(col.address)] = col
        }
    }

    // ---- API for tests ----

    fun stop() {
        server.stop(0)
        if (System.getProperty(RPC_URL_PROPERTY) == url) System.clearProperty(RPC_URL_PROPERTY)
    }

    /** Sends [amount] (smallest units) from the seed's faucet to [address], recorded as a transfer. */
    fun fund(address: String, amount: String): Unit = synchronized(lock) {
        val from = acct(faucet)
        transfer(faucet, address, amount(amount), from.nonce, "0x" + keccakHex("FUND:$address:$amount:${from.nonce}"))
    }

    /** Sends [amount] (smallest units) of [token] (default: the first seeded one) from its owner to [address]. */
    fun addToken(address: String, amount: String, token: String = tokens.values.first().address): String = synchronized(lock) {
        val t = token(token)
        val nonce = acct(t.owner).nonce
        tokenTransfer(t, t.owner, address, amount(amount), nonce, "0x" + keccakHex("ADD_TOKEN:$token:$address:$amount:$nonce"))
        t.address
    }

    /** Mints an item of [collection] (default: the first seeded one) to [owner] by its creator; returns the token id. */
    fun addNft(
        owner: String, name: String, description: String = "", image: String = "",
        collection: String = collections.values.first().address,
    ): Long = synchronized(lock) {
        val c = collection(collection)
        val tokenId = (c.items.keys.maxOrNull() ?: 0L) + 1
        val nonce = acct(c.creator).nonce
        val meta = JsonObject().apply { addProperty("name", name); addProperty("description", description); addProperty("image", image) }
        mint(c, c.creator, owner, tokenId, meta, nonce, "0x" + keccakHex("ADD_NFT:$collection:$owner:$tokenId:$nonce"))
        tokenId
    }

    /**
     * Records a transfer [from] -> [to] (null: a contract creation) of [value] (smallest units) with
     * [status] ("success", "failed", or "pending": in no block yet) without moving funds; returns its hash.
     */
    fun addTransaction(from: String, to: String?, value: String, status: String): String = synchronized(lock) {
        val hash = "0x" + keccakHex("ADD_TX:$from:$to:$value:$status:${txs.size}")
        record(from, to, amount(value), acct(from).nonce, hash, null).apply {
            addProperty("status", status)
            if (status == "pending") add("blockNumber", JsonNull.INSTANCE)
        }
        hash
    }

    /** Creates an empty NFT collection owned by [creator] (maxSupply 0 = unlimited); returns its address. */
    fun addCollection(creator: String, name: String, maxSupply: Long = 0): String = synchronized(lock) {
        val address = "quant" + keccakHex("COLLECTION:$creator:$name:${collections.size}").take(40)
        collections[key(address)] = Collection(address, creator, name, "", "", maxSupply)
        address
    }

    /** Mines [n] empty blocks, so stakers earn rewards. */
    fun advanceBlocks(n: Int): Unit = synchronized(lock) { repeat(n) { newBlock() } }

    fun balanceOf(address: String): BigInteger = synchronized(lock) { acct(address).balance }

    fun stakeOf(address: String): BigInteger = synchronized(lock) { acct(address).stakes.values.fold(BigInteger.ZERO, BigInteger::add) }

    fun tokenBalanceOf(address: String, token: String): BigInteger =
        synchronized(lock) { token(token).balances[key(address)] ?: BigInteger.ZERO }

    // ---- JSON-RPC ----

    private fun serve(): NodeStandIn {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { ex ->
            val (status, body) = if (ex.requestMethod == "POST") 200 to handle(ex.requestBody.readBytes().toString(Charsets.UTF_8))
            else 405 to ""
            val bytes = body.toByteArray(Charsets.UTF_8)
            ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        url = "http://${InetAddress.getLoopbackAddress().hostAddress}:${server.address.port}/"
        System.setProperty(RPC_URL_PROPERTY, url)
        return this
    }

    private fun handle(text: String): String {
        val reply = JsonObject().apply { addProperty("jsonrpc", "2.0") }
        try {
            val req = runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull()
                ?: throw RpcError("Parse error: the body is not a JSON object", -32700)
            // The app's degenerate envelope puts the id under "" (no jsonrpc/id keys); both accepted.
            (req.get("id") ?: req.get(""))?.takeUnless { it.isJsonNull }?.let { reply.add("id", it) }
            val method = req.str("method") ?: throw RpcError("Invalid request: no method", -32600)
            val params = req.get("params") as? JsonArray ?: JsonArray()
            reply.add("result", synchronized(lock) { call(method, params) })
        } catch (e: RpcError) {
            reply.add("error", JsonObject().apply { addProperty("code", e.code); addProperty("message", e.message) })
        } catch (e: Exception) {
            reply.add("error", JsonObject().apply { addProperty("code", -32603); addProperty("message", "Internal error: $e") })
        }
        return gson.toJson(reply)
    }

    private fun call(method: String, params: JsonArray): JsonElement = if (method in failing) throw RpcError("$method is unavailable") else when (method) {
        "qsn_getBalance" -> balance(arg(params, 0))
        "qsn_getAddressTokens" -> addressTokens(arg(params, 0))
        "qsn_getNFTsByOwner" -> nftsByOwner(arg(params, 0), params.opt(1)?.asInt ?: 100)
        "qsn_getAddressTransactions" -> addressTransactions(arg(params, 0), params.opt(1)?.asInt ?: 1)
        "qsn_getTransactionByHash" -> arg(params, 0).let { h -> txs.firstOrNull { it.str("hash").equals(h, true) } ?: throw RpcError("Transaction $h not found") }
        "qsn_getTransactionCount" -> JsonPrimitive(acct(arg(params, 0)).nonce)
        "qsn_getMyStake", "qsn_getStakingInfo" -> stakeInfo(arg(params, 0))
        "qsn_getActiveValidators" -> JsonObject().apply { add("activeValidators", validatorList()) }
        "qsn_chainInfo" -> JsonObject().apply {
            addProperty("chainId", chainId); addProperty("networkName", chain.str("networkName"))
            addProperty("symbol", chain.str("symbol")); addProperty("decimals", decimals)
            addProperty("blockHeight", blockHeight); addProperty("gasPrice", chain.str("gasPrice") ?: "0")
        }
        "qsn_getNFTInfo" -> collection(arg(params, 0)).let { c ->
            JsonObject().apply {
                addProperty("address", c.address); addProperty("name", c.name); addProperty("symbol", c.symbol)
                addProperty("creator", c.creator); addProperty("totalMinted", c.items.size); addProperty("maxSupply", c.maxSupply)
            }
        }
        "qsn_sendTransaction" -> sendTransaction(write(params))
        "qsn_sendTokenTransaction" -> sendTokenTransaction(write(params))
        "qsn_mintNFT" -> mintNft(write(params))
        "qsn_deployContract" -> deployContract(write(params))
        "qsn_compileContract" -> write(params).let { p ->
            val source = p.str("sourceCode")?.takeIf { it.isNotBlank() } ?: throw RpcError("Missing sourceCode")
            val language = p.str("language") ?: "q"
            if (language !in setOf("q", "solidity")) throw RpcError("Unknown language $language")
            JsonObject().apply { addProperty("bytecode", "0x" + Hex.toHexString("$language:$source".toByteArray())) }
        }
        "qsn_stake", "qsn_unstake", "qsn_restake", "qsn_claimRewards" -> staking(method, write(params))
        else -> throw RpcError("Method $method not found", -32601)
    }

    // ---- reads ----

    private fun balance(address: String): JsonObject = JsonObject().apply {
        val b = acct(address).balance.toString()
        addProperty("address", address); addProperty("balance", b); addProperty("balanceDecimal", b)
        addProperty("symbol", chain.str("symbol")); addProperty("decimals", decimals); addProperty("formatted", format(b, decimals))
    }

    private fun addressTokens(address: String) = JsonArray().apply {
        tokens.values.filter { (it.balances[key(address)] ?: BigInteger.ZERO).signum() > 0 || it.owner.equals(address, true) }.forEach { t ->
            add(JsonObject().apply {
                addProperty("tokenAddress", t.address); addProperty("symbol", t.symbol); addProperty("name", t.name)
                addProperty("decimals", t.decimals); addProperty("balance", (t.balances[key(address)] ?: BigInteger.ZERO).toString())
                if (t.iconUri.isNotEmpty()) addProperty("iconUri", t.iconUri)
            })
        }
    }

    private fun nftsByOwner(owner: String, limit: Int): JsonArray {
        val out = JsonArray()
        for (c in collections.values) {
            val owned = c.items.values.filter { it.owner.equals(owner, true) }
            val isCreator = c.creator.equals(owner, true)
            fun entry(item: Item?) = JsonObject().apply {
                // A creator's collection with none of its items shows as an empty collection (tokenId "").
                addProperty("tokenId", item?.tokenId?.toString() ?: "")
                item?.let { add("metadata", it.metadata) }
                addProperty("collection", c.address); addProperty("collectionName", c.name); addProperty("collectionSymbol", c.symbol)
                if (c.iconUri.isNotEmpty()) addProperty("collectionIconUri", c.iconUri)
                addProperty("isCreator", isCreator); addProperty("totalMinted", c.items.size)
            }
            owned.forEach { out.add(entry(it)) }
            if (owned.isEmpty() && isCreator) out.add(entry(null))
        }
        return JsonArray().apply { out.take(limit).forEach(::add) }
    }

    /** Newest first, [PAGE_SIZE] a page; pages count from 1 (0 is taken as 1). */
    private fun addressTransactions(address: String, page: Int) = JsonArray().apply {
        txs.asReversed().filter { it.str("from").equals(address, true) || it.str("to").equals(address, true) }
            .drop((maxOf(page, 1) - 1) * PAGE_SIZE).take(PAGE_SIZE).forEach(::add)
    }

    private fun stakeInfo(address: String) = JsonObject().apply {
        val a = acct(address)
        val total = a.stakes.values.fold(BigInteger.ZERO, BigInteger::add).toString()
        addProperty("totalStaked", total); addProperty("stakedAmount", total)
        addProperty("pendingRewards", a.rewards.toString())
        addProperty("apr", "$apr%"); addProperty("apy", apr)
        add("stakes", JsonArray().apply {
            a.stakes.forEach { (v, amt) -> add(JsonObject().apply { addProperty("validator", validators[v]!!.address); addProperty("amount", amt.toString()) }) }
        })
    }

    private fun validatorList(): JsonArray {
        val delegated = HashMap<String, BigInteger>()
        val delegators = HashMap<String, Int>()
        accounts.values.forEach { a ->
            a.stakes.forEach { (v, amt) -> delegated.merge(v, amt, BigInteger::add); delegators.merge(v, 1, Int::plus) }
        }
        fun stake(v: Validator) = v.selfStake + (delegated[key(v.address)] ?: BigInteger.ZERO)
        val total = validators.values.fold(BigInteger.ZERO) { s, v -> s + stake(v) }.toBigDecimal()
        return JsonArray().apply {
            validators.values.forEach { v ->
                add(v.v.deepCopy().apply {
                    remove("selfStake")
                    addProperty("stake", stake(v).toString())
                    addProperty("delegators", delegators[key(v.address)] ?: 0)
                    addProperty("votingPower", if (total.signum() == 0) 0.0 else stake(v).toBigDecimal().multiply(BigDecimal(100)).divide(total, 2, RoundingMode.HALF_UP).toDouble())
                    addProperty("active", v.active); addProperty("status", if (v.active) "Active" else "Jailed")
                })
            }
        }
    }

    // ---- writes ----

    private fun write(params: JsonArray): JsonObject =
        params.opt(0) as? JsonObject ?: throw RpcError("Invalid params: expected one object", -32602)

    /**
     * Checks the Ed25519 signature over Keccak-256 hex of one of [texts] (the first that verifies),
     * the ML-DSA one when a quantum public key is sent, and that [from] (when given) is the address
     * of the keys; returns the signer's address and the text that was signed.
     */
    private fun verify(
        p: JsonObject, texts: List<String>, from: String?,
        badSignature: String = "Bad signature: the Ed25519 signature does not match the signed data",
    ): Pair<String, String> {
        val publicKey = p.str("publicKey") ?: throw RpcError("Missing publicKey")
        val signature = p.str("signature") ?: throw RpcError("Missing signature")
        val text = texts.firstOrNull { QsnCore.verifyEd25519(publicKey, keccakHex(it), signature) }
            ?: throw RpcError(badSignature)
        val quantumKey = p.str("quantumPublicKey").orEmpty()
        if (quantumKey.isNotEmpty()) {
            val qSig = p.str("quantumSignature") ?: throw RpcError("Missing quantumSignature for the quantumPublicKey")
            if (!QsnCore.verifyDilithium(quantumKey, keccakHex(text), qSig))
                throw RpcError("Bad quantum signature: the Dilithium signature does not match the signed data")
        }
        val signer = runCatching { QsnCore.legacyAddress(publicKey, quantumKey) }.getOrElse { throw RpcError("Malformed public key") }
        if (from != null && !from.equals(signer, true))
            throw RpcError("Sender $from does not match the signing keys (their address is $signer)")
        return signer to text
    }

    private fun checkChainAndNonce(p: JsonObject, signer: String): Long {
        val cid = p.num("chainId").toIntOrNull()
        if (cid !in acceptedChainIds) throw RpcError("Wrong chainId ${p.num("chainId")}: this node serves $acceptedChainIds")
        val nonce = p.num("nonce").toBigDecimalOrNull()?.toLong()
        val expected = acct(signer).nonce
        if (nonce != expected) throw RpcError("Wrong nonce ${p.num("nonce")}: the next nonce of $signer is $expected")
        return expected
    }

    private fun sendTransaction(p: JsonObject): JsonObject {
        val from = p.req("from"); val to = p.req("to"); val value = p.req("value")
        val (signer, text) = verify(p, listOf("TRANSFER:$from:$to:$value:${p.num("nonce")}:${p.num("chainId")}"), from)
        val nonce = checkChainAndNonce(p, signer)
        return sent(transfer(from, to, amount(value), nonce, txHash(text, p)))
    }

    private fun sendTokenTransaction(p: JsonObject): JsonObject {
        val token = p.req("tokenAddress"); val from = p.req("from"); val to = p.req("to"); val value = p.req("value")
        val (signer, text) = verify(p, listOf("TOKEN_TRANSFER:$token:$from:$to:$value:${p.num("nonce")}:${p.num("chainId")}"), from)
        val nonce = checkChainAndNonce(p, signer)
        return sent(tokenTransfer(token(token), from, to, amount(value), nonce, txHash(text, p)))
    }

    private fun mintNft(p: JsonObject): JsonObject {
        val col = p.req("collection"); val to = p.req("to")
        val (signer, text) = verify(p, listOf("MINT_NFT:$col:$to:${p.num("tokenId")}:${p.num("nonce")}:${p.num("chainId")}"), null)
        val c = collection(col)
        if (!c.creator.equals(signer, true)) throw RpcError("Only the collection's creator ${c.creator} can mint; the signer is $signer")
        val nonce = checkChainAndNonce(p, signer)
        val tokenId = p.num("tokenId").toLongOrNull()?.takeIf { it > 0 } ?: throw RpcError("Invalid tokenId ${p.num("tokenId")}")
        val meta = metadata(p.get("metadata") as? JsonObject ?: JsonObject())
        return sent(mint(c, signer, to, tokenId, meta, nonce, txHash(text, p))).apply { addProperty("tokenId", tokenId) }
    }

    private fun deployContract(p: JsonObject): JsonObject {
        val from = p.req("from"); val name = p.str("name").orEmpty(); val symbol = p.str("symbol").orEmpty()
        val bytecode = p.str("bytecode").orEmpty()
        val (signer, text) = verify(p, listOf("DEPLOY_CONTRACT:$from:$name:$symbol:${bytecode.length}:${p.num("nonce")}:${p.num("chainId")}"), from)
        val nonce = checkChainAndNonce(p, signer)
        val supply = p.str("initialSupply")?.takeIf { it.isNotEmpty() } ?: "0"
        val address = "quant" + keccakHex("CONTRACT:$from:$nonce").take(40)
        val nft = p.str("contractType") == "nft"
        if (nft) {
            collections[key(address)] = Collection(address, from, name, symbol, p.str("iconUri").orEmpty(),
                supply.toLongOrNull() ?: throw RpcError("Invalid max supply $supply"))
        } else {
            val dec = p.str("decimals")?.toIntOrNull() ?: 18
            val minted = runCatching { BigDecimal(supply).movePointRight(dec).toBigIntegerExact() }.getOrNull()?.takeIf { it.signum() >= 0 }
                ?: throw RpcError("Invalid initialSupply $supply")
            tokens[key(address)] = Token(address, from, name, symbol, dec, p.str("iconUri").orEmpty()).apply { balances[key(from)] = minted }
        }
        val tx = record(from, address, BigInteger.ZERO, nonce, txHash(text, p), decoded("deployContract") {
            addProperty("contractAddress", address); addProperty("contractType", if (nft) "nft" else "token")
            addProperty("name", name); addProperty("symbol", symbol)
        })
        acct(from).nonce++
        return sent(tx).apply { addProperty("contractAddress", address); addProperty("transactionHash", tx.str("hash")) }
    }

    private fun staking(method: String, p: JsonObject): JsonObject {
        val from = p.req("from"); val amountText = p.req("amount")
        val validatorArg = p.str("validator").orEmpty()
        val text = when (method) {
            "qsn_claimRewards" -> "CLAIM_REWARDS:$from:$amountText:${p.num("nonce")}:${p.num("chainId")}"
            else -> "${method.removePrefix("qsn_").uppercase()}:$from:$validatorArg:$amountText:${p.num("nonce")}:${p.num("chainId")}"
        }
        val (signer, _) = verify(p, listOf(text), from)
        val nonce = checkChainAndNonce(p, signer)
        val amount = amount(amountText).takeIf { it.signum() > 0 } ?: throw RpcError("Amount must be positive")
        val a = acct(from)
        fun target(): String {
            if (validatorArg.isNotEmpty()) {
                val v = validators[key(validatorArg)] ?: throw RpcError("Unknown validator $validatorArg")
                if (!v.active) throw RpcError("Validator $validatorArg is not active")
                return key(validatorArg)
            }
            return a.stakes.keys.firstOrNull { validators[it]!!.active } ?: validators.entries.firstOrNull { it.value.active }?.key
                ?: throw RpcError("No active validator")
        }
        val hash = txHash(text, p)
        val tx = when (method) {
            "qsn_stake" -> {
                if (a.balance < amount) throw RpcError("Insufficient balance: $from has ${a.balance}, needs $amount")
                val v = target()
                record(from, validators[v]!!.address, amount, nonce, hash, decoded("stake") { addProperty("amount", amount.toString()) })
                    .also { a.balance -= amount; a.stakes.merge(v, amount, BigInteger::add) }
            }
            "qsn_unstake" -> {
                val sources = if (validatorArg.isEmpty()) a.stakes.keys.toList() else listOf(key(validatorArg))
                val available = sources.fold(BigInteger.ZERO) { s, v -> s + (a.stakes[v] ?: BigInteger.ZERO) }
                if (available < amount) throw RpcError("Insufficient stake: $from has $available staked, asks $amount")
                record(from, validators[sources.first()]!!.address, amount, nonce, hash, decoded("unstake") { addProperty("amount", amount.toString()) })
                    .also {
                        var left = amount
                        for (v in sources) {
                            val take = left.min(a.stakes[v] ?: BigInteger.ZERO)
                            left -= take
                            val rest = a.stakes[v]!! - take
                            if (rest.signum() == 0) a.stakes.remove(v) else a.stakes[v] = rest
                            if (left.signum() == 0) break
                        }
                        a.balance += amount
                    }
            }
            else -> {
                if (a.rewards < amount) throw RpcError("Insufficient rewards: $from has ${a.rewards} pending, asks $amount")
                val restake = method == "qsn_restake"
                val v = if (restake) target() else null
                record(from, v?.let { validators[it]!!.address } ?: from, amount, nonce, hash,
                    decoded(if (restake) "restake" else "claimRewards") { addProperty("amount", amount.toString()) })
                    .also {
                        a.rewards -= amount
                        if (v != null) a.stakes.merge(v, amount, BigInteger::add) else a.balance += amount
                    }
            }
        }
        a.nonce++
        return sent(tx)
    }

    // ---- state changes (after every check has passed) ----

    private fun transfer(from: String, to: String, value: BigInteger, nonce: Long, hash: String): JsonObject {
        val a = acct(from)
        if (a.balance < value) throw RpcError("Insufficient balance: $from has ${a.balance}, needs $value")
        val tx = record(from, to, value, nonce, hash, null)
        a.balance -= value; acct(to).balance += value; a.nonce++
        return tx
    }

    private fun tokenTransfer(t: Token, from: String, to: String, value: BigInteger, nonce: Long, hash: String): JsonObject {
        val have = t.balances[key(from)] ?: BigInteger.ZERO
        if (have < value) throw RpcError("Insufficient token balance: $from has $have ${t.symbol}, needs $value")
        val tx = record(from, to, BigInteger.ZERO, nonce, hash, decoded("tokenTransfer") {
            addProperty("tokenAddress", t.address); addProperty("amount", value.toString()); addProperty("symbol", t.symbol)
        })
        t.balances[key(from)] = have - value
        t.balances.merge(key(to), value, BigInteger::add)
        acct(from).nonce++
        return tx
    }

    private fun mint(c: Collection, signer: String, to: String, tokenId: Long, meta: JsonObject, nonce: Long, hash: String): JsonObject {
        if (c.items.containsKey(tokenId)) throw RpcError("Token id $tokenId of ${c.address} is already minted")
        if (c.maxSupply > 0 && c.items.size >= c.maxSupply) throw RpcError("Collection ${c.address} is full (max supply ${c.maxSupply})")
        val tx = record(signer, to, BigInteger.ZERO, nonce, hash, decoded("mintNFT") {
            addProperty("collection", c.address); addProperty("tokenId", tokenId.toString())
        })
        c.items[tokenId] = Item(tokenId, to, meta)
        acct(signer).nonce++
        return tx
    }

    /** Mines a block holding one transaction and records it in the history. */
    private fun record(from: String, to: String?, value: BigInteger, nonce: Long, hash: String, decoded: JsonObject?): JsonObject {
        val tx = JsonObject().apply {
            addProperty("hash", hash); addProperty("from", from); addProperty("to", to)
            addProperty("value", value.toString()); addProperty("nonce", nonce)
            addProperty("blockNumber", newBlock()); addProperty("timestamp", System.currentTimeMillis())
            addProperty("status", "success"); addProperty("gasUsed", "0"); addProperty("txFeeDecimal", "0")
            decoded?.let { add("decoded", it) }
        }
        txs += tx
        return tx
    }

    /** Each block pays every staker apr% of the stake divided by blocksPerYear. */
    private fun newBlock(): Long {
        val perBlock = BigDecimal(apr).divide(BigDecimal(100)).divide(BigDecimal(blocksPerYear), 30, RoundingMode.DOWN)
        accounts.values.forEach { a ->
            val staked = a.stakes.values.fold(BigInteger.ZERO, BigInteger::add)
            a.rewards += staked.toBigDecimal().multiply(perBlock).toBigInteger()
        }
        return ++blockHeight
    }

    // ---- helpers ----

    private fun sent(tx: JsonObject) = JsonObject().apply {
        addProperty("success", true); addProperty("status", "confirmed")
        addProperty("txHash", tx.str("hash")); addProperty("hash", tx.str("hash")); addProperty("blockNumber", tx.get("blockNumber").asLong)
    }

    private fun decoded(method: String, fill: JsonObject.() -> Unit) = JsonObject().apply { addProperty("method", method); fill() }

    private fun txHash(text: String, p: JsonObject) = "0x" + keccakHex("$text:${p.str("signature")}")

    private fun acct(address: String) = accounts.getOrPut(key(address)) { Account() }

    private fun token(address: String) = tokens[key(address)] ?: throw RpcError("Unknown token $address")

    private fun collection(address: String) = collections[key(address)] ?: throw RpcError("Unknown NFT collection $address")

    private fun metadata(o: JsonObject) = JsonObject().apply {
        listOf("name", "description", "image").forEach { k -> addProperty(k, o.str(k).orEmpty()) }
    }

    private fun amount(s: String): BigInteger =
        s.toBigIntegerOrNull()?.takeIf { it.signum() >= 0 } ?: throw RpcError("Invalid amount '$s': expected a whole number of smallest units")

    private fun arg(params: JsonArray, i: Int): String =
        params.opt(i)?.takeIf { it.isJsonPrimitive }?.asString ?: throw RpcError("Invalid params: argument ${i + 1} missing", -32602)

    private fun JsonArray.opt(i: Int): JsonElement? = if (i < size()) get(i).takeUnless { it.isJsonNull } else null

    private fun JsonObject.str(k: String): String? = get(k)?.takeIf { it.isJsonPrimitive }?.asString

    private fun JsonObject.req(k: String): String = str(k) ?: throw RpcError("Invalid params: missing $k", -32602)

    /** A number as its JSON literal, the text the app signed (a missing one is ""). */
    private fun JsonObject.num(k: String): String = str(k).orEmpty()

    companion object {
        const val RPC_URL_PROPERTY = "qsn.rpc.url"
        const val DEFAULT_SEED = "stubs/node-seed.json"
        private const val PAGE_SIZE = 50

        /** Starts a node seeded from the JSON file [seed] and points qsn.rpc.url at it. */
        fun start(seed: String = DEFAULT_SEED): NodeStandIn =
            NodeStandIn(JsonParser.parseString(File(seed).readText()).asJsonObject).serve()

        private fun key(address: String) = address.lowercase()

        private fun keccakHex(text: String): String {
            val data = text.toByteArray(Charsets.UTF_8)
            val out = ByteArray(32)
            KeccakDigest(256).apply { update(data, 0, data.size); doFinal(out, 0) }
            return Hex.toHexString(out)
        }

        private fun format(value: String, decimals: Int): String =
            BigDecimal(value).movePointLeft(decimals).setScale(4, RoundingMode.DOWN).stripTrailingZeros().toPlainString()
    }
}
