/*
 * Wraps three winterizing endpoints: a paged GET that lists DalbenoDto items, and two POSTs
 * addressed by id that confirm or request a price. The id methods fill the ApiRequest path with
 * the real id, while pathTemplate keeps a ":id" placeholder. Each method then passes the request,
 * with body and response type info, to ApiClient.execute. Callers' requestOptions lambdas are
 * forwarded untouched.
 */
package api

import fr.melrovik.melrovikApi.common.ApiClient
import fr.melrovik.melrovikApi.common.ApiRequest
import fr.melrovik.melrovikApi.common.HttpMethod
import fr.melrovik.melrovikApi.common.RequestOptions
import fr.melrovik.melrovikApi.frontOffice.models.RequestDalbenoPriceDto
import fr.melrovik.melrovikApi.frontOffice.models.DalbenoDto
import io.ktor.util.reflect.typeInfo

/**
 * Dalbeno endpoints, where each method builds one ApiRequest and returns the client's Result.
 */
class WinterizingsApi(
    private val client: ApiClient,
    private val baseUrl: String,
) {

    suspend fun confirmDalbenoWinterizings(
        id: String,
        requestOptions: RequestOptions.() -> Unit = {}
    ): Result<DalbenoDto> {
        // The pattern uses ":id" placeholders, the path the actual id
        val pathPattern = "/api/v1/winterizings/confirm/{id}".replace("{id}", ":id")
        // The id is inserted as given: id "42" yields /api/v1/winterizings/confirm/42, and the
        // template stays /api/v1/winterizings/confirm/:id.
        val path = "/api/v1/winterizings/confirm/{id}".replace("{id}", id)
        // The confirmation sends a Unit body, so the id in the path is the only input.
        return client.execute(
            ApiRequest(
                baseUrl = baseUrl,
                method = HttpMethod.POST,
                path = path,
                pathTemplate = pathPattern,
                queryParams = emptyMap(),
                headers = emptyMap(),
                body = Unit,
            ),
            bodyTypeInfo = typeInfo<Unit>(),
            responseTypeInfo = typeInfo<DalbenoDto>(),
            requestOptions = requestOptions
        )
    }

    /**
     * @param page page number to retrieve
     * @param size number of items to return per page
     * @return Result<List<DalbenoDto>> of DalbenoDto
     */
    suspend fun getDalbenoWinterizings(
        page: Int? = null,
        size: Int? = null,
        requestOptions: RequestOptions.() -> Unit = {}
    ): Result<List<DalbenoDto>> {
        // Only non-null arguments become query parameters.
        val queryParams = mutableMapOf<String, Any>()
        page?.let { queryParams["page"] = it }
        // For example, page=2 with size=null sends just page=2, and two nulls send no parameters.
        size?.let { queryParams["size"] = it }
        // The response type is a List, and typeInfo keeps its DalbenoDto element type so the
        // client can decode the array.
        return client.execute(
            ApiRequest(
                baseUrl = baseUrl,
                method = HttpMethod.GET,
                path = "/api/v1/winterizings",
                pathTemplate = "/api/v1/winterizings",
                queryParams = queryParams,
                headers = emptyMap(),
                body = Unit,
            ),
            bodyTypeInfo = typeInfo<Unit>(),
            responseTypeInfo = typeInfo<List<DalbenoDto>>(),
            requestOptions = requestOptions
        )
    }

    /**
     * Posts the price request as a JSON body, and the id in the path selects the dalbeno.
     */
    suspend fun requestDalbenoPriceWinterizings(
        id: String,
        requestDalbenoPriceDto: RequestDalbenoPriceDto,
        requestOptions: RequestOptions.() -> Unit = {}
    ): Result<DalbenoDto> {
        val pathPattern = "/api/v1/winterizings/request-price/{id}".replace("{id}", ":id")
        // This follows the same scheme as confirm: id "abc" gives
        // /api/v1/winterizings/request-price/abc against the template
        // /api/v1/winterizings/request-price/:id.
        val path = "/api/v1/winterizings/request-price/{id}".replace("{id}", id)
        // This is the only request in these files that sets a header, a JSON Content-Type. It
        // matches the one non-Unit body, whose type info is RequestDalbenoPriceDto.
        return client.execute(
            ApiRequest(
                baseUrl = baseUrl,
                method = HttpMethod.POST,
                path = path,
                pathTemplate = pathPattern,
                queryParams = emptyMap(),
                headers = mutableMapOf("Content-Type" to "application/json"),
                body = requestDalbenoPriceDto,
            ),
            bodyTypeInfo = typeInfo<RequestDalbenoPriceDto>(),
            responseTypeInfo = typeInfo<DalbenoDto>(),
            requestOptions = requestOptions
        )
    }
}
