package app.booking.remote

import app.advisor2.AdvisorScheduleSlotInput
import app.advisor2.AdvisorScheduleSlotsOutput

interface AppointmentSlotDataSource {

    /**
     * Suspends, and an implementation may throw when slots cannot be fetched.
     */
    suspend fun getAppointmentSlots(input: AdvisorScheduleSlotInput): AdvisorScheduleSlotsOutput
}
