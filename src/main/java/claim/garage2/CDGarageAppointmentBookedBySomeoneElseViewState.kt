/*
 * Read-only garage details the screen displays.
 */
package claim.garage2

data class CDGarageAppointmentBookedBySomeoneElseViewState(
    val garageName: String?,
    val garageCity: String?,
    val garageApproved: Boolean
)
