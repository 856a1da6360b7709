/*
 * Wraps two v2 vehicle technical-inspection endpoints. Both send through the shared
 * ApiClient.execute and return a Result of TechnicalInspectionDto. The GET call passes optional
 * date strings as query parameters and has no body. The POST call sends a
 * SaveTechnicalInspectionDto as JSON. Each method assembles its own ApiRequest and type info, and
 * the class holds only the client and base URL.
 */
package api

import fr.melrovik.melrovikApi.common.ApiClient
import fr.melrovik.melrovikApi.common.ApiRequest
import fr.melrovik.melrovikApi.common.HttpMethod
import fr.melrovik.melrovikApi.common.RequestOptions
import fr.melrovik.melrovikApi.frontOffice.models.SaveTechnicalInspectionDto
import fr.melrovik.melrovikApi.frontOffice.models.TechnicalInspectionDto
import io.ktor.util.reflect.typeInfo

@Suppress("INVISIBLE_ACCESSED_TYPE_WARNING", "INVISIBLE_REFERENCE")
class TechnicalInspectionsApi(
    private val client: ApiClient,
    private val baseUrl: String,
) {


    /**
     * @param vehicleRegistrationDate  (optional)
     * @param lastTechnicalInspectionDate  (optional)
     * @return [kotlin.Result]<[TechnicalInspectionDto]>
     */
    suspend fun getNextTechnicalInspectionsV2(vehicleRegistrationDate: kotlin.String? = null, lastTechnicalInspectionDate: kotlin.String? = null,requestOptions: RequestOptions.() -> Unit = {}): Result<TechnicalInspectionDto> {
        val httpMethod = HttpMethod.GET

        val body = Unit
        // The route has no path variables, so path and pathRaw below are identical.
        val path = "/api/v2/vehicles/technical-inspections/next"
        val pathRaw = "/api/v2/vehicles/technical-inspections/next"
        // Both dates are passed as strings exactly as given, with no format check here. Null dates
        // are omitted, so calling with no arguments sends no query string.
        val queryParams  = mutableMapOf<kotlin.String, Any?>().apply { 
            vehicleRegistrationDate?.let { put("vehicleRegistrationDate", it) } 
            lastTechnicalInspectionDate?.let { put("lastTechnicalInspectionDate", it) } 
            }
        val headers =  emptyMap<kotlin.String, String>()

        val request = ApiRequest(baseUrl, httpMethod, path, pathRaw, queryParams, headers, body)

        // The request type is Unit because this GET sends no body.
        val requestTypeInfo = typeInfo<Unit>()
        val responseInfo = typeInfo<TechnicalInspectionDto>()



        return client.execute(request, requestTypeInfo, responseInfo, requestOptions)
    }

    /**
     * @return [kotlin.Result]<[TechnicalInspectionDto]>
     */
    suspend fun postTechnicalInspectionsV2(saveTechnicalInspectionDto: SaveTechnicalInspectionDto,requestOptions: RequestOptions.() -> Unit = {}): Result<TechnicalInspectionDto> {
        val httpMethod = HttpMethod.POST

        val body = saveTechnicalInspectionDto
        val path = "/api/v2/vehicles/technical-inspections"
        val pathRaw = "/api/v2/vehicles/technical-inspections"
        val queryParams  = emptyMap<String, Any>()
        val headers =  mutableMapOf<kotlin.String, String>().apply {
            // The JSON content type matches the DTO body set above.
            put("Content-Type", "application/json") }

        val request = ApiRequest(baseUrl, httpMethod, path, pathRaw, queryParams, headers, body)

        // The request type info must match the body's type (SaveTechnicalInspectionDto) so the
        // client can serialise it.
        val requestTypeInfo = typeInfo<SaveTechnicalInspectionDto>()
        val responseInfo = typeInfo<TechnicalInspectionDto>()



        return client.execute(request, requestTypeInfo, responseInfo, requestOptions)
    }

}
