/*
 * Wraps the contract regularization endpoint, which is read with GET and validated with PUT on the
 * same path. Both methods build a placeholder template and a concrete path, wrap them in an
 * ApiRequest with type descriptors, and return the Result of ApiClient.execute. Only the PUT
 * carries a body and a JSON content-type header.
 */
package api

import io.ktor.util.reflect.TypeInfo

import fr.melrovik.melrovikApi.common.ApiClient
import fr.melrovik.melrovikApi.common.ApiRequest
import fr.melrovik.melrovikApi.common.HttpMethod
import fr.melrovik.melrovikApi.common.RequestOptions
import fr.melrovik.melrovikApi.frontOffice.models.PaymentIntentDto
import fr.melrovik.melrovikApi.frontOffice.models.UpdatedResponseDto
import fr.melrovik.melrovikApi.frontOffice.models.ValidationRegularizationDto
import io.ktor.util.reflect.typeInfoImpl
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf

class RegularizationApi(
    private val client: ApiClient,
    private val baseUrl: String,
) {

    suspend fun getRegularizationContractRegularization(
        id: String,
        requestOptions: RequestOptions.() -> Unit = {},
    ): Result<PaymentIntentDto> {
        // Route pattern with ":name" placeholders, passed alongside the resolved path
        val pathTemplate = "/api/v1/contracts/{id}/regularization"
            .replace("{id}", ":id")
        // The id is substituted as given, e.g. "7" yields "/api/v1/contracts/7/regularization".
        val url = "/api/v1/contracts/{id}/regularization"
            .replace("{id}", id)
        // GET with no query, no headers and a Unit body; the reply is decoded as PaymentIntentDto.
        val request = ApiRequest(baseUrl, HttpMethod.GET, url, pathTemplate, emptyMap(), emptyMap(), Unit)
        val bodyType = typeOf<Unit>()
        val responseType = typeOf<PaymentIntentDto>()
        return client.execute(
            request,
            TypeInfo(Unit::class, bodyType),
            TypeInfo(PaymentIntentDto::class, responseType),
            requestOptions,
        )
    }

    suspend fun validateRegularizationContractRegularization(
        id: String,
        validationRegularizationDto: ValidationRegularizationDto,
        requestOptions: RequestOptions.() -> Unit = {},
    ): Result<UpdatedResponseDto> {
        // Route pattern with ":name" placeholders, passed alongside the resolved path
        val pathTemplate = "/api/v1/contracts/{id}/regularization"
            .replace("{id}", ":id")
        val url = "/api/v1/contracts/{id}/regularization"
            .replace("{id}", id)
        // A fresh mutable map per call, so the header added here never leaks into other requests.
        val headers = mutableMapOf<String, String>()
        headers["Content-Type"] = "application/json"
        // PUT sends the validation DTO as the body, alongside the JSON header and an empty query
        // map.
        val request = ApiRequest(
            baseUrl,
            HttpMethod.PUT,
            url,
            pathTemplate,
            emptyMap(),
            headers,
            validationRegularizationDto,
        )
        // The body TypeInfo must match the DTO passed as body so the client can serialize it,
        // while the reply is read as UpdatedResponseDto.
        val bodyType = typeOf<ValidationRegularizationDto>()
        val responseType = typeOf<UpdatedResponseDto>()
        return client.execute(
            request,
            TypeInfo(ValidationRegularizationDto::class, bodyType),
            TypeInfo(UpdatedResponseDto::class, responseType),
            requestOptions,
        )
    }
}
