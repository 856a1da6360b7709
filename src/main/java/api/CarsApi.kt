/*
 * Wraps five read-only GET endpoints under /api/v1/cars for brands, models, versions and vehicles.
 * Each method builds an ApiRequest from the shared baseUrl, a fixed path, any query parameters, no
 * headers and a Unit body. It then hands the request to client.execute with type descriptors for
 * the body and the expected response. The execute call's Result is returned as is. No call depends
 * on another, so the methods may be called in any order.
 */
package api

import io.ktor.util.reflect.typeInfo

import fr.melrovik.melrovikApi.common.ApiClient
import fr.melrovik.melrovikApi.common.ApiRequest
import fr.melrovik.melrovikApi.common.HttpMethod
import fr.melrovik.melrovikApi.common.RequestOptions
import fr.melrovik.melrovikApi.frontOffice.models.MakeDto
import fr.melrovik.melrovikApi.frontOffice.models.ModelDto
import fr.melrovik.melrovikApi.frontOffice.models.QualifiedVehicleDto
import fr.melrovik.melrovikApi.frontOffice.models.VersionDto

/**
 * The client and baseUrl are fixed at construction and are the only state. Every method reads them
 * and never changes them.
 */
class CarsApi(private val client: ApiClient, private val baseUrl: String) {

        /**
         * The optional name filter is sent only when it is non-null. getBrands() queries
         * /api/v1/cars/brands with no parameters, while getBrands("a") adds name=a. requestOptions
         * is passed to execute unchanged.
         */
        public suspend fun getBrands(name: kotlin.String? = null, requestOptions: (RequestOptions.() -> Unit) = {}): Result<kotlin.collections.List<MakeDto>> {
        val request = ApiRequest(
            baseUrl = baseUrl,
            method = HttpMethod.GET,
            path = "/api/v1/cars/brands",
            pathTemplate = "/api/v1/cars/brands",
            queryParams = mutableMapOf<String, String>().apply {
                    if (name != null) this["name"] = name
                    },
            headers = emptyMap(),
            body = Unit,
        )
        // typeInfo keeps the full generic type List<MakeDto> at runtime, which a plain class
        // reference would erase. This lets execute know the element type it must produce.
        return client.execute<Unit, kotlin.collections.List<MakeDto>>(request, typeInfo<Unit>(), typeInfo<kotlin.collections.List<MakeDto>>(), requestOptions)
    }

        public suspend fun getModels(brandId: kotlin.String, name: kotlin.String? = null, requestOptions: (RequestOptions.() -> Unit) = {}): Result<kotlin.collections.List<ModelDto>> {
        val request = ApiRequest(
            baseUrl = baseUrl,
            method = HttpMethod.GET,
            path = "/api/v1/cars/models",
            pathTemplate = "/api/v1/cars/models",
            queryParams = mutableMapOf<String, String>().apply {
                    // brandId is required and always sent. The name filter is added only when it
                    // is non-null.
                    this["brandId"] = brandId
                    if (name != null) this["name"] = name
                    },
            headers = emptyMap(),
            body = Unit,
        )
        return client.execute<Unit, kotlin.collections.List<ModelDto>>(request, typeInfo<Unit>(), typeInfo<kotlin.collections.List<ModelDto>>(), requestOptions)
    }

        /**
         * The id is placed into the path, while pathTemplate keeps a ":id" placeholder. For id
         * "42", path becomes /api/v1/cars/vehicles/42 and pathTemplate stays
         * /api/v1/cars/vehicles/:id for every id.
         */
        public suspend fun getOneVehicles(id: kotlin.String, requestOptions: (RequestOptions.() -> Unit) = {}): Result<QualifiedVehicleDto> {
        val request = ApiRequest(
            baseUrl = baseUrl,
            method = HttpMethod.GET,
            path = "/api/v1/cars/vehicles/{id}".replace("{id}", id.toString()),
            pathTemplate = "/api/v1/cars/vehicles/{id}".replace("{id}", ":id"),
            queryParams = emptyMap(),
            headers = emptyMap(),
            body = Unit,
        )
        return client.execute<Unit, QualifiedVehicleDto>(request, typeInfo<Unit>(), typeInfo<QualifiedVehicleDto>(), requestOptions)
    }

        /**
         * This method uses the same /api/v1/cars/vehicles path as getOneVehicles, but without an
         * id segment. The registration number goes in the query, and the response is a list rather
         * than a single vehicle.
         */
        public suspend fun getVehiclesByRegistrationNumberVehicles(registrationNumber: kotlin.String, requestOptions: (RequestOptions.() -> Unit) = {}): Result<kotlin.collections.List<QualifiedVehicleDto>> {
        val request = ApiRequest(
            baseUrl = baseUrl,
            method = HttpMethod.GET,
            path = "/api/v1/cars/vehicles",
            pathTemplate = "/api/v1/cars/vehicles",
            queryParams = mutableMapOf<String, String>().apply {
                    this["registrationNumber"] = registrationNumber
                    },
            headers = emptyMap(),
            body = Unit,
        )
        return client.execute<Unit, kotlin.collections.List<QualifiedVehicleDto>>(request, typeInfo<Unit>(), typeInfo<kotlin.collections.List<QualifiedVehicleDto>>(), requestOptions)
    }

        /**
         * brandId and modelId are always sent, and search is added only when it is non-null.
         * Calling getVersions("b", "m") sends brandId=b&modelId=m.
         */
        public suspend fun getVersions(brandId: kotlin.String, modelId: kotlin.String, search: kotlin.String? = null, requestOptions: (RequestOptions.() -> Unit) = {}): Result<kotlin.collections.List<VersionDto>> {
        val request = ApiRequest(
            baseUrl = baseUrl,
            method = HttpMethod.GET,
            path = "/api/v1/cars/versions",
            pathTemplate = "/api/v1/cars/versions",
            queryParams = mutableMapOf<String, String>().apply {
                    this["brandId"] = brandId
                    this["modelId"] = modelId
                    if (search != null) this["search"] = search
                    },
            headers = emptyMap(),
            body = Unit,
        )
        return client.execute<Unit, kotlin.collections.List<VersionDto>>(request, typeInfo<Unit>(), typeInfo<kotlin.collections.List<VersionDto>>(), requestOptions)
    }
}
