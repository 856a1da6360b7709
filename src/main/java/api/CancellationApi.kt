/*
 * Wraps two contract-cancellation HTTP endpoints as suspend calls that each build an ApiRequest
 * and hand it to the shared ApiClient. Each method sets the verb, a concrete path with the
 * contract id substituted, a template path that keeps an :id placeholder, query parameters,
 * headers and body. It then passes the body and response type info along with the request. Results
 * come back wrapped in Result. Each caller may adjust RequestOptions through a lambda that
 * defaults to doing nothing.
 */
package api

import fr.melrovik.melrovikApi.common.ApiClient
import fr.melrovik.melrovikApi.common.ApiRequest
import fr.melrovik.melrovikApi.common.HttpMethod
import fr.melrovik.melrovikApi.common.RequestOptions
import fr.melrovik.melrovikApi.frontOffice.models.ContractResponse
import fr.melrovik.melrovikApi.frontOffice.models.CreateCancellationRequestDto
import fr.melrovik.melrovikApi.frontOffice.models.EligibilityCancellationOutDto
import io.ktor.util.reflect.typeInfo

class CancellationApi(
    private val client: ApiClient,
    private val baseUrl: String
) {
    /**
     * Posts to the v2 route, unlike the v1 eligibility check below. For id "42" the path becomes
     * /api/v2/contracts/42/cancellation and the template becomes
     * /api/v2/contracts/:id/cancellation.
     */
    suspend fun addCancellation(
        id: String,
        createCancellationRequestDto: CreateCancellationRequestDto,
        requestOptions: (RequestOptions) -> Unit = {},
    ): Result<ContractResponse> {
        val request = ApiRequest(
            baseUrl = baseUrl,
            method = HttpMethod.POST,
            path = "/api/v2/contracts/{id}/cancellation".replace("{id}", id),
            pathTemplate = "/api/v2/contracts/{id}/cancellation".replace("{id}", ":id"),
            queryParams = emptyMap<String, String?>(),
            headers = mutableMapOf<String, String>().apply {
                // Set here because this request carries a DTO body, while the GET below sends Unit
                // with an empty header map.
                this["Content-Type"] = "application/json"
            },
            body = createCancellationRequestDto
        )

        return client.execute(
            requestConfig = request,
            bodyTypeInfo = typeInfo<CreateCancellationRequestDto>(),
            responseTypeInfo = typeInfo<ContractResponse>(),
            requestOptions = requestOptions
        )
    }

    suspend fun getEligibilityCancellation(
        id: String,
        cancellationDate: String? = null,
        requestOptions: (RequestOptions) -> Unit = {},
    ): Result<EligibilityCancellationOutDto> {
        val request = ApiRequest(
            baseUrl = baseUrl,
            method = HttpMethod.GET,
            path = "/api/v1/contracts/{id}/cancellation/eligibility".replace("{id}", id),
            pathTemplate = "/api/v1/contracts/{id}/cancellation/eligibility".replace("{id}", ":id"),
            queryParams = mutableMapOf<String, String?>().apply {
                // A null date leaves the query map empty, so no cancellationDate parameter is
                // added to the request.
                if (cancellationDate != null) {
                    this["cancellationDate"] = cancellationDate.toString()
                }
            },
            headers = emptyMap<String, String?>(),
            body = Unit
        )

        return client.execute(
            requestConfig = request,
            bodyTypeInfo = typeInfo<Unit>(),
            responseTypeInfo = typeInfo<EligibilityCancellationOutDto>(),
            requestOptions = requestOptions
        )
    }
}
