/*
 * Implements the claim date port by forwarding the date and the time unchanged to the wrapped
 * repository.
 */
package app.claim.date

import claims.claimdate.ClaimDateRepository
import java.time.LocalDate
import java.time.LocalTime

class ClaimDateGateway(
    private val local: ClaimDateRepository,
) : ClaimDatePort {
    override fun saveClaimDateTime(
        claimDate: LocalDate,
        claimTime: LocalTime,
    ) {
        local.saveClaimDateTime(claimDate, claimTime)
    }

    /**
     * This lookup is not part of the port, so callers need the concrete gateway type; the
     * repository's nullable result is passed straight through.
     */
    fun findClaimDate(contractId: String): LocalDate? = local.getClaimDate(contractId)
}
