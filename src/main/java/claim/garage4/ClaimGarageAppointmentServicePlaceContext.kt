/*
 * Holds the selectable service places plus an optional address to search from.
 */
package claim.garage4

import app.address.form.Address as Address2

data class ClaimGarageAppointmentServicePlaceContext(
    val availablePlaces: List<ServicePlace>,
    val searchAddress: Address2?
)
