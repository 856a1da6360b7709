/*
 * Requests sponsorship eligibility with a parameterless GET through the shared ApiClient and
 * returns its Result typed as a single SponsorshipEligibilityDto. Because the path takes no
 * parameters, the template and concrete path match, and the request carries no query parameters,
 * no headers and a Unit body.
 */
package api

import io.ktor.util.reflect.TypeInfo

import fr.melrovik.melrovikApi.common.ApiClient
import fr.melrovik.melrovikApi.common.ApiRequest
import fr.melrovik.melrovikApi.common.HttpMethod
import fr.melrovik.melrovikApi.common.RequestOptions
import fr.melrovik.melrovikApi.frontOffice.models.SponsorshipEligibilityDto
import io.ktor.util.reflect.typeInfoImpl
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

// ===== sponsorship Operations =====
class SponsorshipApi(
    private val client: ApiClient,
    private val baseUrl: String
) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun getSponsorshipEligibilitySponsorship(
        requestOptions: RequestOptions.() -> Unit = {}
    ): Result<SponsorshipEligibilityDto> {
        val pathTemplate = "/api/v1/sponsorship/eligibility"

        val path = "/api/v1/sponsorship/eligibility"

        // These maps are empty because this endpoint takes neither query parameters nor headers.
        val queryParams = mapOf<String, Any>()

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

        val returnType = typeOf<SponsorshipEligibilityDto>()

        // Unlike the list calls, the response TypeInfo names the DTO class itself, which matches
        // returnType.
        return client.execute(
            request,
            TypeInfo(Unit::class, typeOf<Unit>()),
            TypeInfo(SponsorshipEligibilityDto::class, returnType),
            requestOptions
        )
    }
}
