/*
 * Wraps one GET call for contract compliance status: the class holds an ApiClient and base URL and
 * builds a request with no query parameters, no extra headers and no body.
 */
package api

import fr.melrovik.melrovikApi.common.ApiClient
import fr.melrovik.melrovikApi.common.ApiRequest
import fr.melrovik.melrovikApi.common.HttpMethod
import fr.melrovik.melrovikApi.common.RequestOptions
import fr.melrovik.melrovikApi.frontOffice.models.ComplianceStatusDto
import io.ktor.util.reflect.typeInfo

class ComplianceStatusApi(
    private val client: ApiClient,
    private val baseUrl: String,
)  {
    /**
     * Get compliance status of contracts
     * 
     * @return List&lt;ComplianceStatusDto&gt;
     */
    suspend fun getComplianceStatusComplianceStatus(
        requestOptions: RequestOptions.() -> Unit = {},
    ): Result<List<ComplianceStatusDto>> {
        // Both maps stay empty and read-only because this endpoint takes no arguments.
        val localVariableQuery = emptyMap<String, Any>()
        val localVariableHeaders = emptyMap<String, String>()
        val localVariableConfig = ApiRequest<Unit>(
            baseUrl = baseUrl,
            path = "/api/v1/contracts/compliance/status",
            pathTemplate = "/api/v1/contracts/compliance/status",
            method = HttpMethod.GET,
            queryParams = localVariableQuery,
            headers = localVariableHeaders,
            body = Unit
        )
        // The caller receives whatever Result the client returns, typed as a list of
        // ComplianceStatusDto.
        return client.execute(localVariableConfig, typeInfo<Unit>(), typeInfo<List<ComplianceStatusDto>>(), requestOptions)
    }
}
