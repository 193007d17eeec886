package com.dalralia.wallet.data.models

/** A dApp's request as the bridge delivered it: the session it came through, then the request itself. */
data class ConnectRequest(
    val sessionOrigin: String,
    val sessionId: String,
    val requestId: String,
    val method: String,
    val origin: String,
    val params: Map<String, String>
)
