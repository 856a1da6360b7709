/*
 * Contract for suspending sources that return appointment slots for a given schedule input.
 */
package app.booking.remote

import app.advisor2.AdvisorAScheduleSlotWSInput as AdvisorScheduleSlotInput
import app.advisor2.AdvisorAScheduleSlotsWSOutput as AdvisorScheduleSlotsOutput

interface AppointmentSlotDataSource {

    suspend fun getAppointmentSlots(input: AdvisorScheduleSlotInput): AdvisorScheduleSlotsOutput
}
