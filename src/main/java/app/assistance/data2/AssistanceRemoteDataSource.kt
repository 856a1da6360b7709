/*
 * Loads a contract's assistance on the context from CoroutineContextProvider and returns a Result,
 * mapping a successful API response into an AssistanceEntity.
 */
package app.assistance.data2

import api.AssistanceApi
import assistance5.AssistanceEntity
import fr.melrovik.alohomora.ktor.client.core.AlohomoraException
import kotlinx.coroutines.withContext
import mapper.AssistanceMapper
import coroutines.CoroutineContextProvider

class AssistanceRemoteDataSource(
    private val assistanceApi: AssistanceApi,
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider()
) {

    suspend fun getAssistance(contractId: String): Result<AssistanceEntity> {
        return withContext(coroutineDispatchers.context()) {
            assistanceApi.getAssistance(contractId).mapCatching {
                AssistanceMapper.toAssistance(it, contractId)
            }.recoverCatching {
                // Only NoContent becomes an unknown assistance for the same contractId; rethrowing
                // here keeps every other failure, mapper errors included, a failed Result.
                when (it) {
                    is AlohomoraException.NoContent -> AssistanceMapper.toUnknownAssistance(contractId)
                    else -> throw it
                }
            }
        }
    }
}
