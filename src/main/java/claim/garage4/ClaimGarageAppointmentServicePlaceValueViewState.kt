/*
 * Pairs a service place type with an optional address to show for it.
 */
package claim.garage4

import address9.AddressViewState

data class ClaimGarageAppointmentServicePlaceValueViewState(
    val type: ServicePlace,
    val address: AddressViewState?,
)
