/*
 * Lists the actions a user can take around a garage appointment as a closed set, so a when over
 * them can be checked for completeness.
 */
package app.garage.model

import app.address.form.Address
import garage2.GSGarage as Garage
import claim.model.DamageCause
import java.time.LocalDate
import java.time.LocalDateTime

sealed class AppointmentAction {
    /**
     * Holds the chosen time, the garage and the address of a booking.
     */
    data class AppointmentBooked(
        val dateTime: LocalDateTime,
        val garage: Garage,
        val address: Address
    ) : AppointmentAction()

    data object Select : AppointmentAction()
    data object BookAppointmentAndCallGarage : AppointmentAction()
    /**
     * Carries the damage cause and the date.
     */
    data class PickForInProgressMitaTra(
        val nature: DamageCause,
        val date: LocalDate
    ) : AppointmentAction()

    /**
     * Holds the claim and contract identifiers as plain strings.
     */
    data class PickForDeclaredClaim(val claimId: String, val contractId: String) :
        AppointmentAction()

}
