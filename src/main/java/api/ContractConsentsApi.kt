/*
 * Builds and sends a POST request that creates a contract consent for a given id. The id is put
 * into the route to form the real path, while the template keeps the id as ":id". The request, a
 * JSON body, type information for the body and response, and the caller's options are passed to
 * the client's execute call, which returns a Result.
 */
package api

import fr.melrovik.melrovikApi.common.ApiClient
import fr.melrovik.melrovikApi.common.ApiRequest
import fr.melrovik.melrovikApi.common.HttpMethod
import fr.melrovik.melrovikApi.common.RequestOptions
import fr.melrovik.melrovikApi.frontOffice.models.ContractConsentDto
import fr.melrovik.melrovikApi.frontOffice.models.CreateContractConsentDto
import io.ktor.util.reflect.typeInfo

/**
 * Holds the client and base URL that the request built here uses.
 */
class ContractConsentsApi(
    private val client: ApiClient,
    private val baseUrl: String,
) {
    /** Create Contract Consent */
    suspend fun createContractConsentContractConsents(
        id: String,
        createContractConsentDto: CreateContractConsentDto,
        requestOptions: RequestOptions.() -> Unit = {},
    ): Result<ContractConsentDto> =
        client.execute(
            ApiRequest(
                baseUrl = baseUrl,
                method = HttpMethod.POST,
                path = "/api/v1/contract-consent/{id}".replace("{id}", id),
                pathTemplate = "/api/v1/contract-consent/{id}".replace("{id}", ":id"),
                queryParams = mapOf(),
                headers = mutableMapOf("Content-Type" to "application/json"),
                body = createContractConsentDto,
            ),
            bodyTypeInfo = typeInfo<CreateContractConsentDto>(),
            responseTypeInfo = typeInfo<ContractConsentDto>(),
            requestOptions,
        )
}
