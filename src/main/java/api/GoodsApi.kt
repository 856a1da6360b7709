/*
 * Wraps one GET call that fetches detailed vehicle goods. It builds an ApiRequest with no query
 * parameters, headers or body, then hands it to the shared ApiClient along with the request and
 * response type descriptors.
 */
package api

import fr.melrovik.melrovikApi.common.ApiClient
import fr.melrovik.melrovikApi.common.ApiRequest
import fr.melrovik.melrovikApi.common.HttpMethod
import fr.melrovik.melrovikApi.common.RequestOptions
import fr.melrovik.melrovikApi.frontOffice.models.LegacyGoodDto
import io.ktor.util.reflect.typeInfo

class GoodsApi(private val client: ApiClient, private val baseUrl: String) {
    suspend fun getGoods(requestOptions: RequestOptions.() -> Unit = {}): Result<List<LegacyGoodDto>> {
        val request = ApiRequest(
            baseUrl,
            HttpMethod.GET,
            "/api/v1/goods/detailed-vehicles",
            "/api/v1/goods/detailed-vehicles",
            emptyMap(),
            emptyMap(),
            Unit
        )

        val requestInfo = typeInfo<Unit>()
        // Keeps the element type, so the response type passed on is List<LegacyGoodDto> and not a
        // bare List.
        val responseInfo = typeInfo<List<LegacyGoodDto>>()

        return client.execute(request, requestInfo, responseInfo, requestOptions)
    }
}
