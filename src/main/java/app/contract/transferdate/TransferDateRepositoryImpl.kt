/*
 * Sends eligibility checks to the remote source and reads or writes dates through the local
 * contract source, using defaults when local data is absent.
 */
package app.contract.transferdate

import app.contract10.ContractDataSource
import app.eligibility.model2.EvdaVoRemoteDataSource
import app.eligibility.model2.EligibilityResult
import app.text2.epochMillisToLocalDate
import java.time.LocalDate

class TransferDateRepositoryImpl(
    private val local: ContractDataSource,
    private val remoteDataSource: EvdaVoRemoteDataSource
) : TransferDateRepository {

    override suspend fun checkEligibility(contractId: String, date: LocalDate): Result<EligibilityResult> {
        return remoteDataSource.getEligibilityForOwnershipTransfer(contractId, date)
    }

    override fun getTransferDate(contractId: String): LocalDate {
        // If the contract or its effect date is missing, callers get LocalDate.MIN instead of
        // null.
        return local.findContract(contractId)?.effectDate?.epochMillisToLocalDate()
            ?: LocalDate.MIN
    }

    override fun getCurrentDate(): LocalDate {
        // If no date is stored, today's system date is used.
        return local.getDate() ?: LocalDate.now()
    }

    override fun saveDate(date: LocalDate?) {
        local.saveDate(date)
    }
}
