/*
 * Fetches assistance data through one GET request, optionally filtered by a contract id. The
 * method puts the query parameters, the route and the type info into an ApiRequest, then hands it
 * to the shared ApiClient. The client's Result wraps an AssistanceDTO.
 */
package api

import fr.melrovik.melrovikApi.common.ApiClient
import fr.melrovik.melrovikApi.common.ApiRequest
import fr.melrovik.melrovikApi.common.HttpMethod
import fr.melrovik.melrovikApi.common.RequestOptions
import fr.melrovik.melrovikApi.frontOffice.models.AssistanceDTO
import io.ktor.util.reflect.typeInfo

class AssistanceApi(
    private val client: ApiClient,
    private val baseUrl: String,
) {

    /**
     * The requestOptions lambda goes to the client unchanged, and the default empty lambda adds
     * nothing.
     */
    suspend fun getAssistance(
        contractId: String? = null,
        requestOptions: RequestOptions.() -> Unit = {}
    ): Result<AssistanceDTO> {
        val queryParams = mutableMapOf<String, Any>()
        // A null contractId leaves the map empty, so no contractId parameter is added.
        contractId?.let { queryParams["contractId"] = it }
        // Path and pathTemplate are the same string because this route has no placeholders.
        return client.execute(
            ApiRequest(
                baseUrl = baseUrl,
                method = HttpMethod.GET,
                path = "/api/v1/assistance",
                pathTemplate = "/api/v1/assistance",
                queryParams = queryParams,
                headers = emptyMap(),
                body = Unit,
            ),
            bodyTypeInfo = typeInfo<Unit>(),
            responseTypeInfo = typeInfo<AssistanceDTO>(),
            requestOptions = requestOptions
        )
    }
}
