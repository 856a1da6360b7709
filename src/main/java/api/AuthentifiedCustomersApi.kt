/*
 * Wraps seven HTTP endpoints under the authentified-customer path as suspend functions that each
 * return a Kotlin Result. Each method takes the same two steps: it fills an ApiRequest with the
 * base URL, the HTTP verb, a fixed path, empty query parameters and a body, then passes it to the
 * shared ApiClient along with runtime type descriptors for the body and the response. The class
 * holds no state beyond the client and base URL given at construction, so the calls need no
 * particular order. Per-call changes travel through the optional RequestOptions lambda, which is
 * handed to the client unchanged.
 */
package api

import fr.melrovik.melrovikApi.common.ApiClient
import fr.melrovik.melrovikApi.common.ApiRequest
import fr.melrovik.melrovikApi.common.HttpMethod
import fr.melrovik.melrovikApi.common.RequestOptions
import fr.melrovik.melrovikApi.frontOffice.models.AuthentifiedCustomerForZMSDto
import fr.melrovik.melrovikApi.frontOffice.models.ConsentRequiredDto
import fr.melrovik.melrovikApi.frontOffice.models.EligibleResponseDto
import fr.melrovik.melrovikApi.frontOffice.models.HashDto
import fr.melrovik.melrovikApi.frontOffice.models.PatchAuthentifiedCustomerDto
import fr.melrovik.melrovikApi.frontOffice.models.UpdatedResponseDto
import io.ktor.util.reflect.typeInfo

/**
 * The client does the transport and decoding; baseUrl is set on each ApiRequest built here, so
 * targeting another host means building another instance.
 */
class AuthentifiedCustomersApi(
    private val client: ApiClient,
    private val baseUrl: String
) {
    /**
     * GET /api/v2/customers/authentified/deletion-eligibility
     *
     * @param requestOptions request options override scope for this call.
     * @return a result containing EligibleResponseDto or failure.
     */
    suspend fun canBeDeletedAuthentifiedCustomersV2(
        requestOptions: (RequestOptions.() -> Unit) = {},
    ): Result<EligibleResponseDto> {
        // path and pathTemplate hold the same text because this route has no placeholders;
        // queryParams and headers stay empty and body is Unit, since this GET sends nothing.
        val request =
            ApiRequest(
                baseUrl = baseUrl,
                method = HttpMethod.GET,
                path = "/api/v2/customers/authentified/deletion-eligibility",
                pathTemplate = "/api/v2/customers/authentified/deletion-eligibility",
                queryParams = emptyMap(),
                headers = emptyMap(),
                body = Unit,
            )
        // typeInfo is Ktor's reified helper, so bodyTypeInfo and responseTypeInfo carry the full
        // static types to the client; requestOptions defaults to an empty block, which leaves the
        // client's own settings in place.
        return client.execute(
            requestConfig = request,
            bodyTypeInfo = typeInfo<Unit>(),
            responseTypeInfo = typeInfo<EligibleResponseDto>(),
            requestOptions = requestOptions
        )
    }

    /**
     * POST /api/v2/customers/authentified
     *
     * @param requestOptions request options override scope for this call.
     * @return a result containing AuthentifiedCustomerForZMSDto or failure.
     */
    suspend fun createAuthentifiedCustomersV2(
        requestOptions: (RequestOptions.() -> Unit) = {},
    ): Result<AuthentifiedCustomerForZMSDto> {
        // This POST carries no payload: body is Unit and headers are empty, unlike the PATCH
        // below, which sets Content-Type because it sends a DTO.
        val request =
            ApiRequest(
                baseUrl = baseUrl,
                method = HttpMethod.POST,
                path = "/api/v2/customers/authentified",
                pathTemplate = "/api/v2/customers/authentified",
                queryParams = emptyMap(),
                headers = emptyMap(),
                body = Unit,
            )
        // Decoded as AuthentifiedCustomerForZMSDto, the same type the login call returns, so
        // callers can handle both results with the same code.
        return client.execute(
            requestConfig = request,
            bodyTypeInfo = typeInfo<Unit>(),
            responseTypeInfo = typeInfo<AuthentifiedCustomerForZMSDto>(),
            requestOptions = requestOptions
        )
    }

    /**
     * DELETE /api/v2/customers/authentified
     *
     * @param requestOptions request options override scope for this call.
     * @return a result containing Unit or failure.
     */
    suspend fun deleteAuthentifiedCustomersV2(
        requestOptions: (RequestOptions.() -> Unit) = {},
    ): Result<Unit> {
        // DELETE shares its path with POST and PATCH; only the method tells the three operations
        // on this resource apart.
        val request =
            ApiRequest(
                baseUrl = baseUrl,
                method = HttpMethod.DELETE,
                path = "/api/v2/customers/authentified",
                pathTemplate = "/api/v2/customers/authentified",
                queryParams = emptyMap(),
                headers = emptyMap(),
                body = Unit,
            )
        // responseTypeInfo is Unit, so a successful Result carries no data and callers only need
        // to check for failure.
        return client.execute(
            requestConfig = request,
            bodyTypeInfo = typeInfo<Unit>(),
            responseTypeInfo = typeInfo<Unit>(),
            requestOptions = requestOptions
        )
    }

    /**
     * GET /api/v2/customers/authentified/hash
     *
     * @param requestOptions request options override scope for this call.
     * @return a result containing HashDto or failure.
     */
    suspend fun getHashAuthentifiedCustomersV2(
        requestOptions: (RequestOptions.() -> Unit) = {},
    ): Result<HashDto> {
        val request =
            ApiRequest(
                baseUrl = baseUrl,
                method = HttpMethod.GET,
                path = "/api/v2/customers/authentified/hash",
                pathTemplate = "/api/v2/customers/authentified/hash",
                queryParams = emptyMap(),
                headers = emptyMap(),
                body = Unit,
            )
        // The signature is Result<HashDto>, so callers unwrap it with getOrNull, fold or a similar
        // Result function.
        return client.execute(
            requestConfig = request,
            bodyTypeInfo = typeInfo<Unit>(),
            responseTypeInfo = typeInfo<HashDto>(),
            requestOptions = requestOptions
        )
    }

    /**
     * GET /api/v2/customers/authentified/pending-consents
     *
     * @param requestOptions request options override scope for this call.
     * @return a result containing a list of ConsentRequiredDto or failure.
     */
    suspend fun getPendingConsentsAuthentifiedCustomersV2(
        requestOptions: (RequestOptions.() -> Unit) = {},
    ): Result<List<ConsentRequiredDto>> {
        val request =
            ApiRequest(
                baseUrl = baseUrl,
                method = HttpMethod.GET,
                path = "/api/v2/customers/authentified/pending-consents",
                pathTemplate = "/api/v2/customers/authentified/pending-consents",
                queryParams = emptyMap(),
                headers = emptyMap(),
                body = Unit,
            )
        // Passing List<ConsentRequiredDto> through reified typeInfo keeps the element type that
        // JVM erasure would otherwise drop, so the client can decode a JSON array into typed
        // items.
        return client.execute(
            requestConfig = request,
            bodyTypeInfo = typeInfo<Unit>(),
            responseTypeInfo = typeInfo<List<ConsentRequiredDto>>(),
            requestOptions = requestOptions
        )
    }

    /**
     * GET /api/v1/customers/authentified/login
     *
     * @param requestOptions request options override scope for this call.
     * @return a result containing AuthentifiedCustomerForZMSDto or failure.
     */
    suspend fun loginAuthentifiedCustomers(
        requestOptions: (RequestOptions.() -> Unit) = {},
    ): Result<AuthentifiedCustomerForZMSDto> {
        // Only this call uses the v1 prefix, while the other six use v2, so a version change must
        // edit this path and pathTemplate separately.
        val request =
            ApiRequest(
                baseUrl = baseUrl,
                method = HttpMethod.GET,
                path = "/api/v1/customers/authentified/login",
                pathTemplate = "/api/v1/customers/authentified/login",
                queryParams = emptyMap(),
                headers = emptyMap(),
                body = Unit,
            )
        return client.execute(
            requestConfig = request,
            bodyTypeInfo = typeInfo<Unit>(),
            responseTypeInfo = typeInfo<AuthentifiedCustomerForZMSDto>(),
            requestOptions = requestOptions
        )
    }

    /**
     * PATCH /api/v2/customers/authentified
     *
     * @param patchAuthentifiedCustomerDto body payload.
     * @param requestOptions request options override scope for this call.
     * @return a result containing UpdatedResponseDto or failure.
     */
    suspend fun patchAuthentifiedCustomersV2(
        patchAuthentifiedCustomerDto: PatchAuthentifiedCustomerDto,
        requestOptions: (RequestOptions.() -> Unit) = {},
    ): Result<UpdatedResponseDto> {
        // This is the only method that sends a real body, the DTO supplied by the caller, which is
        // why it alone sets a JSON Content-Type header.
        val request =
            ApiRequest(
                baseUrl = baseUrl,
                method = HttpMethod.PATCH,
                path = "/api/v2/customers/authentified",
                pathTemplate = "/api/v2/customers/authentified",
                queryParams = emptyMap(),
                headers = mutableMapOf("Content-Type" to "application/json"),
                body = patchAuthentifiedCustomerDto,
            )
        // bodyTypeInfo names PatchAuthentifiedCustomerDto, matching the body set above, so the
        // client's serializer receives the payload's declared type.
        return client.execute(
            requestConfig = request,
            bodyTypeInfo = typeInfo<PatchAuthentifiedCustomerDto>(),
            responseTypeInfo = typeInfo<UpdatedResponseDto>(),
            requestOptions = requestOptions
        )
    }
}
