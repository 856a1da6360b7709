/*
 * Wraps three bank-details HTTP endpoints as suspend calls, each of which builds an ApiRequest
 * against the stored baseUrl and passes it to ApiClient.execute. Alongside the request it passes
 * typeInfo for the body and the response, and the outcome comes back as a Kotlin Result. Every
 * call takes a requestOptions lambda, which defaults to an empty block, so callers can adjust a
 * single request. No state beyond the client and baseUrl is held, so the calls need no particular
 * order.
 */
package api

import fr.melrovik.melrovikApi.common.ApiClient
import fr.melrovik.melrovikApi.common.ApiRequest
import fr.melrovik.melrovikApi.common.HttpMethod
import fr.melrovik.melrovikApi.common.RequestOptions
import fr.melrovik.melrovikApi.frontOffice.models.BankDetailsDto
import fr.melrovik.melrovikApi.frontOffice.models.BankDetailsResultDto
import fr.melrovik.melrovikApi.frontOffice.models.GetBankDetailsDto
import fr.melrovik.melrovikApi.frontOffice.models.PostReusableBankDetailDto
import io.ktor.util.reflect.typeInfo

class BankDetailsApi(
    private val client: ApiClient,
    private val baseUrl: String,
    
) {
    /**
     * Sends a GET with no query parameters or extra headers, passing Unit as the body with
     * matching Unit type info, and decodes the response as a list of GetBankDetailsDto.
     */
    suspend fun getBankDetails(
        requestOptions: RequestOptions.() -> Unit = {}
    ): Result<List<GetBankDetailsDto>> {
        // path and pathTemplate are the same string because this endpoint has no path variables to
        // fill in.
        return client.execute(
            ApiRequest(
                baseUrl = baseUrl,
                method = HttpMethod.GET,
                path = "/api/v1/bank-details",
                pathTemplate = "/api/v1/bank-details",
                queryParams = mapOf(
                    
                ),
                headers = mapOf(
                    
                ),
                body = Unit
            ),
            bodyTypeInfo = typeInfo<Unit>(),
            responseTypeInfo = typeInfo<List<GetBankDetailsDto>>(),
            requestOptions = requestOptions
        )
    }
    /**
     * POSTs a PostReusableBankDetailDto as JSON, with the Content-Type header set explicitly, and
     * decodes a BankDetailsResultDto from the response.
     */
    suspend fun reuseBankDetail(
        contractsId: List<String>,
        postReusableBankDetailDto: PostReusableBankDetailDto,
        requestOptions: RequestOptions.() -> Unit = {}
    ): Result<BankDetailsResultDto> {
        return client.execute(
            ApiRequest(
                baseUrl = baseUrl,
                method = HttpMethod.POST,
                path = "/api/v1/bank-details/reusables",
                pathTemplate = "/api/v1/bank-details/reusables",
                queryParams = mapOf(
                    "contractsId" to contractsId,
                ),
                headers = mapOf(
                    
                    "Content-Type" to "application/json",
                ),
                body = postReusableBankDetailDto
            ),
            bodyTypeInfo = typeInfo<PostReusableBankDetailDto>(),
            responseTypeInfo = typeInfo<BankDetailsResultDto>(),
            requestOptions = requestOptions
        )
    }
    /**
     * Mirrors reuseBankDetail but uses PUT on the /update path with a BankDetailsDto body, and
     * sends contractsId and the JSON header the same way.
     */
    suspend fun updateBankDetails(
        contractsId: List<String>,
        bankDetailsDto: BankDetailsDto,
        requestOptions: RequestOptions.() -> Unit = {}
    ): Result<BankDetailsResultDto> {
        return client.execute(
            ApiRequest(
                baseUrl = baseUrl,
                method = HttpMethod.PUT,
                path = "/api/v1/bank-details/update",
                pathTemplate = "/api/v1/bank-details/update",
                queryParams = mapOf(
                    "contractsId" to contractsId,
                ),
                headers = mapOf(
                    
                    "Content-Type" to "application/json",
                ),
                body = bankDetailsDto
            ),
            bodyTypeInfo = typeInfo<BankDetailsDto>(),
            responseTypeInfo = typeInfo<BankDetailsResultDto>(),
            requestOptions = requestOptions
        )
    }
}
