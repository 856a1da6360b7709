/*
 * Fetches a weather alert with a parameterless GET to /api/v1/weather-alert, returning one
 * WeatherAlertDto wrapped in a Result. It builds the request and hands it, with Unit and
 * WeatherAlertDto type descriptors and the caller's requestOptions, to the shared ApiClient's
 * execute.
 */
package api

import io.ktor.util.reflect.TypeInfo

import fr.melrovik.melrovikApi.common.ApiClient
import fr.melrovik.melrovikApi.common.ApiRequest
import fr.melrovik.melrovikApi.common.HttpMethod
import fr.melrovik.melrovikApi.common.RequestOptions
import fr.melrovik.melrovikApi.frontOffice.models.WeatherAlertDto
import io.ktor.util.reflect.typeInfoImpl
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class WeatherAlertApi(
    private val client: ApiClient,
    private val baseUrl: String
) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun getWeatherAlertByDepartment(
        requestOptions: RequestOptions.() -> Unit = {}
    ): Result<WeatherAlertDto> {
        // The request carries no path parameters, query parameters or body, so no department value
        // is sent in it.
        val localVarRequest = ApiRequest<Unit>(
            baseUrl = baseUrl,
            method = HttpMethod.GET,
            path = "/api/v1/weather-alert",
            pathTemplate = "/api/v1/weather-alert",
            queryParams = emptyMap(),
            headers = emptyMap(),
            body = Unit
        )
        // The body is described as Unit because the GET sends no payload.
        val bodyType = typeOf<Unit>()
        val responseType = typeOf<WeatherAlertDto>()
        return client.execute(
            localVarRequest,
            TypeInfo(Unit::class, bodyType),
            TypeInfo(WeatherAlertDto::class, responseType),
            requestOptions
        )
    }
}
