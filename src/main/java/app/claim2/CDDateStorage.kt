/*
 * Holds a claim's date and time, and counts the claim complete only once both are set.
 */
package app.claim2

import java.time.LocalDate
import java.time.LocalTime

data class CDDateStorage(override var claimDate: LocalDate?,
                         override var claimTime: LocalTime?) : ClaimDateAccess {
    override var claimId: String? = null
    override fun isComplete(): Boolean = claimDate != null && claimTime != null
}
