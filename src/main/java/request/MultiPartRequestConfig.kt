package request

import logging.generateSessionId

/**
 * A multipart form request: each form entry is a part (a File is sent as a file).
 */
data class MultiPartRequestConfig(
    override val baseUrl: String,
    override val path: String,
    override val method: RequestMethod,
    override val queryParams: Map<String, Any> = emptyMap(),
    override val headers: Map<String, String> = emptyMap(),
    val formData: Map<String, Any> = emptyMap(),
    override val sessionId: String = generateSessionId(),
) : RequestConfig
