package unnamed

/**
 * A dApp request as the link that opened the wallet names it: the bridge it waits on ([origin], a
 * URL whose host is one of ApiClient.ALLOWED_HOSTS) and its [id] there.
 */
data class ApiRequest(val origin: String, val id: String)
