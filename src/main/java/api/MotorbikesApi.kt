/*
 * Wraps four GET endpoints of a motorbike HTTP API, each as a suspend method that returns a Result
 * of a list of DTOs. Every method follows the same path: it builds an ApiRequest from the base
 * URL, a fixed path and a query map, then hands it to the shared ApiClient.execute. The client and
 * base URL are fixed at construction, and the methods keep no other state, so calls need no set
 * order. pathTemplate always equals path because none of these endpoints has path variables.
 */
package api

import fr.melrovik.melrovikApi.common.ApiClient
import fr.melrovik.melrovikApi.common.ApiRequest
import fr.melrovik.melrovikApi.common.HttpMethod
import fr.melrovik.melrovikApi.common.RequestOptions
import fr.melrovik.melrovikApi.frontOffice.models.MotorbikeBrandDto
import fr.melrovik.melrovikApi.frontOffice.models.MotorbikeModelDto
import fr.melrovik.melrovikApi.frontOffice.models.MotorbikeVehicleDto
import io.ktor.util.reflect.typeInfo

class MotorbikesApi(
    private val client: ApiClient,
    private val baseUrl: String,
) {
    /**
     * Unlike the other methods, the filter here is non-nullable, so the registrationNumber
     * parameter is always sent.
     */
    suspend fun getByRegistrationNumberMotorbikeVehicles(
        registrationNumber: String,
        requestOptions: RequestOptions.() -> Unit = {},
    ): Result<List<MotorbikeVehicleDto>> {
        val request = ApiRequest(
            baseUrl = baseUrl,
            method = HttpMethod.GET,
            pathTemplate = "/api/v1/motorbikes/vehicles",
            path = "/api/v1/motorbikes/vehicles",
            queryParams = mutableMapOf<String, Any>().apply {
                put("registrationNumber", registrationNumber)
            },
            headers = emptyMap(),
            body = Unit,
        )
        // The Unit body type and the list response type tell the client how to encode the request
        // and decode the reply; the caller's requestOptions lambda is passed through unchanged for
        // per-call settings.
        return client.execute(
            requestConfig = request,
            bodyTypeInfo = typeInfo<Unit>(),
            responseTypeInfo = typeInfo<List<MotorbikeVehicleDto>>(),
            requestOptions = requestOptions,
        )
    }

    suspend fun getMotorbikeBrands(
        name: String? = null,
        requestOptions: RequestOptions.() -> Unit = {},
    ): Result<List<MotorbikeBrandDto>> {
        val request = ApiRequest(
            baseUrl = baseUrl,
            method = HttpMethod.GET,
            pathTemplate = "/api/v1/motorbikes/brands",
            path = "/api/v1/motorbikes/brands",
            queryParams = mutableMapOf<String, Any>().apply {
                // A null name leaves the query map empty, so the default call sends no parameters
                // to the brands endpoint.
                name?.let { put("name", it) }
            },
            headers = emptyMap(),
            body = Unit,
        )
        return client.execute(
            requestConfig = request,
            bodyTypeInfo = typeInfo<Unit>(),
            responseTypeInfo = typeInfo<List<MotorbikeBrandDto>>(),
            requestOptions = requestOptions,
        )
    }

    /**
     * All filters are optional and independent; only the non-null ones reach the query string.
     */
    suspend fun getMotorbikeModels(
        id: String? = null,
        id2: String? = null,
        brand: String? = null,
        name: String? = null,
        requestOptions: RequestOptions.() -> Unit = {},
    ): Result<List<MotorbikeModelDto>> {
        val request = ApiRequest(
            baseUrl = baseUrl,
            method = HttpMethod.GET,
            pathTemplate = "/api/v1/motorbikes/models",
            path = "/api/v1/motorbikes/models",
            queryParams = mutableMapOf<String, Any>().apply {
                // "id" is sent as the "_id" query parameter, "id2" as "id"
                id?.let { put("_id", it) }
                id2?.let { put("id", it) }
                // With brand = "x" and the rest null, the map holds one entry, brand=x.
                brand?.let { put("brand", it) }
                name?.let { put("name", it) }
            },
            headers = emptyMap(),
            body = Unit,
        )
        return client.execute(
            requestConfig = request,
            bodyTypeInfo = typeInfo<Unit>(),
            responseTypeInfo = typeInfo<List<MotorbikeModelDto>>(),
            requestOptions = requestOptions,
        )
    }

    /**
     * Targets the v2 vehicles path, which also takes paging through page and size.
     */
    suspend fun getMotorbikeVehiclesMotorbikeVehiclesV2(
        page: Int? = null,
        size: Int? = null,
        brandId: String? = null,
        vehicleName: String? = null,
        realCC: String? = null,
        realPowerDIN: String? = null,
        requestOptions: RequestOptions.() -> Unit = {},
    ): Result<List<MotorbikeVehicleDto>> {
        val request = ApiRequest(
            baseUrl = baseUrl,
            method = HttpMethod.GET,
            pathTemplate = "/api/v2/motorbikes/vehicles",
            path = "/api/v2/motorbikes/vehicles",
            queryParams = mutableMapOf<String, Any>().apply {
                // page and size are Int values stored in an Any map, so turning them into query
                // text is left to the client.
                page?.let { put("page", it) }
                size?.let { put("size", it) }
                // Each filter is added only when non-null; for example, page = 0 and size = 20
                // with everything else null gives exactly page=0 and size=20.
                brandId?.let { put("brandId", it) }
                vehicleName?.let { put("vehicleName", it) }
                realCC?.let { put("realCC", it) }
                realPowerDIN?.let { put("realPowerDIN", it) }
            },
            headers = emptyMap(),
            body = Unit,
        )
        // Same call shape as the v1 vehicles lookup, so both decode into the same
        // MotorbikeVehicleDto list type.
        return client.execute(
            requestConfig = request,
            bodyTypeInfo = typeInfo<Unit>(),
            responseTypeInfo = typeInfo<List<MotorbikeVehicleDto>>(),
            requestOptions = requestOptions,
        )
    }
}
