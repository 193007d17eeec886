/*
 * Fetches a dApp request from its bridge and posts the wallet's answer back over HTTP through
 * ApiClient's client and gson. Both calls build their address with bridgeUrl, which checks the
 * origin host before the optional override applies. Each call wraps the whole exchange in
 * runCatching, so bad URLs, network errors and non-2xx replies all come back as a failed Result.
 */
package unnamed

import com.google.gson.JsonObject
import kotlin.Result
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The bridge address of [request]'s [path] ("request" or "response", then the request id). The
 * request's origin must name one of ApiClient.ALLOWED_HOSTS; the setting qsn.bridge.url (a system
 * property) sends the calls for those hosts to another address, such as a bridge on this machine.
 */
private fun bridgeUrl(request: ApiRequest, path: String): HttpUrl {
    // toHttpUrl throws IllegalArgumentException for a malformed origin.
    val origin = request.origin.toHttpUrl()
    require(origin.host in ApiClient.ALLOWED_HOSTS) { "${origin.host} is not a wallet bridge" }
    // The host check runs on the origin first, so the override redirects only requests whose
    // origin already passed.
    val base = System.getProperty("qsn.bridge.url")?.toHttpUrl() ?: origin
    // Segments are appended and percent-encoded. An origin of host/ws with id 42 gives
    // host/ws/request/42, and a "/" inside the id stays within one segment.
    return base.newBuilder().addPathSegment(path).addPathSegment(request.id).build()
}

/** GET <bridge>/request/<id>: the request the dApp left there, {id, method, origin, params}. */
fun fetchBridgeRequest(request: ApiRequest, apiClient: ApiClient): Result<JsonObject> = runCatching {
    apiClient.client.newCall(Request.Builder().url(bridgeUrl(request, "request")).build()).execute().use { response ->
        val body = response.body?.string().orEmpty()
        // The body is read first so a non-2xx reply's message includes it.
        check(response.isSuccessful) { "HTTP ${response.code} $body" }
        apiClient.gson.fromJson(body, JsonObject::class.java)
    }
}

/** POST <bridge>/response/<id>: the wallet's answer as JSON. */
fun postBridgeResponse(request: ApiRequest, apiClient: ApiClient, payload: Map<String, Any?>): Result<Any?> = runCatching {
    // The payload map is serialized by gson and sent with ApiClient.JSON_MEDIA_TYPE.
    val body = apiClient.gson.toJson(payload).toRequestBody(ApiClient.JSON_MEDIA_TYPE)
    apiClient.client.newCall(Request.Builder().url(bridgeUrl(request, "response")).post(body).build()).execute().use { response ->
        check(response.isSuccessful) { "HTTP ${response.code}" }
    }
}
