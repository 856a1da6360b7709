/*
 * Wraps the insurer search GET call. The search text becomes a query parameter, and the request
 * and its type descriptors go to the shared ApiClient, which returns the result wrapped in a
 * Result.
 */
package api

import fr.melrovik.melrovikApi.common.ApiClient
import fr.melrovik.melrovikApi.common.ApiRequest
import fr.melrovik.melrovikApi.common.HttpMethod
import fr.melrovik.melrovikApi.common.RequestOptions
import fr.melrovik.melrovikApi.frontOffice.models.InsurerDto
import io.ktor.util.reflect.typeInfo

class InsurersApi(private val client: ApiClient, private val baseUrl: String) {
    suspend fun getInsurers(search: kotlin.String, requestOptions: RequestOptions.() -> Unit = {}): Result<List<InsurerDto>> {
        val queryParams = mutableMapOf<String, String>()
        // The search parameter is always set, even when it is empty; no headers or body are sent.
        queryParams["search"] = search

        val request = ApiRequest(
            baseUrl,
            HttpMethod.GET,
            "/api/v1/insurers",
            "/api/v1/insurers",
            queryParams,
            emptyMap(),
            Unit
        )

        val requestInfo = typeInfo<Unit>()
        val responseInfo = typeInfo<List<InsurerDto>>()

        return client.execute(request, requestInfo, responseInfo, requestOptions)
    }
}
