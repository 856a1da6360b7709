/*
 * Immutable request configuration with a required body. Queries and headers default to empty maps,
 * and an omitted sessionId is freshly generated per instance.
 */
package fr.melrovik.melrovikApi.common

import kotlin.collections.emptyMap

data class ClientRequestConfigImplem<T>(
    override val baseUrl: String,
    override val method: HttpMethod,
    override val path: String,
    override val pathUnformatted: String,
    override val queries: Map<String, Any> = emptyMap(),
    override val headers: Map<String, String> = emptyMap(),
    override val body: T,
    override val sessionId: String = newSessionId()
) : ClientRequestConfig<T>
