/*
 * Reads a contract's pending cancellation date from the API as a parsed date-time.
 */
package app.contract.pending

import api.CancellationRequestApi
import app.text2.parseIsoDateTimeOrNull
import java.time.LocalDateTime

class ContractDetailRemoteDataSource(
    private val api: CancellationRequestApi
) {
    /**
     * A null date, or a null from parseIsoDateTimeOrNull, throws inside mapCatching, so the caller
     * gets a failed Result instead of an exception.
     */
    suspend fun getPendingTerminationDate(contractId: String): Result<LocalDateTime> =
        api.getPendingCancellationRequest(contractId)
            .mapCatching { responseOfGetCancellationRequestDateApi ->
                responseOfGetCancellationRequestDateApi.cancellationDate?.parseIsoDateTimeOrNull()
                    ?: error("No date found in response")
            }
}
