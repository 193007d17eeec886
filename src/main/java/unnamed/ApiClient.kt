/*
 * Wraps one OkHttp client and one Gson instance and hands the whole ApiClient to bridge helper
 * functions. execute passes a request to fetchBridgeRequest and respond passes a reply map to
 * postBridgeResponse, both on Dispatchers.IO. errorResponse and successResponse only shape that
 * reply map before calling respond.
 */
package unnamed

import com.google.gson.JsonObject
import java.util.concurrent.TimeUnit
import kotlin.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient

class ApiClient {
    /**
     * Connecting fails after 15 seconds and reading after 20. The helpers reach this client and
     * gson through the ApiClient they are given.
     */
    val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .build()
    val gson = com.google.gson.Gson()

    suspend fun execute(request: ApiRequest): Result<JsonObject> = withContext(Dispatchers.IO) {
        fetchBridgeRequest(request, this@ApiClient)
    }

    suspend fun respond(request: ApiRequest, payload: Map<String, Any?>): Result<Any?> = withContext(Dispatchers.IO) {
        postBridgeResponse(request, this@ApiClient, payload)
    }

    /**
     * The code and message are nested under "error". For example, id "7" with code -32601 gives
     * {id: "7", error: {code: -32601, message}}.
     */
    suspend fun errorResponse(request: ApiRequest, id: String, code: Int, message: String): Result<Any?> {
        val error = mapOf("code" to code, "message" to message)
        return respond(request, mapOf("id" to id, "error" to error))
    }

    /**
     * A null result is still sent under the "result" key.
     */
    suspend fun successResponse(request: ApiRequest, id: String, result: Any?): Result<Any?> =
        respond(request, mapOf("id" to id, "result" to result))

    companion object {
        @JvmField
        val JSON_MEDIA_TYPE = "application/json".toMediaType()
        @JvmField
        val ALLOWED_HOSTS = setOf(
            "wallet.example",
            "www.wallet.example",
            "node.example",
            "www.node.example"
        )
    }
}
