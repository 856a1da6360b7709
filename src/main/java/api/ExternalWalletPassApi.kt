/*
 * Sends a JSON POST to the Android external wallet pass endpoint and returns the typed result from
 * the shared client. The single method builds an ApiRequest and hands it to ApiClient.execute. It
 * also passes type info for the body and the response.
 */
package api

import fr.melrovik.melrovikApi.common.ApiClient
import fr.melrovik.melrovikApi.common.ApiRequest
import fr.melrovik.melrovikApi.common.HttpMethod
import fr.melrovik.melrovikApi.common.RequestOptions
import fr.melrovik.melrovikApi.frontOffice.models.CreateWalletPassDto
import fr.melrovik.melrovikApi.frontOffice.models.GoogleWalletPassResponseDto
import io.ktor.util.reflect.typeInfo

class ExternalWalletPassApi(
    private val client: ApiClient,
    private val baseUrl: String
) {
    /**
     * The requestOptions lambda defaults to doing nothing and is forwarded unchanged to the
     * client.
     */
    suspend fun createAndroidExternalWalletPass(createWalletPassDto: CreateWalletPassDto, requestOptions: (RequestOptions) -> Unit = {}): Result<GoogleWalletPassResponseDto> {
        val localVariableHeaders =  mutableMapOf<String, String>()
        localVariableHeaders["Content-Type"] = "application/json"


        // Path and pathTemplate are the same because the route has no placeholders, and no query
        // parameters are sent.
        val localVariableConfig: ApiRequest<CreateWalletPassDto> = ApiRequest(
            baseUrl = baseUrl,
            method = HttpMethod.POST,
            path = "/api/v1/external-wallet-pass/android",
            pathTemplate = "/api/v1/external-wallet-pass/android",
            queryParams = mapOf(

            ),
            headers = localVariableHeaders,
            body = createWalletPassDto
        )

        return client.execute(localVariableConfig, typeInfo<CreateWalletPassDto>(), typeInfo<GoogleWalletPassResponseDto>(), requestOptions)
    }
}
