/*
 * Drives a claim flow through one endpoint: createFlows POSTs a ClaimFlowCreateDto and
 * getNextStepFlows PUTs a ClaimFlowNextStepRequestDto to the same path. Each builds an ApiRequest
 * with a JSON Content-Type header and no query parameters. It then calls ApiClient.execute with
 * type info for its body and for ClaimFlowResponseDto, and returns that Result.
 */
package api

import fr.melrovik.melrovikApi.common.ApiClient
import fr.melrovik.melrovikApi.common.ApiRequest
import fr.melrovik.melrovikApi.common.HttpMethod
import fr.melrovik.melrovikApi.common.RequestOptions
import fr.melrovik.melrovikApi.frontOffice.models.ClaimFlowCreateDto
import fr.melrovik.melrovikApi.frontOffice.models.ClaimFlowNextStepRequestDto
import fr.melrovik.melrovikApi.frontOffice.models.ClaimFlowResponseDto
import io.ktor.util.reflect.typeInfo

class FlowsApi(
    private val client: ApiClient,
    private val baseUrl: String
) {
    /**
     * Starts a claim flow with POST, and the requestOptions lambda defaults to a no-op that is
     * forwarded to the client.
     */
    suspend fun createFlows(claimFlowCreateDto: ClaimFlowCreateDto, requestOptions: (RequestOptions) -> Unit = {}): Result<ClaimFlowResponseDto> {
        val localVariableHeaders =  mutableMapOf<String, String>()
        localVariableHeaders["Content-Type"] = "application/json"


        // Path and pathTemplate are identical because the route has no placeholders.
        val localVariableConfig: ApiRequest<ClaimFlowCreateDto> = ApiRequest(
            baseUrl = baseUrl,
            method = HttpMethod.POST,
            path = "/api/v1/flows/claim",
            pathTemplate = "/api/v1/flows/claim",
            queryParams = mapOf(

            ),
            headers = localVariableHeaders,
            body = claimFlowCreateDto
        )

        return client.execute(localVariableConfig, typeInfo<ClaimFlowCreateDto>(), typeInfo<ClaimFlowResponseDto>(), requestOptions)
    }
    /**
     * Uses PUT on the same path as createFlows, so only the HTTP method separates the two calls.
     */
    suspend fun getNextStepFlows(claimFlowNextStepRequestDto: ClaimFlowNextStepRequestDto, requestOptions: (RequestOptions) -> Unit = {}): Result<ClaimFlowResponseDto> {
        val localVariableHeaders =  mutableMapOf<String, String>()
        localVariableHeaders["Content-Type"] = "application/json"


        val localVariableConfig: ApiRequest<ClaimFlowNextStepRequestDto> = ApiRequest(
            baseUrl = baseUrl,
            method = HttpMethod.PUT,
            path = "/api/v1/flows/claim",
            pathTemplate = "/api/v1/flows/claim",
            queryParams = mapOf(

            ),
            headers = localVariableHeaders,
            body = claimFlowNextStepRequestDto
        )

        // The body type info names the next-step DTO, while the response type is the same as for
        // createFlows.
        return client.execute(localVariableConfig, typeInfo<ClaimFlowNextStepRequestDto>(), typeInfo<ClaimFlowResponseDto>(), requestOptions)
    }
}
