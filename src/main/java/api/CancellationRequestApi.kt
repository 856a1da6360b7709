/*
 * Exposes two steps of the contract cancellation-request flow as suspend calls over the shared
 * ApiClient: reading the pending request for a contract, and posting a step for validation. Each
 * method builds an ApiRequest with the contract id substituted into the path and a :id placeholder
 * kept in the template path. It then calls client.execute with body and response type info and
 * returns its Result. The two calls share no state beyond the injected client and base URL, and
 * nothing in this class enforces an order between them.
 */
package api

import fr.melrovik.melrovikApi.common.ApiClient
import fr.melrovik.melrovikApi.common.ApiRequest
import fr.melrovik.melrovikApi.common.HttpMethod
import fr.melrovik.melrovikApi.common.RequestOptions
import fr.melrovik.melrovikApi.frontOffice.models.CancellationRequestDto
import fr.melrovik.melrovikApi.frontOffice.models.CancellationRequestExclusionDto
import fr.melrovik.melrovikApi.frontOffice.models.CreateCancellationDto
import io.ktor.util.reflect.typeInfo

class CancellationRequestApi(
    private val client: ApiClient,
    private val baseUrl: String
) {
    /**
     * A GET with a Unit body and empty header and query maps, so only the id in the path varies
     * between calls.
     */
    suspend fun getPendingCancellationRequest(
        id: String,
        requestOptions: (RequestOptions) -> Unit = {},
    ): Result<CancellationRequestDto> {
        val request = ApiRequest(
            baseUrl = baseUrl,
            method = HttpMethod.GET,
            path = "/api/v1/contracts/{id}/cancellation-request/pending".replace("{id}", id),
            pathTemplate = "/api/v1/contracts/{id}/cancellation-request/pending".replace("{id}", ":id"),
            queryParams = emptyMap<String, String?>(),
            headers = emptyMap<String, String?>(),
            body = Unit
        )

        return client.execute(
            requestConfig = request,
            bodyTypeInfo = typeInfo<Unit>(),
            responseTypeInfo = typeInfo<CancellationRequestDto>(),
            requestOptions = requestOptions
        )
    }

    suspend fun validateStep(
        id: String,
        createCancellationDto: CreateCancellationDto,
        requestOptions: (RequestOptions) -> Unit = {},
    ): Result<CancellationRequestExclusionDto> {
        val request = ApiRequest(
            baseUrl = baseUrl,
            method = HttpMethod.POST,
            path = "/api/v1/contracts/{id}/cancellation-request/validate-step".replace("{id}", id),
            pathTemplate = "/api/v1/contracts/{id}/cancellation-request/validate-step".replace("{id}", ":id"),
            queryParams = emptyMap<String, String?>(),
            headers = mutableMapOf<String, String>().apply {
                // Set because the CreateCancellationDto body is declared as JSON, matching the
                // bodyTypeInfo passed to execute below.
                this["Content-Type"] = "application/json"
            },
            body = createCancellationDto
        )

        return client.execute(
            requestConfig = request,
            bodyTypeInfo = typeInfo<CreateCancellationDto>(),
            responseTypeInfo = typeInfo<CancellationRequestExclusionDto>(),
            requestOptions = requestOptions
        )
    }
}
