/*
 * Fetches advisor appointment slots from the bookings API and maps them to the slot output type.
 * Requests run on the IO dispatcher of the injected coroutine context provider. A default provider
 * is built when none is passed.
 */
package app.booking.remote

import api.BookingsApi
import app.advisor2.AdvisorAScheduleSlotWSInput as AdvisorScheduleSlotInput
import app.advisor2.AdvisorAScheduleSlotsWSOutput as AdvisorScheduleSlotsOutput
import coroutines.CoroutineContextProvider
import kotlinx.coroutines.withContext
import slot.SlotMapper

class AdvisorScheduleRemoteDataSource(
    private val bookingApi: BookingsApi,
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider()
) : AppointmentSlotDataSource {

    override suspend fun getAppointmentSlots(
        input: AdvisorScheduleSlotInput
    ): AdvisorScheduleSlotsOutput = withContext(coroutineDispatchers.io) {

        // The input's type is converted to the API's booking type before the request, and the
        // start and end dates are passed unchanged.
        val type = input.type.toBookingType()
        val bookings = bookingApi.getAvailableSlotBookings(
            type = type,
            startDate = input.startDate,
            endDate = input.endDate
        ).getOrThrow()

        SlotMapper.toSlots(bookings)
    }
}
