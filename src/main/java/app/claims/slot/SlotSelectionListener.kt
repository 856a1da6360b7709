/*
 * Callback that receives the chosen appointment time and the schedule view model it came from.
 */
package app.claims.slot

import app.schedule.viewmodel.AppointmentScheduleViewModel
import java.time.LocalDateTime

interface SlotSelectionListener {
    fun onSlotSelected(slot: LocalDateTime, from: AppointmentScheduleViewModel)
}
