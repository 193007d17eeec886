/*
 * Tests WalletApiClient's JSON-RPC path against a local HttpServer. Setting the RPC URL property
 * makes the client post to that server. The handler records each request body and answers with the
 * status and body set just before the call, so one test can run several exchanges in turn.
 * Failures are read from the Result with exceptionOrNull and successes with getOrNull.
 */
package unnamed

import com.dalralia.wallet.data.models.NetworkType
import com.dalralia.wallet.data.models.Networks
import com.dalralia.wallet.data.models.VMType
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import java.net.InetSocketAddress
import kotlin.Result

class JsonRpcTransportTest {
    /**
     * Port 0 picks a free port; the real one is read back from server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val client = WalletApiClient()
    private val requests = mutableListOf<String>()
    private var status = 200
    private var reply = ""

    @Before
    fun start() {
        server.createContext("/") { exchange ->
            requests += exchange.requestBody.readBytes().decodeToString()
            val body = reply.toByteArray()
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty(Networks.RPC_URL_PROPERTY, "http://127.0.0.1:${server.address.port}/")
    }

    @After
    fun stop() {
        server.stop(0)
        System.clearProperty(Networks.RPC_URL_PROPERTY)
    }

    private fun call(code: Int, body: String): Result<Any?> {
        status = code
        reply = body
        return runBlocking { client.jsonRpc(VMType.QVM, NetworkType.TESTNET, "qsn_getAddressTransactions", listOf("quantme", 1, 0)) }
    }

    @Test
    fun httpErrorRpcErrorAndMissingResultFail() {
        // In order: a non-200 status fails with the HTTP status line, a JSON-RPC error passes on
        // its message, a null result fails, and an empty array succeeds.
        assertEquals("HTTP 500: Internal Server Error", call(500, "oops").exceptionOrNull()?.message)
        assertEquals("Method not found", call(200, """{"jsonrpc":"2.0","id":2,"error":{"code":-32601,"message":"Method not found"}}""").exceptionOrNull()?.message)
        assertEquals("No result in response", call(200, """{"jsonrpc":"2.0","id":3,"result":null}""").exceptionOrNull()?.message)
        assertEquals(JsonArray(), call(200, """{"jsonrpc":"2.0","id":4,"result":[]}""").getOrNull())
        val sent = JsonParser.parseString(requests.last()).asJsonObject
        assertEquals("qsn_getAddressTransactions", sent.get("method").asString)
        // The fourth request from this test's new client carries id 4.
        assertEquals(4, sent.get("id").asInt)
    }

    @Test
    fun bodiesThatDroppedJsonrpcAndIdSendThem() {
        status = 200
        reply = """{"jsonrpc":"2.0","id":1,"result":{}}"""
        // Each of the three request types must still send jsonrpc "2.0" and the client's latest
        // id.
        for (body in listOf(
            RpcCall(VMType.EVM, NetworkType.DEVNET, client, "qsn_chainInfo", emptyList<Any>(), null),
            JsonRpcObjectCall(VMType.EVM, NetworkType.DEVNET, client, "qsn_chainInfo", emptyList<Any>(), null),
            JsonRpcArrayRequest(VMType.EVM, NetworkType.DEVNET, client, "qsn_chainInfo", emptyList<Any>(), null),
        )) {
            runBlocking { client.runRpc<Any?>(body) }
            val sent = JsonParser.parseString(requests.last()).asJsonObject
            assertEquals("2.0", sent.get("jsonrpc").asString)
            assertEquals(client.lastRequestId, sent.get("id").asInt)
        }
    }

    @Test
    fun nonceAcceptsHex() {
        status = 200
        reply = """{"jsonrpc":"2.0","id":1,"result":"0x1f"}"""
        // 0x1f is hexadecimal for 31.
        assertEquals(31L, runBlocking { client.getNonce("quantme", VMType.TVM, NetworkType.MAINNET) }.getOrNull())
    }
}
