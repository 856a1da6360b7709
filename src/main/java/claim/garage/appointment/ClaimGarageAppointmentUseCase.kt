/*
 * Supplies a TimeSource with slots for one fixed garage, provider and service, keeping the fetched
 * booking days in memory once a non-empty result arrives.
 */
package claim.garage.appointment

import app.garage5.AppraisalRepairMode
import app.booking.model.BookingDays
import app.schedule.TimeSource
import garage2.Provider
import java.time.LocalDateTime

class ClaimGarageAppointmentUseCase(
    private val repository: ClaimGarageAppointmentRepository,
    private val garageId: String,
    private val provider: Provider,
    private val service: AppraisalRepairMode
) : TimeSource {

    override fun now(): LocalDateTime? = null

    private var days: BookingDays = BookingDays()

    override suspend fun fetchSnapshot(): BookingDays {
        // An empty result is never treated as cached, so every call refetches until some days come
        // back.
        if (days.days.isEmpty()) {
            refreshData()
        }
        return days
    }

    private suspend fun refreshData() {
        days = repository.getAppointmentSlots(
            garageId = garageId,
            provider = provider,
            service = service
        )
    }
}
