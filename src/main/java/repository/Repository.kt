/*
 * Gives access to the current appointment, which may be null, and a suspending lookup of advisor
 * schedule slots for an input.
 */
package repository

import app.advisor2.AdvisorAScheduleSlotWSInput as AdvisorScheduleSlotInput
import app.advisor2.AdvisorAScheduleSlotsWSOutput as AdvisorScheduleSlotsOutput
import appointment2.AppointmentEntity as Appointment

interface Repository {
    fun getSession(): Appointment?
    suspend fun getAppointmentSlots(input: AdvisorScheduleSlotInput): AdvisorScheduleSlotsOutput
}
