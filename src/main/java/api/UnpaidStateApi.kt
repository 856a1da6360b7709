/*
 * Fetches contract unpaid-state records with a single GET to /api/v1/unpaid-state, optionally
 * narrowed by a contractId query parameter. The request and its type descriptors go to the shared
 * ApiClient's execute, and the result comes back as a Result of a list.
 */
package api

import io.ktor.util.reflect.TypeInfo

import fr.melrovik.melrovikApi.common.ApiClient
import fr.melrovik.melrovikApi.common.ApiRequest
import fr.melrovik.melrovikApi.common.HttpMethod
import fr.melrovik.melrovikApi.common.RequestOptions
import fr.melrovik.melrovikApi.frontOffice.models.ContractUnpaidStateDTO
import io.ktor.util.reflect.typeInfoImpl
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class UnpaidStateApi(
    private val client: ApiClient,
    private val baseUrl: String
) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun getUnpaidState(
        contractId: String? = null,
        requestOptions: RequestOptions.() -> Unit = {}
    ): Result<List<ContractUnpaidStateDTO>> {
        val localVarRequest = ApiRequest<Unit>(
            baseUrl = baseUrl,
            method = HttpMethod.GET,
            path = "/api/v1/unpaid-state",
            pathTemplate = "/api/v1/unpaid-state",
            queryParams = buildMap {
                // A null contractId adds no key, so the query map stays empty; "C1" gives
                // {contractId=C1}.
                if (contractId != null) put("contractId", contractId)
            },
            headers = emptyMap(),
            body = Unit
        )
        val bodyType = typeOf<Unit>()
        // The response KClass is just List, so the element type ContractUnpaidStateDTO is carried
        // only by this full typeOf value.
        val responseType = typeOf<List<ContractUnpaidStateDTO>>()
        return client.execute(
            localVarRequest,
            TypeInfo(Unit::class, bodyType),
            TypeInfo(List::class, responseType),
            requestOptions
        )
    }
}
