/*
 * Immutable multipart request configuration that carries form fields instead of a body. Queries,
 * headers and formData default to empty maps, and an omitted sessionId is freshly generated per
 * instance.
 */
package fr.melrovik.melrovikApi.common

import kotlin.collections.emptyMap

data class ClientRequestConfigMultiPartImplem(
    override val baseUrl: String,
    override val method: HttpMethod,
    override val path: String,
    override val pathUnformatted: String,
    override val queries: Map<String, Any> = emptyMap(),
    override val headers: Map<String, String> = emptyMap(),
    override val formData: Map<String, Any> = emptyMap(),
    override val sessionId: String = newSessionId()
) : MultiPartRequestConfig
