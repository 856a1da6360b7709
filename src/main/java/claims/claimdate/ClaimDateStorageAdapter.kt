/*
 * Writes go to the claim-date access object, while reads take the contract's effect date from the
 * database.
 */
package claims.claimdate

import app.claim2.ClaimDateAccess
import app.database.AppDatabase
import app.text2.epochMillisToLocalDate
import java.time.LocalDate
import java.time.LocalTime

class ClaimDateStorageAdapter(
    private val appDatabase: AppDatabase,
    private val storage: ClaimDateAccess
) : ClaimDateRepository {

    override fun saveClaimDateTime(claimDate: LocalDate, claimTime: LocalTime) {
        storage.apply {
            this.claimDate = claimDate
            this.claimTime = claimTime
        }
    }

    override fun getClaimDate(contractId: String): LocalDate? {
        // Returns null when no contract has this id or when that contract has no effect date.
        return appDatabase.getContractDao().getById(contractId)?.contract?.effectDate?.epochMillisToLocalDate()
    }

}
