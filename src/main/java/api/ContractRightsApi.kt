/*
 * Wraps two calls on one contract-rights route: a POST that creates a right from a JSON body, and
 * a GET that lists a member's rights with optional paging. Both build an ApiRequest with the
 * stored base URL. Each passes it, with body and response type information and the caller's
 * request options, to the client's execute call, which yields a Result.
 */
package api

import fr.melrovik.melrovikApi.common.ApiClient
import fr.melrovik.melrovikApi.common.ApiRequest
import fr.melrovik.melrovikApi.common.HttpMethod
import fr.melrovik.melrovikApi.common.RequestOptions
import fr.melrovik.melrovikApi.frontOffice.models.ContractRightDto
import fr.melrovik.melrovikApi.frontOffice.models.CreateContractRightDto
import io.ktor.util.reflect.typeInfo

class ContractRightsApi(
    private val client: ApiClient,
    private val baseUrl: String,
) {
    /** Create Contract Right */
    suspend fun createContractRights(
        createContractRightDto: CreateContractRightDto,
        requestOptions: RequestOptions.() -> Unit = {},
    ): Result<ContractRightDto> =
        client.execute(
            ApiRequest(
                baseUrl = baseUrl,
                method = HttpMethod.POST,
                path = "/api/v1/contract-rights",
                pathTemplate = "/api/v1/contract-rights",
                queryParams = mapOf(),
                headers = mutableMapOf("Content-Type" to "application/json"),
                body = createContractRightDto,
            ),
            bodyTypeInfo = typeInfo<CreateContractRightDto>(),
            responseTypeInfo = typeInfo<ContractRightDto>(),
            requestOptions,
        )

    /** Get all Contract Rights of a member */
    suspend fun getAllContractRights(
        memberId: String,
        page: Int? = null,
        size: Int? = null,
        requestOptions: RequestOptions.() -> Unit = {},
    ): Result<List<ContractRightDto>> {
        // Only non-null paging values are added, so a missing page or size is left out of the
        // query rather than sent empty. For example, page = 2 and size = null give the keys page
        // and memberId only.
        val queryParams = mutableMapOf<String, Any>()
        page?.let {
            queryParams["page"] = it
        }
        size?.let {
            queryParams["size"] = it
        }
        // memberId is always set, whatever paging values were given.
        queryParams["memberId"] = memberId
        return client.execute(
            ApiRequest(
                baseUrl = baseUrl,
                method = HttpMethod.GET,
                path = "/api/v1/contract-rights",
                pathTemplate = "/api/v1/contract-rights",
                queryParams = queryParams,
                headers = mapOf(),
                body = Unit,
            ),
            bodyTypeInfo = typeInfo<Unit>(),
            responseTypeInfo = typeInfo<List<ContractRightDto>>(),
            requestOptions,
        )
    }
}
