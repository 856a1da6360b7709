/*
 * Fetches a contract's assistance data through the injected API and runs the call on the
 * provider's io context, so callers may invoke it from any coroutine.
 */
package app.claims.assistance

import api.AssistanceApi
import coroutines.CoroutineContextProvider
import fr.melrovik.melrovikApi.frontOffice.models.AssistanceDTO
import kotlinx.coroutines.withContext

internal class AssistanceRemoteDataSource(
    private val assistanceApi: AssistanceApi,
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider()
) : AssistanceRemoteSource {

    /**
     * The API's Result is passed through as it is, and withContext only changes where the call
     * runs.
     */
    override suspend fun getAssistance(contractId: String): Result<AssistanceDTO> =
        withContext(coroutineDispatchers.io) { assistanceApi.getAssistance(contractId = contractId) }

}
