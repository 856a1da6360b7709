/*
 * Exposes two calls on the same consents path, told apart only by HTTP method: POST sends a
 * CreateConsentDto as JSON and GET fetches one ConsentDto. Both build an ApiRequest from the
 * shared ApiClient and base URL and hand it to the client with type information for body and
 * response.
 */
package api

import fr.melrovik.melrovikApi.common.ApiClient
import fr.melrovik.melrovikApi.common.ApiRequest
import fr.melrovik.melrovikApi.common.HttpMethod
import fr.melrovik.melrovikApi.common.RequestOptions
import fr.melrovik.melrovikApi.frontOffice.models.ConsentDto
import fr.melrovik.melrovikApi.frontOffice.models.CreateConsentDto
import io.ktor.util.reflect.typeInfo

class ConsentsApi(
    private val client: ApiClient,
    private val baseUrl: String,
)  {
    /**
     * Create consent
     * 
     * @param createConsentDto Consent to create
     * @return ConsentDto
     */
    suspend fun createConsents(
        createConsentDto: CreateConsentDto,
        requestOptions: RequestOptions.() -> Unit = {},
    ): Result<ConsentDto> {
        val localVariableQuery = emptyMap<String, Any>()
        // Headers are mutable here, unlike in the GET call, because the POST must declare a JSON
        // content type for its body.
        val localVariableHeaders = mutableMapOf<String, String>()
        localVariableHeaders["Content-Type"] = "application/json"
        // The type argument is inferred from body, so this request is typed by CreateConsentDto
        // rather than Unit.
        val localVariableConfig = ApiRequest(
            baseUrl = baseUrl,
            path = "/api/v1/consents",
            pathTemplate = "/api/v1/consents",
            method = HttpMethod.POST,
            queryParams = localVariableQuery,
            headers = localVariableHeaders,
            body = createConsentDto
        )
        // The first typeInfo names CreateConsentDto, matching the body above, and the second names
        // ConsentDto as the response type.
        return client.execute(localVariableConfig, typeInfo<CreateConsentDto>(), typeInfo<ConsentDto>(), requestOptions)
    }

    /**
     * Get consent
     * 
     * @return ConsentDto
     */
    suspend fun getOneConsents(
        requestOptions: RequestOptions.() -> Unit = {},
    ): Result<ConsentDto> {
        val localVariableQuery = emptyMap<String, Any>()
        val localVariableHeaders = emptyMap<String, String>()
        // Same path as createConsents; only the GET method and the Unit body set this request
        // apart.
        val localVariableConfig = ApiRequest<Unit>(
            baseUrl = baseUrl,
            path = "/api/v1/consents",
            pathTemplate = "/api/v1/consents",
            method = HttpMethod.GET,
            queryParams = localVariableQuery,
            headers = localVariableHeaders,
            body = Unit
        )
        return client.execute(localVariableConfig, typeInfo<Unit>(), typeInfo<ConsentDto>(), requestOptions)
    }
}
