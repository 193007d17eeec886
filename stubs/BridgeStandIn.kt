// Stand-in for the dApp bridge, the server between a website and the wallet: an HTTP server on the
// loopback address (free port). A website posts a request and later reads the wallet's answer; the
// wallet fetches the request and posts the answer (unnamed/BridgeCalls.kt):
//   POST /request               {method, origin, params}  -> {"id": <new id>}   (the website)
//   GET  /request/<id>          -> {id, method, origin, params}                  (the wallet)
//   POST /response/<id>         {id, result} or {id, error{code, message}}       (the wallet)
//   GET  /response/<id>         -> the answer, or 404 while there is none        (the website)
// Use: val bridge = BridgeStandIn.start(); val id = bridge.post(...); ...; bridge.stop(). start()
// sets the system property qsn.bridge.url, which sends the app's bridge calls here.
package stubs

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class BridgeStandIn private constructor() {
    private val requests = ConcurrentHashMap<String, JsonObject>()
    private val answers = ConcurrentHashMap<String, JsonObject>()
    private val ids = AtomicInteger()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val url = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { ex ->
            val parts = ex.requestURI.path.trim('/').split('/')
            val (status, body) = when {
                ex.requestMethod == "POST" && parts == listOf("request") -> {
                    val id = "req-${ids.incrementAndGet()}"
                    requests[id] = JsonParser.parseString(ex.requestBody.readBytes().decodeToString()).asJsonObject.apply { addProperty("id", id) }
                    200 to JsonObject().apply { addProperty("id", id) }.toString()
                }
                parts.size != 2 || parts[0] !in setOf("request", "response") -> 404 to ""
                ex.requestMethod == "GET" -> (if (parts[0] == "request") requests else answers)[parts[1]]
                    ?.let { 200 to it.toString() } ?: (404 to """{"error":"no ${parts[0]} ${parts[1]}"}""")
                ex.requestMethod == "POST" && parts[0] == "response" && requests.containsKey(parts[1]) -> {
                    answers[parts[1]] = JsonParser.parseString(ex.requestBody.readBytes().decodeToString()).asJsonObject
                    200 to "{}"
                }
                else -> 404 to ""
            }
            val bytes = body.toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    /** Posts a request as a website does (a null [origin] is sent as JSON null); returns its id. */
    fun post(method: String, origin: String?, params: Map<String, String>): String {
        val body = JsonObject().apply {
            addProperty("method", method); addProperty("origin", origin)
            add("params", JsonObject().apply { params.forEach { (k, v) -> addProperty(k, v) } })
        }
        return call("POST", "request", body.toString())!!.get("id").asString
    }

    /** The wallet's answer to request [id], as the website reads it; null while there is none. */
    fun answer(id: String): JsonObject? = call("GET", "response/$id", null)

    private fun call(method: String, path: String, body: String?): JsonObject? {
        val connection = URI(url + path).toURL().openConnection() as java.net.HttpURLConnection
        connection.requestMethod = method
        if (body != null) { connection.doOutput = true; connection.outputStream.use { it.write(body.toByteArray()) } }
        if (connection.responseCode != 200) return null
        return JsonParser.parseString(connection.inputStream.readBytes().decodeToString()).asJsonObject
    }

    fun stop() {
        server.stop(0)
        if (System.getProperty(URL_PROPERTY) == url) System.clearProperty(URL_PROPERTY)
    }

    companion object {
        const val URL_PROPERTY = "qsn.bridge.url"

        fun start(): BridgeStandIn = BridgeStandIn().also { System.setProperty(URL_PROPERTY, it.url) }
    }
}
