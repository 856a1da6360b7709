/*
 * Sends one GET search for addresses: searchAddresses builds an ApiRequest with a fixed path and a
 * query map, pairs it with type info for a Unit body and a List<SearchAddressResult> response, and
 * returns whatever Result the injected ApiClient's execute produces.
 */
package api

import io.ktor.util.reflect.TypeInfo

import fr.melrovik.melrovikApi.common.ApiClient
import fr.melrovik.melrovikApi.common.ApiRequest
import fr.melrovik.melrovikApi.common.HttpMethod
import fr.melrovik.melrovikApi.common.RequestOptions
import fr.melrovik.melrovikApi.frontOffice.models.SearchAddressResult
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class AddressSearchApi(
    private val client: ApiClient,
    private val baseUrl: String,
) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun searchAddresses(
        query: String,
        city: String? = null,
        zipCode: String? = null,
        houseNumberRestricted: Boolean? = null,
        size: String? = null,
        requestOptions: RequestOptions.() -> Unit = {},
    ): Result<kotlin.collections.List<SearchAddressResult>> {
        val body = Unit
        val pathTemplate = "/api/v1/addresses"
        // The path has no placeholders, so the rendered path is the template itself.
        val renderedPath = pathTemplate
        val request =
            ApiRequest<Unit>(
                baseUrl = baseUrl,
                method = HttpMethod.GET,
                path = renderedPath,
                pathTemplate = pathTemplate,
                queryParams =
                    mutableMapOf<String, Any>().apply {
                        // Only query is always sent; each optional filter is added only when
                        // non-null, so a null argument omits the parameter entirely. With city
                        // "Lyon" and the rest null, the map holds only query and city.
                        put("query", query)
                        city?.let { put("city", it) }
                        zipCode?.let { put("zipCode", it) }
                        houseNumberRestricted?.let { put("houseNumberRestricted", it) }
                        size?.let { put("size", it) }
                    },
                headers = emptyMap(),
                body = body,
            )
        val bodyKType = typeOf<Unit>()
        val bodyType = TypeInfo(Unit::class, bodyKType)
        val responseKType = typeOf<kotlin.collections.List<SearchAddressResult>>()
        // The KType from typeOf keeps the element type SearchAddressResult, which List::class
        // alone would lose.
        val responseType = TypeInfo(kotlin.collections.List::class, responseKType)
        return client.execute(request, bodyType, responseType, requestOptions)
    }
}
