/*
 * Wraps five disaster-case HTTP endpoints, each as a suspend method that builds one ApiRequest and
 * passes it to client.execute, which returns a Result. Every method follows the same path: it
 * fills the path template with the id (or uses a fixed path), collects query parameters, picks
 * headers and a body, and captures the request and response types with typeOf so the client knows
 * how to serialize and deserialize. The only shared state is the client and baseUrl given at
 * construction. Calls do not depend on each other and need no particular order.
 */
package api

import io.ktor.util.reflect.TypeInfo

import fr.melrovik.melrovikApi.common.ApiClient
import fr.melrovik.melrovikApi.common.ApiRequest
import fr.melrovik.melrovikApi.common.HttpMethod
import fr.melrovik.melrovikApi.common.RequestOptions
import fr.melrovik.melrovikApi.frontOffice.models.CreateDisasterCaseDto
import fr.melrovik.melrovikApi.frontOffice.models.DisasterCaseDto
import fr.melrovik.melrovikApi.frontOffice.models.EContractType
import fr.melrovik.melrovikApi.frontOffice.models.EDisasterCaseNature
import fr.melrovik.melrovikApi.frontOffice.models.EDisasterCaseSituation
import fr.melrovik.melrovikApi.frontOffice.models.EDisasterCaseStatus
import fr.melrovik.melrovikApi.frontOffice.models.PatchDisasterCaseDto
import fr.melrovik.melrovikApi.frontOffice.models.WarrantyCheckDto
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * The opt-in lets the class use kotlin.reflect APIs marked experimental, such as those imported
 * below, without a warning at each use.
 */
@OptIn(ExperimentalStdlibApi::class)
class DisasterCasesApi(
    private val client: ApiClient,
    private val baseUrl: String,
) {
    /**
     * requestOptions defaults to a no-op and is passed to client.execute as requestOptions, so a single
     * request can be adjusted on its own.
     */
    suspend fun createDisasterCasesByContractV2(id: String, createDisasterCaseDto: CreateDisasterCaseDto, requestOptions: (RequestOptions.() -> Unit) = {}): Result<DisasterCaseDto> {
        // This create call uses the v2 route. Every other method here targets v1.
        val localVarTemplate = "/api/v2/contracts/{id}/disaster-cases"
        // The path template keeps the parameter as ":id", the path gets the actual value
        val localVarPathTemplate = localVarTemplate.replace("{id}", ":id")
        // The id is inserted as given, so id "42" yields "/api/v2/contracts/42/disaster-cases".
        val localVarPath = localVarTemplate.replace("{id}", "$id")
        val body = createDisasterCaseDto
        // typeOf keeps the full Kotlin type. TypeInfo then pairs it with the class so the client
        // can pick a serializer for the body and for the reply.
        val localVarRequestType = typeOf<CreateDisasterCaseDto>()
        val localVarResponseType = typeOf<DisasterCaseDto>()
        // The JSON Content-Type header is set only on the methods that send a body. The GET
        // methods pass empty headers.
        return client.execute(
            ApiRequest(
                baseUrl = baseUrl,
                method = HttpMethod.POST,
                path = localVarPath,
                pathTemplate = localVarPathTemplate,
                queryParams = emptyMap(),
                headers = mutableMapOf("Content-Type" to "application/json"),
                body = body
            ),
            bodyTypeInfo = TypeInfo(CreateDisasterCaseDto::class, localVarRequestType),
            responseTypeInfo = TypeInfo(DisasterCaseDto::class, localVarResponseType),
            requestOptions = requestOptions
        )
    }

    /**
     * Every filter is optional, and a null argument leaves that parameter out of the query
     * entirely.
     */
    suspend fun getDisasterCases(contractReference: String? = null, contractType: EContractType? = null, disasterCaseReference: String? = null, status: EDisasterCaseStatus? = null, nature: EDisasterCaseNature? = null, situation: EDisasterCaseSituation? = null, page: Int? = null, size: Int? = null, requestOptions: (RequestOptions.() -> Unit) = {}): Result<List<DisasterCaseDto>> {
        val localVarTemplate = "/api/v1/disaster-cases"
        // A GET sends no payload, so Unit stands in as the body. Unit type info is passed to match
        // it.
        val body = Unit
        // Only non-null arguments are added, so a zero page or size is still sent. For example,
        // status plus page 0 gives two entries. Enum values go in as objects, and turning them
        // into text is left to the client.
        val localVarQueryParams = mutableMapOf<String, Any?>()
        if (contractReference != null) localVarQueryParams["contractReference"] = contractReference
        if (contractType != null) localVarQueryParams["contractType"] = contractType
        if (disasterCaseReference != null) localVarQueryParams["disasterCaseReference"] = disasterCaseReference
        if (status != null) localVarQueryParams["status"] = status
        if (nature != null) localVarQueryParams["nature"] = nature
        if (situation != null) localVarQueryParams["situation"] = situation
        if (page != null) localVarQueryParams["page"] = page
        if (size != null) localVarQueryParams["size"] = size
        val localVarRequestType = typeOf<Unit>()
        // The response class is the erased List::class. The element type DisasterCaseDto survives
        // only in this reified typeOf value, which the client needs to decode each item.
        val localVarResponseType = typeOf<List<DisasterCaseDto>>()
        return client.execute(
            ApiRequest(
                baseUrl = baseUrl,
                method = HttpMethod.GET,
                path = localVarTemplate,
                pathTemplate = localVarTemplate,
                queryParams = localVarQueryParams,
                headers = emptyMap(),
                body = body
            ),
            bodyTypeInfo = TypeInfo(Unit::class, localVarRequestType),
            responseTypeInfo = TypeInfo(List::class, localVarResponseType),
            requestOptions = requestOptions
        )
    }

    /**
     * Fetches one case by id. It uses the same route as patchOneDisasterCases but with GET and no
     * body.
     */
    suspend fun getOneDisasterCases(id: String, requestOptions: (RequestOptions.() -> Unit) = {}): Result<DisasterCaseDto> {
        val localVarTemplate = "/api/v1/disaster-cases/{id}"
        val localVarPathTemplate = localVarTemplate.replace("{id}", ":id")
        val localVarPath = localVarTemplate.replace("{id}", "$id")
        val body = Unit
        val localVarRequestType = typeOf<Unit>()
        val localVarResponseType = typeOf<DisasterCaseDto>()
        return client.execute(
            ApiRequest(
                baseUrl = baseUrl,
                method = HttpMethod.GET,
                path = localVarPath,
                pathTemplate = localVarPathTemplate,
                queryParams = emptyMap(),
                headers = emptyMap(),
                body = body
            ),
            bodyTypeInfo = TypeInfo(Unit::class, localVarRequestType),
            responseTypeInfo = TypeInfo(DisasterCaseDto::class, localVarResponseType),
            requestOptions = requestOptions
        )
    }

    /**
     * Posts a WarrantyCheckDto for the contract with this id and expects a plain Boolean in the
     * reply.
     */
    suspend fun isContractCoveringClaimNatureDisasterCasesByContract(id: String, warrantyCheckDto: WarrantyCheckDto, requestOptions: (RequestOptions.() -> Unit) = {}): Result<Boolean> {
        val localVarTemplate = "/api/v1/contracts/{id}/disaster-cases/warranty-check"
        val localVarPathTemplate = localVarTemplate.replace("{id}", ":id")
        val localVarPath = localVarTemplate.replace("{id}", "$id")
        val body = warrantyCheckDto
        val localVarRequestType = typeOf<WarrantyCheckDto>()
        // Boolean::class with typeOf<Boolean>() tells the client to decode the body as a single
        // boolean value rather than an object.
        val localVarResponseType = typeOf<Boolean>()
        return client.execute(
            ApiRequest(
                baseUrl = baseUrl,
                method = HttpMethod.POST,
                path = localVarPath,
                pathTemplate = localVarPathTemplate,
                queryParams = emptyMap(),
                headers = mutableMapOf("Content-Type" to "application/json"),
                body = body
            ),
            bodyTypeInfo = TypeInfo(WarrantyCheckDto::class, localVarRequestType),
            responseTypeInfo = TypeInfo(Boolean::class, localVarResponseType),
            requestOptions = requestOptions
        )
    }

    /**
     * Sends a PatchDisasterCaseDto with PATCH to the single-case route and returns the updated
     * case as a DisasterCaseDto.
     */
    suspend fun patchOneDisasterCases(id: String, patchDisasterCaseDto: PatchDisasterCaseDto, requestOptions: (RequestOptions.() -> Unit) = {}): Result<DisasterCaseDto> {
        val localVarTemplate = "/api/v1/disaster-cases/{id}"
        val localVarPathTemplate = localVarTemplate.replace("{id}", ":id")
        val localVarPath = localVarTemplate.replace("{id}", "$id")
        val body = patchDisasterCaseDto
        val localVarRequestType = typeOf<PatchDisasterCaseDto>()
        val localVarResponseType = typeOf<DisasterCaseDto>()
        // Whatever the request and any per-call requestOptions produce is returned unchanged as
        // the Result from the client.
        return client.execute(
            ApiRequest(
                baseUrl = baseUrl,
                method = HttpMethod.PATCH,
                path = localVarPath,
                pathTemplate = localVarPathTemplate,
                queryParams = emptyMap(),
                headers = mutableMapOf("Content-Type" to "application/json"),
                body = body
            ),
            bodyTypeInfo = TypeInfo(PatchDisasterCaseDto::class, localVarRequestType),
            responseTypeInfo = TypeInfo(DisasterCaseDto::class, localVarResponseType),
            requestOptions = requestOptions
        )
    }

}
