/*
 * Wraps two GET endpoints under /api/v1/customers. Each method builds an ApiRequest from baseUrl,
 * a fixed path, a query map, empty headers and a Unit body. It then passes the request, Ktor
 * TypeInfo for the body and response types, and the caller's options to client.execute, returning
 * that Result unchanged. Null optional arguments are left out of the query entirely rather than
 * sent as empty values.
 */
package api

import fr.melrovik.melrovikApi.common.ApiClient
import fr.melrovik.melrovikApi.common.ApiRequest
import fr.melrovik.melrovikApi.common.HttpMethod
import fr.melrovik.melrovikApi.common.RequestOptions
import fr.melrovik.melrovikApi.frontOffice.models.ContractServicesAvailabilitiesDto
import fr.melrovik.melrovikApi.frontOffice.models.CustomerStatisticsDto
import fr.melrovik.melrovikApi.frontOffice.models.EServicesAvailabilities
import io.ktor.util.reflect.typeInfo

class CustomersApi(private val client: ApiClient, private val baseUrl: String) {
    
/**
 * Renvoie la liste des services rattaché au compte
 */
suspend fun getServicesAvailabilitiesCustomers(
        version: Long,
        services: List<EServicesAvailabilities>? = null,
        requestOptions: RequestOptions.() -> Unit = {}
    ): Result<List<ContractServicesAvailabilitiesDto>> {
        // The path has no placeholders, so it serves as both path and pathTemplate.
        val path = "/api/v1/customers/services-availabilities"
        // version is always present; services is added as the list itself only when non-null, so
        // version=2 with services=null gives the map {version=2}.
        val query = buildMap {
            put("version", version)
            services?.let { put("services", it) }
        }
        val headers = mapOf<String, String>()
        val body = Unit
        val request = ApiRequest(
            baseUrl = baseUrl,
            method = HttpMethod.GET,
            path = path,
            pathTemplate = path,
            queryParams = query,
            headers = headers,
            body = body,
        )
        // Reified typeInfo keeps the generic List element type past erasure, so execute gets the
        // full List<ContractServicesAvailabilitiesDto> type for the response.
        val bodyType = typeInfo<Unit>()
        val returnTypeInfo = typeInfo<List<ContractServicesAvailabilitiesDto>>()
        return client.execute(request, bodyType, returnTypeInfo, requestOptions)
    }
/**
 * Récupère des statistiques du client
 */
suspend fun getStatisticsCustomers(
        userKey: String?,
        requestOptions: RequestOptions.() -> Unit,
    ): Result<CustomerStatisticsDto> {
        // Unlike the other methods, requestOptions has no default here, so callers must pass a
        // block, even {}.
        val path = "/api/v1/customers/statistics"
        // A null userKey yields an empty query map.
        val query = buildMap {
            userKey?.let { put("userKey", it) }
        }
        val headers = mapOf<String, String>()
        val body = Unit
        val request = ApiRequest(
            baseUrl = baseUrl,
            method = HttpMethod.GET,
            path = path,
            pathTemplate = path,
            queryParams = query,
            headers = headers,
            body = body,
        )
        val bodyType = typeInfo<Unit>()
        val returnTypeInfo = typeInfo<CustomerStatisticsDto>()
        return client.execute(request, bodyType, returnTypeInfo, requestOptions)
    }
}
