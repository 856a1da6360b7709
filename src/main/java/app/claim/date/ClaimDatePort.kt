/*
 * Declares saving a claim's date and time as two separate values.
 */
package app.claim.date

import java.time.LocalDate
import java.time.LocalTime

interface ClaimDatePort {
    fun saveClaimDateTime(
        claimDate: LocalDate,
        claimTime: LocalTime,
    )
}
