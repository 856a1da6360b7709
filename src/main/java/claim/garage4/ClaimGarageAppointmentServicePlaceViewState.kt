/*
 * Holds the ordered list of service place options the screen renders.
 */
package claim.garage4

data class ClaimGarageAppointmentServicePlaceViewState(val places: List<ClaimGarageAppointmentServicePlaceValueViewState>)
