/*
 * Wraps three calls on the contract-sharing-links endpoint: creating a link by POST with a JSON
 * body, listing links by GET, and fetching one link by id. Each method builds an ApiRequest,
 * describes its body and response types with Ktor TypeInfo, and hands everything to
 * ApiClient.execute, returning whatever Result it produces. The caller's requestOptions lambda is
 * forwarded unchanged and defaults to an empty block.
 */
package api

import io.ktor.util.reflect.TypeInfo

import fr.melrovik.melrovikApi.common.ApiClient
import fr.melrovik.melrovikApi.common.ApiRequest
import fr.melrovik.melrovikApi.common.HttpMethod
import fr.melrovik.melrovikApi.common.RequestOptions
import fr.melrovik.melrovikApi.frontOffice.models.PrivaLinLinkDto
import fr.melrovik.melrovikApi.frontOffice.models.CreatePrivaLinLinkDto
import io.ktor.util.reflect.typeInfoImpl
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
class PrivaLinLinksApi(private val client: ApiClient, private val baseUrl: String) {
    suspend fun createPrivaLinLinks(createPrivaLinLinkDto: CreatePrivaLinLinkDto, requestOptions: RequestOptions.() -> Unit = {}): Result<PrivaLinLinkDto> {
        // With no path parameters, path and pathTemplate are the same string. Only this POST sets
        // a Content-Type header, because it is the only call that sends a body.
        val req = ApiRequest<CreatePrivaLinLinkDto>(
            baseUrl = baseUrl,
            method = HttpMethod.POST,
            path = "/api/v1/contract-sharing-links",
            pathTemplate = "/api/v1/contract-sharing-links",
            queryParams = emptyMap(),
            headers = mutableMapOf("Content-Type" to "application/json"),
            body = createPrivaLinLinkDto,
        )
        val bodyType = typeOf<CreatePrivaLinLinkDto>()
        // TypeInfo pairs the class with the full KType, giving execute what it needs to serialize
        // the DTO.
        val bodyTypeInfo = TypeInfo(CreatePrivaLinLinkDto::class, bodyType)
        val responseType = typeOf<PrivaLinLinkDto>()
        val responseTypeInfo = TypeInfo(PrivaLinLinkDto::class, responseType)
        return client.execute(req, bodyTypeInfo = bodyTypeInfo, responseTypeInfo = responseTypeInfo, requestOptions = requestOptions)
    }
    suspend fun getAllByCreatorPrivaLinLinks(requestOptions: RequestOptions.() -> Unit = {}): Result<List<PrivaLinLinkDto>> {
        // A GET carries Unit as its body with empty headers, yet execute still takes a body
        // TypeInfo, so Unit is described below.
        val req = ApiRequest<Unit>(
            baseUrl = baseUrl,
            method = HttpMethod.GET,
            path = "/api/v1/contract-sharing-links",
            pathTemplate = "/api/v1/contract-sharing-links",
            queryParams = emptyMap(),
            headers = emptyMap(),
            body = Unit,
        )
        val bodyType = typeOf<Unit>()
        val bodyTypeInfo = TypeInfo(Unit::class, bodyType)
        val responseType = typeOf<List<PrivaLinLinkDto>>()
        // List::class is only the erased class. The element type PrivaLinLinkDto survives
        // in responseType alone, so both must be passed together.
        val responseTypeInfo = TypeInfo(List::class, responseType)
        return client.execute(req, bodyTypeInfo = bodyTypeInfo, responseTypeInfo = responseTypeInfo, requestOptions = requestOptions)
    }
    suspend fun getByIdPrivaLinLinks(id: String, requestOptions: RequestOptions.() -> Unit = {}): Result<PrivaLinLinkDto> {
        // The template keeps the parameter in ":id" form, the path carries the actual value
        val pathTemplate = "/api/v1/contract-sharing-links/{id}".replace("{id}", ":id")
        // The id is inserted as given. For example, id "42" yields path
        // "/api/v1/contract-sharing-links/42", while the template stays
        // "/api/v1/contract-sharing-links/:id".
        val resolvedPath = "/api/v1/contract-sharing-links/{id}".replace("{id}", id.toString())
        val req = ApiRequest<Unit>(
            baseUrl = baseUrl,
            method = HttpMethod.GET,
            path = resolvedPath,
            pathTemplate = pathTemplate,
            queryParams = emptyMap(),
            headers = emptyMap(),
            body = Unit,
        )
        val bodyType = typeOf<Unit>()
        val bodyTypeInfo = TypeInfo(Unit::class, bodyType)
        val responseType = typeOf<PrivaLinLinkDto>()
        val responseTypeInfo = TypeInfo(PrivaLinLinkDto::class, responseType)
        return client.execute(req, bodyTypeInfo = bodyTypeInfo, responseTypeInfo = responseTypeInfo, requestOptions = requestOptions)
    }
}
