package evdavo

import app.cancellation.CancellationReason
import app.contract18.ContractEntity
import java.time.LocalDate

/**
 * Define a data source to access contract termination
 */
interface EvdaVoDataSource {

    /**
     * Asks for termination of the contract from the given date. On success the result holds the
     * contract as returned afterwards.
     */
    suspend fun requestEvdaVo(
        contractId: String,
        reasonType: CancellationReason,
        date: LocalDate
    ): Result<ContractEntity>

}
