/*
 * Wraps two contract accompanied-driver endpoints as suspend calls that share one ApiClient and
 * base URL. Each method builds an ApiRequest from the HTTP method, a concrete path, a route
 * template, query parameters, headers and a body. It pairs that request with type info for the
 * request body and the response, then returns whatever Result client.execute yields. The class
 * keeps no state of its own beyond the client and base URL, so calls need no order.
 */
package api

import fr.melrovik.melrovikApi.common.ApiClient
import fr.melrovik.melrovikApi.common.ApiRequest
import fr.melrovik.melrovikApi.common.HttpMethod
import fr.melrovik.melrovikApi.common.RequestOptions
import fr.melrovik.melrovikApi.frontOffice.models.ObvaNixDto
import fr.melrovik.melrovikApi.frontOffice.models.CreateObvaNixDto
import io.ktor.util.reflect.typeInfo

@Suppress("INVISIBLE_ACCESSED_TYPE_WARNING", "INVISIBLE_REFERENCE")
class AccompaniedDriversApi(
    private val client: ApiClient,
    private val baseUrl: String,
) {


    /**
     * @return [kotlin.Result]<[ObvaNixDto]>
     */
    suspend fun createAccompaniedDriversByContract(id: kotlin.String, createObvaNixDto: CreateObvaNixDto,requestOptions: RequestOptions.() -> Unit = {}): Result<ObvaNixDto> {
        val httpMethod = HttpMethod.POST

        val body = createObvaNixDto
        // The id goes into the path verbatim through the string template, with no encoding here;
        // id "42" gives /api/v1/contracts/42/accompanied-drivers.
        val path = "/api/v1/contracts/{id}/accompanied-drivers".replace("{id}", "$id")
        // pathRaw keeps the route shape with a ":id" placeholder, so it is the same for every id,
        // unlike path.
        val pathRaw = "/api/v1/contracts/{id}/accompanied-drivers".replace("{id}", ":id")
        val queryParams  = emptyMap<String, Any>()
        val headers =  mutableMapOf<kotlin.String, String>().apply {
            // The body is a DTO sent as JSON, so the JSON content type is set here. The GET method
            // sends no body and sets no headers.
            put("Content-Type", "application/json") }

        val request = ApiRequest(baseUrl, httpMethod, path, pathRaw, queryParams, headers, body)

        val requestTypeInfo = typeInfo<CreateObvaNixDto>()
        val responseInfo = typeInfo<ObvaNixDto>()



        return client.execute(request, requestTypeInfo, responseInfo, requestOptions)
    }

    /**
     * @param page Page relative à afficher
     * @param size Nombre d&#39;éléments à afficher par page
     * @return [kotlin.Result]<[List<ObvaNixDto>]>
     */
    suspend fun getAccompaniedDriversByContract(id: kotlin.String, page: kotlin.Int? = null, size: kotlin.Int? = null,requestOptions: RequestOptions.() -> Unit = {}): Result<List<ObvaNixDto>> {
        val httpMethod = HttpMethod.GET

        // Unit stands for "no body", and typeInfo<Unit> below matches it.
        val body = Unit
        val path = "/api/v1/contracts/{id}/accompanied-drivers".replace("{id}", "$id")
        val pathRaw = "/api/v1/contracts/{id}/accompanied-drivers".replace("{id}", ":id")
        // Null arguments add no key at all, but 0 is not null; page=0 with size=null sends only
        // page=0.
        val queryParams  = mutableMapOf<kotlin.String, Any?>().apply { 
            page?.let { put("page", it) } 
            size?.let { put("size", it) } 
            }
        val headers =  emptyMap<kotlin.String, String>()

        val request = ApiRequest(baseUrl, httpMethod, path, pathRaw, queryParams, headers, body)

        val requestTypeInfo = typeInfo<Unit>()
        // typeInfo is reified, so the List's element type survives erasure and each item decodes
        // as ObvaNixDto.
        val responseInfo = typeInfo<List<ObvaNixDto>>()



        return client.execute(request, requestTypeInfo, responseInfo, requestOptions)
    }

}
