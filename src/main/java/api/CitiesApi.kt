/*
 * Wraps the cities listing endpoint: the class holds a shared ApiClient and base URL, and its one
 * suspend method turns optional paging and search arguments into a GET ApiRequest that the client
 * executes.
 */
package api

import fr.melrovik.melrovikApi.common.ApiClient
import fr.melrovik.melrovikApi.common.ApiRequest
import fr.melrovik.melrovikApi.common.HttpMethod
import fr.melrovik.melrovikApi.common.RequestOptions
import fr.melrovik.melrovikApi.frontOffice.models.LegacyCityDto
import io.ktor.util.reflect.typeInfo

class CitiesApi(
    private val client: ApiClient,
    private val baseUrl: String,
)  {
    /**
     * List cities
     * 
     * @param page Page number (optional)
     * @param size Items per page (optional)
     * @param search Search filter (optional)
     * @return List&lt;LegacyCityDto&gt;
     */
    suspend fun getCitiesCities(
        page: Int? = null,
        size: Int? = null,
        search: kotlin.String? = null,
        requestOptions: RequestOptions.() -> Unit = {},
    ): Result<List<LegacyCityDto>> {
        // Only non-null arguments become query entries, so page = 2, size = null, search = "par"
        // yields just the keys page and search.
        val localVariableQuery = mutableMapOf<String, Any>()
        if (page != null) {
            localVariableQuery["page"] = page
        }
        if (size != null) {
            localVariableQuery["size"] = size
        }
        if (search != null) {
            localVariableQuery["search"] = search
        }
        val localVariableHeaders = emptyMap<String, String>()
        val localVariableConfig = ApiRequest<Unit>(
            baseUrl = baseUrl,
            path = "/api/v1/cities",
            pathTemplate = "/api/v1/cities",
            method = HttpMethod.GET,
            queryParams = localVariableQuery,
            headers = localVariableHeaders,
            body = Unit
        )
        // The first typeInfo describes the Unit body and the second the list type the response is
        // read as; requestOptions is passed on unchanged.
        return client.execute(localVariableConfig, typeInfo<Unit>(), typeInfo<List<LegacyCityDto>>(), requestOptions)
    }
}
