/*
 * Wraps the simulation endpoints of an HTTP service as suspend methods that each return a Result
 * from ApiClient.execute. Every method follows the same path. It picks the body (Unit when none),
 * collects query parameters, and adds a JSON Content-Type header when a DTO body is sent. It then
 * fills an ApiRequest with both a colon-style path template and the concrete path, and hands that
 * request to the client with the body's and response's TypeInfo. The class keeps only the client
 * and the base URL, shares no other state between calls, and needs no call order among its
 * methods.
 */
package api

import io.ktor.util.reflect.typeInfo

import fr.melrovik.melrovikApi.common.ApiClient
import fr.melrovik.melrovikApi.common.ApiRequest
import fr.melrovik.melrovikApi.common.HttpMethod
import fr.melrovik.melrovikApi.common.RequestOptions
import fr.melrovik.melrovikApi.frontOffice.models.EProductType
import fr.melrovik.melrovikApi.frontOffice.models.ESimulationState
import fr.melrovik.melrovikApi.frontOffice.models.EstimateType
import fr.melrovik.melrovikApi.frontOffice.models.IdDto
import fr.melrovik.melrovikApi.frontOffice.models.InitiateSimulationDto
import fr.melrovik.melrovikApi.frontOffice.models.PatchSimulationDto
import fr.melrovik.melrovikApi.frontOffice.models.PatchSimulationDtoPartialEstimate
import fr.melrovik.melrovikApi.frontOffice.models.RequestPriceDto
import fr.melrovik.melrovikApi.frontOffice.models.RequestPriceV5Dto
import fr.melrovik.melrovikApi.frontOffice.models.ValidateDeclarationBodyDto
import fr.melrovik.melrovikApi.frontOffice.models.ValidateDeclarationBodyDtoV2
import fr.melrovik.melrovikApi.frontOffice.models.ValidateDeclarationResponseDto
import fr.melrovik.melrovikApi.frontOffice.models.ValidateDeclarationResultDto
import io.ktor.util.reflect.TypeInfo
import io.ktor.util.reflect.typeInfoImpl
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Builds the type information (Java type, class and Kotlin type) of [T] for the client.
 */
@OptIn(ExperimentalStdlibApi::class)
private inline fun <reified T> typeInfoOf(): TypeInfo {
    val kType = typeOf<T>()
    return TypeInfo(T::class, kType)
}

/**
 * Each method sends one ApiRequest through client.execute with the body's and the response's type
 * info, and every request uses baseUrl unchanged. requestOptions is passed through untouched, so
 * its effect is up to the client.
 */
class SimulationsApi(
    private val client: ApiClient,
    private val baseUrl: String,
) {
    /**
     * GET /api/v2/simulations
     */
    suspend fun getSimulationsV2(
        productType: List<EProductType>? = null,
        state: List<ESimulationState>? = null,
        page: Int? = null,
        size: Int? = null,
        userKey: String? = null,
        requestOptions: RequestOptions.() -> Unit = {},
    ): Result<List<PatchSimulationDtoPartialEstimate>> {
        // The request carries no payload, so Unit and its TypeInfo are passed to fill the client's
        // execute signature the same way body-carrying calls do.
        val requestBody = Unit
        val requestBodyTypeInfo = typeInfo<Unit>()
        // Only arguments the caller gives become parameters, because each null is skipped and zero
        // is kept. For example, page = 0, size = 20 with everything else null gives the map
        // {page=0, size=20}, and calling with no arguments gives an empty map. The productType and
        // state lists, and the enums inside them, are stored as objects, so how they are written
        // into the URL is decided by ApiClient.
        val queryParams = mutableMapOf<String, Any>().apply {
            productType?.let { put("productType", it) }
            state?.let { put("state", it) }
            page?.let { put("page", it) }
            size?.let { put("size", it) }
            userKey?.let { put("userKey", it) }
        }
        // No Content-Type header is added here because this GET sends no body.
        val extraHeaders = emptyMap<String, String>()
        // pathTemplate and path are the same literal because this route has no placeholders to
        // fill.
        val request = ApiRequest(
            baseUrl = baseUrl,
            method = HttpMethod.GET,
            pathTemplate = "/api/v2/simulations",
            path = "/api/v2/simulations",
            queryParams = queryParams,
            headers = extraHeaders,
            body = requestBody,
        )
        // typeInfo on the full generic type keeps the element type
        // PatchSimulationDtoPartialEstimate, which a bare class reference would lose to erasure,
        // so the client can decode each list item.
        val responseTypeInfo = typeInfo<List<PatchSimulationDtoPartialEstimate>>()
        // The Result from the client is returned as is, and this method adds no error handling of
        // its own.
        return client.execute(request, requestBodyTypeInfo, responseTypeInfo, requestOptions)
    }

    /**
     * PATCH /api/v2/customers/{userKey}/simulations/{id}
     */
    suspend fun patchAndReturnSimulationsByCustomerV2(
        userKey: String,
        id: String,
        requestOptions: RequestOptions.() -> Unit = {},
    ): Result<IdDto> {
        val requestBody = Unit
        val requestBodyTypeInfo = typeInfo<Unit>()
        val queryParams = emptyMap<String, Any>()
        val extraHeaders = emptyMap<String, String>()
        // pathTemplate turns each {name} placeholder into :name, giving
        // /api/v2/customers/:userKey/simulations/:id. path puts the argument values in instead:
        // userKey "u1" and id "42" give /api/v2/customers/u1/simulations/42. The userKey
        // replacement runs first, then the id replacement.
        val request = ApiRequest(
            baseUrl = baseUrl,
            method = HttpMethod.PATCH,
            pathTemplate = "/api/v2/customers/{userKey}/simulations/{id}".replace("{userKey}", ":userKey").replace("{id}", ":id"),
            path = "/api/v2/customers/{userKey}/simulations/{id}".replace("{userKey}", "$userKey").replace("{id}", "$id"),
            queryParams = queryParams,
            headers = extraHeaders,
            body = requestBody,
        )
        // The reply is decoded as an IdDto rather than as a simulation object.
        val responseTypeInfo = typeInfo<IdDto>()
        return client.execute(request, requestBodyTypeInfo, responseTypeInfo, requestOptions)
    }

    /**
     * PATCH /api/v1/simulations/{id}
     */
    suspend fun patchSimulationSimulations(
        id: String,
        patchSimulationDto: PatchSimulationDto,
        requestOptions: RequestOptions.() -> Unit = {},
    ): Result<PatchSimulationDtoPartialEstimate> {
        // The caller's DTO is sent as the body, and its TypeInfo lets the client serialise it.
        val requestBody = patchSimulationDto
        val requestBodyTypeInfo = typeInfo<PatchSimulationDto>()
        val queryParams = emptyMap<String, Any>()
        // Content-Type application/json is set because, unlike the GET listing, this call carries
        // a DTO body.
        val extraHeaders = mutableMapOf<String, String>().apply {
            put("Content-Type", "application/json")
        }
        // Only {id} is filled in. An id "abc" gives the path /api/v1/simulations/abc, while the
        // template stays /api/v1/simulations/:id.
        val request = ApiRequest(
            baseUrl = baseUrl,
            method = HttpMethod.PATCH,
            pathTemplate = "/api/v1/simulations/{id}".replace("{id}", ":id"),
            path = "/api/v1/simulations/{id}".replace("{id}", "$id"),
            queryParams = queryParams,
            headers = extraHeaders,
            body = requestBody,
        )
        // The reply is decoded into the same partial-estimate type that the v2 listing returns for
        // each element.
        val responseTypeInfo = typeInfo<PatchSimulationDtoPartialEstimate>()
        return client.execute(request, requestBodyTypeInfo, responseTypeInfo, requestOptions)
    }

    /**
     * POST /api/v2/simulations
     */
    suspend fun postSimulationsV2(
        initiateSimulationDto: InitiateSimulationDto,
        requestOptions: RequestOptions.() -> Unit = {},
    ): Result<PatchSimulationDtoPartialEstimate> {
        // This POST uses the same /api/v2/simulations route that getSimulationsV2 reads. Only the
        // method, the InitiateSimulationDto body and the JSON header differ.
        val requestBody = initiateSimulationDto
        val requestBodyTypeInfo = typeInfo<InitiateSimulationDto>()
        val queryParams = emptyMap<String, Any>()
        val extraHeaders = mutableMapOf<String, String>().apply {
            put("Content-Type", "application/json")
        }
        val request = ApiRequest(
            baseUrl = baseUrl,
            method = HttpMethod.POST,
            pathTemplate = "/api/v2/simulations",
            path = "/api/v2/simulations",
            queryParams = queryParams,
            headers = extraHeaders,
            body = requestBody,
        )
        // The created or returned simulation comes back as one PatchSimulationDtoPartialEstimate,
        // not as a list.
        val responseTypeInfo = typeInfo<PatchSimulationDtoPartialEstimate>()
        return client.execute(request, requestBodyTypeInfo, responseTypeInfo, requestOptions)
    }

    /**
     * POST /api/v2/simulations/price
     */
    suspend fun requestPriceSimulationsV2(
        requestPriceDto: RequestPriceDto,
        requestOptions: RequestOptions.() -> Unit = {},
    ): Result<EstimateType> {
        // requestPriceSimulationsV2 and requestPriceSimulationsV4 take the same RequestPriceDto
        // body and decode the same EstimateType. Only the version segment of the URL differs
        // between them.
        val requestBody = requestPriceDto
        val requestBodyTypeInfo = typeInfo<RequestPriceDto>()
        val queryParams = emptyMap<String, Any>()
        val extraHeaders = mutableMapOf<String, String>().apply {
            put("Content-Type", "application/json")
        }
        // This route has no placeholders, so nothing is substituted and no query parameters are
        // sent.
        val request = ApiRequest(
            baseUrl = baseUrl,
            method = HttpMethod.POST,
            pathTemplate = "/api/v2/simulations/price",
            path = "/api/v2/simulations/price",
            queryParams = queryParams,
            headers = extraHeaders,
            body = requestBody,
        )
        val responseTypeInfo = typeInfo<EstimateType>()
        return client.execute(request, requestBodyTypeInfo, responseTypeInfo, requestOptions)
    }

    /**
     * POST /api/v4/simulations/price
     */
    suspend fun requestPriceSimulationsV4(
        requestPriceDto: RequestPriceDto,
        requestOptions: RequestOptions.() -> Unit = {},
    ): Result<EstimateType> {
        // This call is the same as the v2 price call except for the /api/v4 prefix, so a change to
        // one should be checked against the other.
        val requestBody = requestPriceDto
        val requestBodyTypeInfo = typeInfo<RequestPriceDto>()
        val queryParams = emptyMap<String, Any>()
        val extraHeaders = mutableMapOf<String, String>().apply {
            put("Content-Type", "application/json")
        }
        val request = ApiRequest(
            baseUrl = baseUrl,
            method = HttpMethod.POST,
            pathTemplate = "/api/v4/simulations/price",
            path = "/api/v4/simulations/price",
            queryParams = queryParams,
            headers = extraHeaders,
            body = requestBody,
        )
        val responseTypeInfo = typeInfo<EstimateType>()
        return client.execute(request, requestBodyTypeInfo, responseTypeInfo, requestOptions)
    }

    /**
     * POST /api/v5/simulations/price
     */
    suspend fun requestPriceSimulationsV5(
        requestPriceV5Dto: RequestPriceV5Dto,
        requestOptions: RequestOptions.() -> Unit = {},
    ): Result<EstimateType> {
        // The v5 price call has its own body type, RequestPriceV5Dto, but still decodes the reply
        // as EstimateType like the v2 and v4 calls.
        val requestBody = requestPriceV5Dto
        val requestBodyTypeInfo = typeInfo<RequestPriceV5Dto>()
        val queryParams = emptyMap<String, Any>()
        val extraHeaders = mutableMapOf<String, String>().apply {
            put("Content-Type", "application/json")
        }
        val request = ApiRequest(
            baseUrl = baseUrl,
            method = HttpMethod.POST,
            pathTemplate = "/api/v5/simulations/price",
            path = "/api/v5/simulations/price",
            queryParams = queryParams,
            headers = extraHeaders,
            body = requestBody,
        )
        // All three price calls share this response type, so code that reads their results can
        // treat them alike.
        val responseTypeInfo = typeInfo<EstimateType>()
        return client.execute(request, requestBodyTypeInfo, responseTypeInfo, requestOptions)
    }

    /**
     * POST /api/v1/simulations/{id}/validate-declaration
     */
    suspend fun validateDeclarationAndStoreExclusionForSimulationSimulations(
        id: String,
        type: EProductType,
        step: String,
        validateDeclarationBodyDto: ValidateDeclarationBodyDto,
        code: String? = null,
        requestOptions: RequestOptions.() -> Unit = {},
    ): Result<ValidateDeclarationResponseDto> {
        // Here the declaration body goes in the request body, while type, step and code travel as
        // query parameters.
        val requestBody = validateDeclarationBodyDto
        val requestBodyTypeInfo = typeInfo<ValidateDeclarationBodyDto>()
        // type and step are required and always put in the map, and code is added only when it is
        // not null. For example, code = null gives a map with just the type and step entries. type
        // is stored as the enum value itself, so how it is written into the URL depends on
        // ApiClient.
        val queryParams = mutableMapOf<String, Any>().apply {
            put("type", type)
            put("step", step)
            code?.let { put("code", it) }
        }
        val extraHeaders = mutableMapOf<String, String>().apply {
            put("Content-Type", "application/json")
        }
        // The id goes into the path and the other inputs go into the query string. A single call
        // therefore combines path substitution, query parameters and a JSON body.
        val request = ApiRequest(
            baseUrl = baseUrl,
            method = HttpMethod.POST,
            pathTemplate = "/api/v1/simulations/{id}/validate-declaration".replace("{id}", ":id"),
            path = "/api/v1/simulations/{id}/validate-declaration".replace("{id}", "$id"),
            queryParams = queryParams,
            headers = extraHeaders,
            body = requestBody,
        )
        // This v1 call decodes ValidateDeclarationResponseDto, while both v2 validate calls below
        // decode ValidateDeclarationResultDto instead.
        val responseTypeInfo = typeInfo<ValidateDeclarationResponseDto>()
        return client.execute(request, requestBodyTypeInfo, responseTypeInfo, requestOptions)
    }

    /**
     * POST /api/v2/simulations/{id}/validate-declaration
     */
    suspend fun validateDeclarationSimulationsV2(
        id: String,
        validateDeclarationBodyDtoV2: ValidateDeclarationBodyDtoV2,
        requestOptions: RequestOptions.() -> Unit = {},
    ): Result<ValidateDeclarationResultDto> {
        // This call uses the same body and response types as
        // validateDeclarationWithoutEstimateSimulationsV2. The only difference is the {id} segment
        // filled into the path.
        val requestBody = validateDeclarationBodyDtoV2
        val requestBodyTypeInfo = typeInfo<ValidateDeclarationBodyDtoV2>()
        val queryParams = emptyMap<String, Any>()
        val extraHeaders = mutableMapOf<String, String>().apply {
            put("Content-Type", "application/json")
        }
        // With id "42" the path becomes /api/v2/simulations/42/validate-declaration, and no query
        // parameters are sent, unlike the v1 variant.
        val request = ApiRequest(
            baseUrl = baseUrl,
            method = HttpMethod.POST,
            pathTemplate = "/api/v2/simulations/{id}/validate-declaration".replace("{id}", ":id"),
            path = "/api/v2/simulations/{id}/validate-declaration".replace("{id}", "$id"),
            queryParams = queryParams,
            headers = extraHeaders,
            body = requestBody,
        )
        val responseTypeInfo = typeInfo<ValidateDeclarationResultDto>()
        return client.execute(request, requestBodyTypeInfo, responseTypeInfo, requestOptions)
    }

    /**
     * POST /api/v2/simulations/validate-declaration
     */
    suspend fun validateDeclarationWithoutEstimateSimulationsV2(
        validateDeclarationBodyDtoV2: ValidateDeclarationBodyDtoV2,
        requestOptions: RequestOptions.() -> Unit = {},
    ): Result<ValidateDeclarationResultDto> {
        // Nothing here identifies a simulation, so only the shared v2 body is sent.
        val requestBody = validateDeclarationBodyDtoV2
        val requestBodyTypeInfo = typeInfo<ValidateDeclarationBodyDtoV2>()
        val queryParams = emptyMap<String, Any>()
        val extraHeaders = mutableMapOf<String, String>().apply {
            put("Content-Type", "application/json")
        }
        // There is no placeholder to replace, so template and path are the same literal route.
        val request = ApiRequest(
            baseUrl = baseUrl,
            method = HttpMethod.POST,
            pathTemplate = "/api/v2/simulations/validate-declaration",
            path = "/api/v2/simulations/validate-declaration",
            queryParams = queryParams,
            headers = extraHeaders,
            body = requestBody,
        )
        val responseTypeInfo = typeInfo<ValidateDeclarationResultDto>()
        return client.execute(request, requestBodyTypeInfo, responseTypeInfo, requestOptions)
    }

}
