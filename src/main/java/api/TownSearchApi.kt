/*
 * Sends one GET search for towns: searchTowns builds an ApiRequest with a fixed path and query
 * map, attaches type info for a Unit body and a List<LegacyTownDto> response, and returns the
 * Result of the injected ApiClient's execute.
 */
package api

import io.ktor.util.reflect.TypeInfo

import fr.melrovik.melrovikApi.common.ApiClient
import fr.melrovik.melrovikApi.common.ApiRequest
import fr.melrovik.melrovikApi.common.HttpMethod
import fr.melrovik.melrovikApi.common.RequestOptions
import fr.melrovik.melrovikApi.frontOffice.models.ETownType
import fr.melrovik.melrovikApi.frontOffice.models.LegacyTownDto
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class TownSearchApi(
    private val client: ApiClient,
    private val baseUrl: String,
) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun searchTowns(
        search: String,
        type: ETownType,
        page: Int? = null,
        size: Int? = null,
        excludeCorse: Boolean? = null,
        requestOptions: RequestOptions.() -> Unit = {},
    ): Result<kotlin.collections.List<LegacyTownDto>> {
        val body = Unit
        val pathTemplate = "/api/v1/towns"
        // The template contains no placeholders, so no path rendering is needed.
        val renderedPath = pathTemplate
        val request =
            ApiRequest<Unit>(
                baseUrl = baseUrl,
                method = HttpMethod.GET,
                path = renderedPath,
                pathTemplate = pathTemplate,
                queryParams =
                    mutableMapOf<String, Any>().apply {
                        // search and type are always sent, while page, size and excludeCorse
                        // appear only when non-null. For example, page 0, size null and
                        // excludeCorse true give the keys page, search, type and excludeCorse.
                        page?.let { put("page", it) }
                        size?.let { put("size", it) }
                        put("search", search)
                        put("type", type)
                        excludeCorse?.let { put("excludeCorse", it) }
                    },
                headers = emptyMap(),
                body = body,
            )
        val bodyKType = typeOf<Unit>()
        val bodyType = TypeInfo(Unit::class, bodyKType)
        val responseKType = typeOf<kotlin.collections.List<LegacyTownDto>>()
        // The full generic KType is passed alongside List::class, so the element type
        // LegacyTownDto is still available when the response is read.
        val responseType = TypeInfo(kotlin.collections.List::class, responseKType)
        return client.execute(request, bodyType, responseType, requestOptions)
    }
}
