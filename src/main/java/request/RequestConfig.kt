package request

/**
 * What the maker's client needs to build a call: where, how, with which queries and headers. The
 * session id goes out as the MELROVIK_API_SESSION_ID header.
 */
interface RequestConfig {
    val baseUrl: String
    val path: String
    val method: RequestMethod
    val queryParams: Map<String, Any>
    val headers: Map<String, String>
    val sessionId: String
}
