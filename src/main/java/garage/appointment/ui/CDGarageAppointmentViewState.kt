/*
 * Holds what the garage appointment summary shows; a null garageName hides the name line.
 */
package garage.appointment.ui

import address9.AddressViewState
import java.time.LocalDateTime

data class CDGarageAppointmentViewState(
    val dateTime: LocalDateTime,
    val garageName: String?,
    val garageAddress: AddressViewState,
    val placeAddress: AddressViewState,
)
