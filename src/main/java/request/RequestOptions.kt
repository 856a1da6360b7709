package request

/**
 * Options of one call. The client holds defaults and each call works on a copy.
 * requiresAuthentication lets a call that fails for want of a token ask for a login and go again.
 */
data class RequestOptions(
    var headers: Map<String, String> = emptyMap(),
    var timeoutMillis: Long = 60_000L,
    var requiresAuthentication: Boolean = true,
)
