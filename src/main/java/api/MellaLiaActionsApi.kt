/*
 * Posts a PartialCarDeclarationDto to the impaired-risk-actions endpoint through the shared
 * ApiClient and expects no response payload, so it returns Result<Unit>.
 */
package api

import fr.melrovik.melrovikApi.common.ApiClient
import fr.melrovik.melrovikApi.common.ApiRequest
import fr.melrovik.melrovikApi.common.HttpMethod
import fr.melrovik.melrovikApi.common.RequestOptions
import fr.melrovik.melrovikApi.frontOffice.models.PartialCarDeclarationDto
import io.ktor.util.reflect.typeInfo

class MellaLiaActionsApi(private val client: ApiClient, private val baseUrl: String) {
    suspend fun createMellaLiaActionMellaLiaActions(partialCarDeclarationDto: PartialCarDeclarationDto, requestOptions: RequestOptions.() -> Unit = {}): Result<Unit> {
        val headers = mutableMapOf<String, String>()
        // The DTO travels as the request body, so the JSON content type is declared here; no query
        // parameters are added.
        headers["Content-Type"] = "application/json"

        val request = ApiRequest(
            baseUrl,
            HttpMethod.POST,
            "/api/v1/impaired-risk-actions",
            "/api/v1/impaired-risk-actions",
            emptyMap(),
            headers,
            partialCarDeclarationDto
        )

        // Unlike the GET calls, the request type is the DTO's type, matching the object passed as
        // the body.
        val requestInfo = typeInfo<PartialCarDeclarationDto>()
        val responseInfo = typeInfo<Unit>()

        return client.execute(request, requestInfo, responseInfo, requestOptions)
    }
}
