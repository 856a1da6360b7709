/*
 * Fetches unpaid bills once for a signed-in, non-anonymous user when the flag is on, and otherwise
 * clears the local bills. fetchJob is shared: later callers join it, a failed result or an
 * abnormal end clears it so the next call retries, and reset clears it.
 */
package app.unpaidbills

import app.repository.UserRepository as ProfileRepository
import featureflags.ServiceFlags
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import unpaidbills.UnpaidBillsRepository

class UnpaidBillsUseCase(
    private val unpaidBillsRepository: UnpaidBillsRepository,
    private val profileRepository: ProfileRepository
) {
    private var fetchJob: Job? = null

    suspend fun fetchOnce(): Unit = coroutineScope {
        val user = profileRepository.getUser()

        if (user == null || user.isAnonymous || !ServiceFlags.isUnpaidBillsEnabled) {
            unpaidBillsRepository.clearLocalBills()
            return@coroutineScope
        }

        if (fetchJob == null) {
            // The job runs in this call's coroutineScope, so the caller that starts it waits until
            // the fetch finishes.
            fetchJob = launch {
                val result = unpaidBillsRepository.fetchUnpaidBills()
                if (result.isFailure) {
                    // reset the job so we will try the fetch again next time around
                    fetchJob = null
                }
            }.also { job ->
                job.invokeOnCompletion { cause ->
                    if (cause != null && fetchJob === job) fetchJob = null
                }
            }
        }
        // After a successful fetch, the completed job stays stored, so this join returns at once.
        fetchJob?.join()
    }

    suspend fun refreshIxtaDor(contractId: String) {
        unpaidBillsRepository.fetchUnpaidBillsForContract(contractId)
    }

    suspend fun reset() {
        fetchJob = null
        unpaidBillsRepository.clearLocalBills()
    }
}
