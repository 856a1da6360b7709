/*
 * Creates the appointment holder for a claim according to where the claim flow started.
 */
package garage.appointment

import claim.flow.ClaimFlowCoordinator

object AppointmentHolderFactory {

    fun create(
        origin: ClaimFlowCoordinator.ClaimOrigin,
    ): AppointmentHolder {
        // An approved-garage origin prefills garage, appointment and search address; a new claim
        // starts with all three empty, so isComplete is false.
        return when (origin) {
            is ClaimFlowCoordinator.ClaimOrigin.ApprovedGarageOrigin -> DefaultAppointmentHolder(
                garage = origin.garage,
                appointment = origin.appointment,
                appointmentAddress = origin.searchAddress,
            )

            ClaimFlowCoordinator.ClaimOrigin.NewClaimOrigin -> DefaultAppointmentHolder(
                garage = null,
                appointment = null,
                appointmentAddress = null
            )
        }
    }
}
