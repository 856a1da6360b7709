/*
 * Refreshes an assistance contract from the remote source into local storage, then classifies its
 * availability from the locally stored copy. getAvailability calls fetchAssistance first so that
 * the local read sees the latest successful fetch. Remote failures are dropped, and the last saved
 * copy is used instead.
 */
package app.assistance7

import app.assistance.data.AssistanceLocalDataSource
import app.assistance.data2.AssistanceRemoteDataSource
import assistance5.AssistanceProvider
import coroutines.CoroutineContextProvider
import kotlinx.coroutines.withContext
import app.text2.wrapNullAsUnit as mapToUnit

class AssistanceRepository(
    private val localDataSource: AssistanceLocalDataSource,
    private val remoteDataSource: AssistanceRemoteDataSource?,
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider(),
) {
    /**
     * Runs on the IO dispatcher. A successful remote result is saved locally before it is mapped.
     * A null remote source skips the fetch and yields Result.success(Unit).
     */
    suspend fun fetchAssistance(id: String) = withContext(coroutineDispatchers.io()) {
        remoteDataSource?.getAssistance(id)?.also {
            if (it.isSuccess) {
                localDataSource.saveAssistance(it.getOrThrow())
            }
        }
    }?.mapToUnit() ?: Result.success(Unit)

    suspend fun getAvailability(contractId: String): AssistanceAvailability {
        // We ignore the returned failures
        fetchAssistance(contractId)

        val assistanceContract = localDataSource.getAssistance(contractId)

        if (assistanceContract == null) {
            return AssistanceAvailability.Unavailable
        } else if (!assistanceContract.assistance.isAvailable) {
            return AssistanceAvailability.Unsupported
        } else if (assistanceContract.assistance.assister == AssistanceProvider.Unknown) {
            return AssistanceAvailability.Unknown
        } else if (assistanceContract.assistance.capabilities?.breakdownCapabilities?.isAvailable == false) {
            return AssistanceAvailability.WithWaitingPeriod(assistanceContract)
        }

        return AssistanceAvailability.FullyAvailable(assistanceContract)
    }
}
