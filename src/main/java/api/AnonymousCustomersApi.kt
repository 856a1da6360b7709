/*
 * Calls the anonymous-customer endpoints under /api/v1/customers/anonymous: create with POST, read
 * with GET and partial update with PATCH. Each method builds an ApiRequest holding the HTTP
 * method, the concrete path, a path template, headers and body. It then passes that request to the
 * shared ApiClient's execute, together with TypeInfo for the body and response types and the
 * caller's requestOptions block. The class keeps no state beyond the client and baseUrl fixed at
 * construction, so its methods can be called in any order.
 */
package api

import io.ktor.util.reflect.TypeInfo

import fr.melrovik.melrovikApi.common.ApiClient
import fr.melrovik.melrovikApi.common.ApiRequest
import fr.melrovik.melrovikApi.common.HttpMethod
import fr.melrovik.melrovikApi.common.RequestOptions
import fr.melrovik.melrovikApi.frontOffice.models.AnonymousCustomerForZMSDto
import fr.melrovik.melrovikApi.frontOffice.models.CreateAnonymousCustomerDto
import fr.melrovik.melrovikApi.frontOffice.models.PatchAnonymousCustomerDto
import fr.melrovik.melrovikApi.frontOffice.models.UpdatedResponseDto
import io.ktor.util.reflect.typeInfoImpl
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class AnonymousCustomersApi(
    private val client: ApiClient,
    private val baseUrl: String
) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun createAnonymousCustomer(
        createAnonymousCustomerDto: CreateAnonymousCustomerDto,
        requestOptions: RequestOptions.() -> Unit = {}
    ): Result<AnonymousCustomerForZMSDto> {
        // The create path has no placeholder, so path and pathTemplate are the same literal
        // string.
        val localVarRequest = ApiRequest<CreateAnonymousCustomerDto>(
            baseUrl = baseUrl,
            method = HttpMethod.POST,
            path = "/api/v1/customers/anonymous",
            pathTemplate = "/api/v1/customers/anonymous",
            queryParams = emptyMap(),
            headers = buildMap {
                // The JSON Content-Type is set only on requests that carry a DTO body; the GET
                // request passes an empty header map.
                put("Content-Type", "application/json")
            },
            body = createAnonymousCustomerDto
        )
        // typeOf captures the full Kotlin type, and it is paired with the matching KClass in each
        // TypeInfo given to execute.
        val bodyType = typeOf<CreateAnonymousCustomerDto>()
        val responseType = typeOf<AnonymousCustomerForZMSDto>()
        return client.execute(
            localVarRequest,
            TypeInfo(CreateAnonymousCustomerDto::class, bodyType),
            TypeInfo(AnonymousCustomerForZMSDto::class, responseType),
            requestOptions
        )
    }
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun getAnonymousCustomer(
        userKey: String,
        requestOptions: RequestOptions.() -> Unit = {}
    ): Result<AnonymousCustomerForZMSDto> {
        // The userKey is inserted into the path as given, so "abc" yields
        // "/api/v1/customers/anonymous/abc".
        val localVarPath = "/api/v1/customers/anonymous/{userKey}"
            .replace(oldValue = "{userKey}", newValue = userKey)

        // The template swaps the braces for colon syntax, giving
        // "/api/v1/customers/anonymous/:userKey" with no concrete key in it.
        val pathPattern = "/api/v1/customers/anonymous/{userKey}"
            .replace("{userKey}", ":userKey")


        // A GET sends no payload, so Unit is used as both the body type and the body value.
        val localVarRequest = ApiRequest<Unit>(
            baseUrl = baseUrl,
            method = HttpMethod.GET,
            path = localVarPath,
            pathTemplate = pathPattern,
            queryParams = emptyMap(),
            headers = emptyMap(),
            body = Unit
        )

        val bodyType = typeOf<Unit>()
        val responseType = typeOf<AnonymousCustomerForZMSDto>()
        return client.execute(
            localVarRequest,
            TypeInfo(Unit::class, bodyType),
            TypeInfo(AnonymousCustomerForZMSDto::class, responseType),
            requestOptions
        )
    }
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun patchAnonymousCustomer(
        userKey: String,
        patchAnonymousCustomerDto: PatchAnonymousCustomerDto,
        requestOptions: RequestOptions.() -> Unit = {}
    ): Result<UpdatedResponseDto> {
        // This builds the same path as the GET, so a read and a patch for one userKey target one
        // URL and differ only in HTTP method.
        val localVarPath = "/api/v1/customers/anonymous/{userKey}"
            .replace(oldValue = "{userKey}", newValue = userKey)

        val pathPattern = "/api/v1/customers/anonymous/{userKey}"
            .replace("{userKey}", ":userKey")


        val localVarRequest = ApiRequest<PatchAnonymousCustomerDto>(
            baseUrl = baseUrl,
            method = HttpMethod.PATCH,
            path = localVarPath,
            pathTemplate = pathPattern,
            queryParams = emptyMap(),
            headers = buildMap {
                put("Content-Type", "application/json")
            },
            body = patchAnonymousCustomerDto
        )

        val bodyType = typeOf<PatchAnonymousCustomerDto>()
        // A successful patch decodes to UpdatedResponseDto, not to the customer DTO that create
        // and get return.
        val responseType = typeOf<UpdatedResponseDto>()
        return client.execute(
            localVarRequest,
            TypeInfo(PatchAnonymousCustomerDto::class, bodyType),
            TypeInfo(UpdatedResponseDto::class, responseType),
            requestOptions
        )
    }
}
