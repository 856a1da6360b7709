/*
 * Groups the date and time, appraisal or repair mode and address of a chosen garage appointment.
 */
package app.garage.choice

import address9.AddressViewState
import app.garage5.AppraisalRepairMode
import java.time.LocalDateTime

data class GarageChoiceAppointmentViewState(
    val dateTime: LocalDateTime,
    val service: AppraisalRepairMode,
    val place: AddressViewState
)
