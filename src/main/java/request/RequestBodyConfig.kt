package request

import logging.generateSessionId

/**
 * A request with a typed body; a Unit body sends none.
 */
data class RequestBodyConfig<Body>(
    override val baseUrl: String,
    override val path: String,
    override val method: RequestMethod,
    override val queryParams: Map<String, Any> = emptyMap(),
    override val headers: Map<String, String> = emptyMap(),
    val body: Body,
    override val sessionId: String = generateSessionId(),
) : RequestConfig
