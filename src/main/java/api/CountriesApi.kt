/*
 * Exposes a paged, searchable country listing as one suspend call that builds a GET ApiRequest and
 * passes it to the shared ApiClient's execute. Only the filters the caller supplies are sent as
 * query parameters. The response is described as a List of CountryDto, so execute receives the
 * element type as well.
 */
package api

import io.ktor.util.reflect.TypeInfo

import fr.melrovik.melrovikApi.common.ApiClient
import fr.melrovik.melrovikApi.common.ApiRequest
import fr.melrovik.melrovikApi.common.HttpMethod
import fr.melrovik.melrovikApi.common.RequestOptions
import fr.melrovik.melrovikApi.frontOffice.models.CountryDto

import io.ktor.util.reflect.typeInfoImpl

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
class CountriesApi(
    private val client: ApiClient,
    private val baseUrl: String
) {
    suspend fun searchCountries(
        page: kotlin.Int? = null,
        size: kotlin.Int? = null,
        search: kotlin.String? = null,
        requestOptions: (RequestOptions.() -> Unit) = {},
    ): Result<List<CountryDto>> {
        val __pathString = "/api/v1/countries"
        // Each filter is added only when non-null, so leaving page, size and search at their null
        // defaults sends no query parameters.
        val __queryParams = mutableMapOf<String, Any?>()
        if (page != null) {
            __queryParams.put("page", page)
        }
        if (size != null) {
            __queryParams.put("size", size)
        }
        if (search != null) {
            __queryParams.put("search", search)
        }
        val __headerParams = emptyMap<String, String?>()
        val __body = Unit
        // The path has no placeholder, so the same string is used as both the concrete path and
        // the template.
        val __request = ApiRequest(
            baseUrl = baseUrl,
            method = HttpMethod.GET,
            path = __pathString,
            pathTemplate = __pathString,
            queryParams = __queryParams,
            headers = __headerParams,
            body = __body,
        )
        val __bodyType = typeOf<Unit>()
        val __bodyTypeInfo = TypeInfo(Unit::class,
            __bodyType,
        )
        // List::class alone erases the element type; the KType from typeOf keeps CountryDto as the
        // type argument inside TypeInfo.
        val __responseType = typeOf<List<CountryDto>>()
        val __responseTypeInfo = TypeInfo(List::class,
            __responseType,
        )
        return client.execute(
            requestConfig = __request,
            bodyTypeInfo = __bodyTypeInfo,
            responseTypeInfo = __responseTypeInfo,
            requestOptions = requestOptions,
        )
    }
}
