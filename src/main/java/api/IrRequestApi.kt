/*
 * Wraps three contract-scoped HTTP endpoints as suspend functions that return Result values. Each
 * method builds an ApiRequest with a concrete path, where {id} is replaced by the caller's id, and
 * a pathTemplate, where it becomes :id. It then hands the request to the shared ApiClient.execute
 * with ktor TypeInfo for the body and response types. The class keeps no state beyond the injected
 * client and baseUrl, so calls are independent and need no particular order.
 */
package api

import fr.melrovik.melrovikApi.common.ApiClient
import fr.melrovik.melrovikApi.common.ApiRequest
import fr.melrovik.melrovikApi.common.HttpMethod
import fr.melrovik.melrovikApi.common.RequestOptions
import fr.melrovik.melrovikApi.frontOffice.models.ClaimBonusStateDto
import fr.melrovik.melrovikApi.frontOffice.models.CreateIRRequestDto
import fr.melrovik.melrovikApi.frontOffice.models.IRDocumentResultDto
import io.ktor.util.reflect.typeInfo

class IrRequestApi(private val client: ApiClient, private val baseUrl: String) {
    /**
     * Sends the DTO as a JSON POST body; the Unit response type means only success or failure is
     * reported through the Result.
     */
    suspend fun createIRRequestIRRequest(
        id: String,
        createIRRequestDto: CreateIRRequestDto,
        requestOptions: RequestOptions.() -> Unit = {}
    ): Result<Unit> {
        // For id "42" the path becomes /api/v1/contract/42/ir-request while the template stays
        // /api/v1/contract/:id/ir-request.
        val req = ApiRequest(
            baseUrl = baseUrl,
            method = HttpMethod.POST,
            path = "/api/v1/contract/{id}/ir-request".replace("{id}", id.toString()),
            pathTemplate = "/api/v1/contract/{id}/ir-request".replace("{id}", ":id"),
            queryParams = emptyMap(),
            headers = mutableMapOf<String, String>().apply { put("Content-Type", "application/json") },
            body = createIRRequestDto
        )
        return client.execute<CreateIRRequestDto, Unit>(
            requestConfig = req,
            bodyTypeInfo = typeInfo<CreateIRRequestDto>(),
            responseTypeInfo = typeInfo<Unit>(),
            requestOptions = requestOptions
        )
    }

    suspend fun getClaimBonusStateIRRequest(
        id: String,
        requestOptions: RequestOptions.() -> Unit = {}
    ): Result<ClaimBonusStateDto> {
        // GET requests pass Unit as body and body type and set no headers, unlike the POST, which
        // declares Content-Type.
        val req = ApiRequest(
            baseUrl = baseUrl,
            method = HttpMethod.GET,
            path = "/api/v1/contract/{id}/claim-bonus-state".replace("{id}", id.toString()),
            pathTemplate = "/api/v1/contract/{id}/claim-bonus-state".replace("{id}", ":id"),
            queryParams = emptyMap(),
            headers = emptyMap(),
            body = Unit
        )
        return client.execute<Unit, ClaimBonusStateDto>(
            requestConfig = req,
            bodyTypeInfo = typeInfo<Unit>(),
            responseTypeInfo = typeInfo<ClaimBonusStateDto>(),
            requestOptions = requestOptions
        )
    }

    /**
     * Returns the response deserialized as IRDocumentResultDto; the id is inserted into the path
     * as given, without URL encoding.
     */
    suspend fun getIRDocumentOrSendChatIRRequest(
        id: String,
        requestOptions: RequestOptions.() -> Unit = {}
    ): Result<IRDocumentResultDto> {
        val req = ApiRequest(
            baseUrl = baseUrl,
            method = HttpMethod.GET,
            path = "/api/v1/contract/{id}/document".replace("{id}", id.toString()),
            pathTemplate = "/api/v1/contract/{id}/document".replace("{id}", ":id"),
            queryParams = emptyMap(),
            headers = emptyMap(),
            body = Unit
        )
        return client.execute<Unit, IRDocumentResultDto>(
            requestConfig = req,
            bodyTypeInfo = typeInfo<Unit>(),
            responseTypeInfo = typeInfo<IRDocumentResultDto>(),
            requestOptions = requestOptions
        )
    }
}
