package fr.melrovik.melrovikApi.common

/**
 * The request that every api/ client builds: the path with its parameters filled in, and the
 * template that keeps them as ":name" for reporting. Queries and headers with a null value are not
 * sent.
 */
class ApiRequest<T>(
    override val baseUrl: String,
    override val method: HttpMethod,
    override val path: String,
    val pathTemplate: String,
    queryParams: Map<String, Any?> = emptyMap(),
    headers: Map<String, String?> = emptyMap(),
    override val body: T,
    override val sessionId: String = newSessionId(),
) : ClientRequestConfig<T> {
    override val pathUnformatted: String get() = pathTemplate
    override val queries: Map<String, Any> = queryParams.filterValues { it != null }.mapValues { it.value!! }
    override val headers: Map<String, String> = headers.filterValues { it != null }.mapValues { it.value!! }
}
