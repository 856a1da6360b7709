/*
 * Exposes stored bank details behind a remote feature flag and loads them on demand. fetch starts
 * a repository request only when no details are available and no live job exists; concurrent
 * callers join that same job.
 */
package documents.reuse.iban

import app.logging.Logger
import bankdetails3.BankDetails
import documents.reuse.LanriFenUseCase
import featureflags.ReusableAttachmentConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import zalmero.ZalmeRoRepository

class ZalmeRoUseCase internal constructor(
    private val repository: ZalmeRoRepository
) {
    companion object {
        private val TAG = LanriFenUseCase::class.java.simpleName
    }

    private var fetchJob: Job? = null

    fun hasIbans(): Boolean = ibans.isNotEmpty()


    /**
     * With the flag off this is always empty, so hasIbans is false and fetch still asks the
     * repository.
     */
    val ibans: List<BankDetails>
        get() {
            if (!ReusableAttachmentConfig.isRibEnabled) {

                Logger.logDebug(TAG, "Iban Reuse Feature is not activated from remote config")
                return emptyList()
            }
            return repository.getBankDetails()
        }


    suspend fun fetch() {
        coroutineScope {
            if (!hasIbans()) {
                if (fetchJob == null || fetchJob?.isCancelled == true) {
                    fetchJob = launch {
                        val result = repository.fetchAllBankDetails()
                        // A failure clears the job so the next fetch retries; after a success the
                        // completed job is kept and only joined again.
                        result.exceptionOrNull()?.let { fetchJob = null }
                    }
                }
                fetchJob?.join()
            }
        }
    }
}
