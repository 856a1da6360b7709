/*
 * Wraps two POST endpoints on a contract's deal, one for application and one for validation. Each
 * sends a DealCodeDto as a JSON body and returns the typed Result from client.execute. Each method
 * derives two strings from one template: path holds the real id, and pathTemplate holds the ":id"
 * form. Both are carried in the ApiRequest, and no query parameters are sent.
 */
package api

import fr.melrovik.melrovikApi.common.ApiClient
import fr.melrovik.melrovikApi.common.ApiRequest
import fr.melrovik.melrovikApi.common.HttpMethod
import fr.melrovik.melrovikApi.common.RequestOptions
import fr.melrovik.melrovikApi.frontOffice.models.ApplyDealOutDto
import fr.melrovik.melrovikApi.frontOffice.models.DealCodeDto
import fr.melrovik.melrovikApi.frontOffice.models.ValidateDealOutDto
import io.ktor.util.reflect.typeInfo

class DealApi(private val client: ApiClient, private val baseUrl: String) {
    
/**
 * Applique un coupon sur ce contrat
 */
suspend fun applyDealDeal(
        id: String,
        dealCodeDto: DealCodeDto,
        requestOptions: RequestOptions.() -> Unit = {}
    ): Result<ApplyDealOutDto> {
        // For id "42", pathTemplate becomes /api/v1/contracts/:id/deal/application and path
        // becomes /api/v1/contracts/42/deal/application; the id is substituted verbatim, so a "/"
        // inside it would add path segments.
        val pathTemplate = "/api/v1/contracts/{id}/deal/application".replace("{id}", ":id")
        val path = "/api/v1/contracts/{id}/deal/application".replace("{id}", id)
        val query = mapOf<String, Any>()
        // Content-Type declares the JSON body; it is the only header this method sets.
        val headers = buildMap {
            put("Content-Type", "application/json")
        }
        val body = dealCodeDto
        val request = ApiRequest(
            baseUrl = baseUrl,
            method = HttpMethod.POST,
            path = path,
            pathTemplate = pathTemplate,
            queryParams = query,
            headers = headers,
            body = body,
        )
        // bodyType must describe the object passed as body, here DealCodeDto.
        val bodyType = typeInfo<DealCodeDto>()
        val returnTypeInfo = typeInfo<ApplyDealOutDto>()
        return client.execute(request, bodyType, returnTypeInfo, requestOptions)
    }
/**
 * Valide le coupon sur ce contrat
 */
suspend fun validateDealDeal(
        id: String,
        dealCodeDto: DealCodeDto,
        requestOptions: RequestOptions.() -> Unit = {}
    ): Result<ValidateDealOutDto> {
        // Same steps as applyDealDeal with the validation path; the input type is the same, but
        // the response is read as ValidateDealOutDto.
        val pathTemplate = "/api/v1/contracts/{id}/deal/validation".replace("{id}", ":id")
        val path = "/api/v1/contracts/{id}/deal/validation".replace("{id}", id)
        val query = mapOf<String, Any>()
        val headers = buildMap {
            put("Content-Type", "application/json")
        }
        val body = dealCodeDto
        val request = ApiRequest(
            baseUrl = baseUrl,
            method = HttpMethod.POST,
            path = path,
            pathTemplate = pathTemplate,
            queryParams = query,
            headers = headers,
            body = body,
        )
        val bodyType = typeInfo<DealCodeDto>()
        val returnTypeInfo = typeInfo<ValidateDealOutDto>()
        return client.execute(request, bodyType, returnTypeInfo, requestOptions)
    }
}
