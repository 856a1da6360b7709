/*
 * Closed set of things an appointment can concern, a contract or a claim, each carrying the card
 * data the detail screen shows.
 */
package app.appointment4

import app.claim.viewdata.ClaimCardViewData
import app.contract.list2.ContractCardViewData

sealed class AppointmentSubject {

    /**
     * Contract subject.
     */
    data class Contract(
        val contractViewData: ContractCardViewData
    ) : AppointmentSubject()

    /**
     * Claims subject.
     */
    data class Claim(
        val claimCardViewData: ClaimCardViewData
    ) : AppointmentSubject()
}
