/*
 * Acts as a time source that reports the session date and the booking days. It fetches slots for
 * the advisor appointment type from the repository and groups them by date.
 */
package app.booking.schedule

import app.advisor2.AdvisorBookingType
import app.advisor2.AdvisorAScheduleSlotWSInput as AdvisorScheduleSlotInput
import app.booking.model.BookingDays
import app.schedule.TimeSource
import appointment2.AppointmentType
import java.time.LocalDateTime
import repository.Repository
import slot.SlotsByDateMapper

class AdvisorScheduleUseCase(
    private val repository: Repository,
    bookAppointmentType: AppointmentType
) : TimeSource {

    /**
     * Derived once from the constructor's appointment type and reused for every slot request.
     */
    private val appointmentParams = AdvisorBookingType.fromAppointmentType(bookAppointmentType)

    private var appointmentDays = BookingDays()

    override fun now(): LocalDateTime? {
        return repository.getSession()?.date
    }

    override suspend fun fetchSnapshot(): BookingDays {
        // Days are loaded only once, on the first request that finds none
        if (appointmentDays.days.isEmpty()) {
            refreshData()
        }
        return appointmentDays
    }

    /**
     * Replaces the stored days. If the grouped result has no days, the next fetchSnapshot call
     * requests them again.
     */
    private suspend fun refreshData() {
        val input = AdvisorScheduleSlotInput(appointmentParams, null, null)
        val result = repository.getAppointmentSlots(input)
        appointmentDays = SlotsByDateMapper.groupByDate(result)
    }
}
