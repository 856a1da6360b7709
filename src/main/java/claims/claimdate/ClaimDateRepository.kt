/*
 * Saves a claim date and time, and reads a date by contract id.
 */
package claims.claimdate

import java.time.LocalDate
import java.time.LocalTime

interface ClaimDateRepository {
    fun saveClaimDateTime(claimDate: LocalDate, claimTime: LocalTime)
    fun getClaimDate(contractId: String): LocalDate?
}
