/*
 * Loading and error flags for the appointment screen, both false by default.
 */
package claim.garage.appointment

data class ClaimGarageAppointmentViewState (
        val isLoading: Boolean = false,
        val isError: Boolean = false
        )
