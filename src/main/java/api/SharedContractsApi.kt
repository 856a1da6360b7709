/*
 * Fetches the shared contracts list with a GET on a fixed path through the shared ApiClient and
 * returns its Result typed as a list of ContractResponse. Because the path takes no parameters,
 * the template and concrete path are identical and the query and header maps are empty.
 */
package api

import io.ktor.util.reflect.TypeInfo

import fr.melrovik.melrovikApi.common.ApiClient
import fr.melrovik.melrovikApi.common.ApiRequest
import fr.melrovik.melrovikApi.common.HttpMethod
import fr.melrovik.melrovikApi.common.RequestOptions
import fr.melrovik.melrovikApi.frontOffice.models.ContractResponse
import io.ktor.util.reflect.typeInfoImpl
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

// ===== sharedcontracts Operations =====
class SharedContractsApi(
    private val client: ApiClient,
    private val baseUrl: String
) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun getAllSharedContracts(
        requestOptions: RequestOptions.() -> Unit = {}
    ): Result<List<ContractResponse>> {
        // There are no placeholders, so the template equals the concrete path below.
        val pathTemplate = "/api/v1/share-contracts"

        val path = "/api/v1/share-contracts"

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

        // The element type is kept here, since TypeInfo's List::class alone would not carry it.
        val returnType = typeOf<List<ContractResponse>>()

        return client.execute(
            request,
            TypeInfo(Unit::class, typeOf<Unit>()),
            TypeInfo(List::class, returnType),
            requestOptions
        )
    }
}
