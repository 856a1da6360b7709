/*
 * Wraps the beneficiaries listing endpoint as a suspend call that builds a GET ApiRequest and
 * hands it to ApiClient.execute, decoding the response into a Result holding a list of
 * MemberBeneficiaryDto.
 */
package api

import fr.melrovik.melrovikApi.common.ApiClient
import fr.melrovik.melrovikApi.common.ApiRequest
import fr.melrovik.melrovikApi.common.HttpMethod
import fr.melrovik.melrovikApi.common.RequestOptions
import fr.melrovik.melrovikApi.frontOffice.models.MemberBeneficiaryDto
import io.ktor.util.reflect.typeInfo

class BeneficiariesApi(
    private val client: ApiClient,
    private val baseUrl: String,
    
) {
    suspend fun getBeneficiaries(
        page: Int? = null,
        size: Int? = null,
        contractId: String? = null,
        requestOptions: RequestOptions.() -> Unit = {}
    ): Result<List<MemberBeneficiaryDto>> {
        return client.execute(
            ApiRequest(
                baseUrl = baseUrl,
                method = HttpMethod.GET,
                path = "/api/v1/beneficiaries",
                pathTemplate = "/api/v1/beneficiaries",
                queryParams = buildMap<String, Any> {
                    // Only non-null arguments are added, so an omitted filter leaves its key out
                    // of the query instead of sending null. For example, page=2, size=null and
                    // contractId="c1" give {page=2, contractId=c1}.
                    if (page != null) put("page", page);
                    if (size != null) put("size", size);
                    if (contractId != null) put("contractId", contractId);
                },
                headers = mapOf(
                    
                ),
                body = Unit
            ),
            bodyTypeInfo = typeInfo<Unit>(),
            responseTypeInfo = typeInfo<List<MemberBeneficiaryDto>>(),
            requestOptions = requestOptions
        )
    }
}
