/*
 * Builds a GET request for one contract's service availabilities, filtered by version and
 * optionally by service kinds, and hands it to the shared ApiClient. The path is made in two
 * forms, one with the id filled in and one with a :id placeholder, and both go into the
 * ApiRequest.
 */
package api

import io.ktor.util.reflect.TypeInfo

import fr.melrovik.melrovikApi.common.ApiClient
import fr.melrovik.melrovikApi.common.ApiRequest
import fr.melrovik.melrovikApi.common.HttpMethod
import fr.melrovik.melrovikApi.common.RequestOptions
import fr.melrovik.melrovikApi.frontOffice.models.EServicesAvailabilities
import fr.melrovik.melrovikApi.frontOffice.models.ServicesAvailabilitiesDto
import io.ktor.util.reflect.typeInfoImpl
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

// ===== servicesavailabilities Operations =====
class ServicesAvailabilitiesApi(
    private val client: ApiClient,
    private val baseUrl: String
) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun getServicesAvailabilitiesServicesAvailabilitiesByContract(
        id: String,
        version: Long,
        services: List<EServicesAvailabilities>? = null,
        requestOptions: RequestOptions.() -> Unit = {}
    ): Result<List<ServicesAvailabilitiesDto>> {
        val pathTemplate = "/api/v1/contracts/{id}/services-availabilities"
            .replace("{id}", ":id")

        // The id goes in as given, so 42 yields /api/v1/contracts/42/services-availabilities.
        val path = "/api/v1/contracts/{id}/services-availabilities"
            .replace("{id}", id.toString())

        val queryParams = mutableMapOf<String, Any>().apply {
            put("version", version)
            // A null services value leaves the parameter out, but an empty list is still put in.
            if (services != null) put("services", services)
        }

        val headerParams = mapOf<String, String>()

        val request = ApiRequest(
            baseUrl = baseUrl,
            method = HttpMethod.GET,
            path = path,
            pathTemplate = pathTemplate,
            queryParams = queryParams,
            headers = headerParams,
            body = Unit
        )

        // The full type is kept here because List::class alone would lose the element type.
        val returnType = typeOf<List<ServicesAvailabilitiesDto>>()

        return client.execute(
            request,
            TypeInfo(Unit::class, typeOf<Unit>()),
            TypeInfo(List::class, returnType),
            requestOptions
        )
    }
}
