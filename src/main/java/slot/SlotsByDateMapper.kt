package slot

import app.advisor2.AdvisorAScheduleSlotsWSOutput
import app.booking.model.BookingDays
import claim.garage.appointment.AppointmentSlotMapper
import fr.melrovik.melrovikApi.frontOffice.models.SlotDto

object SlotsByDateMapper {

    /**
     * The same grouping as the garage appointment slots: slots whose start date does not parse are
     * dropped; each day's slots are in start-time order.
     */
    fun groupByDate(output: AdvisorAScheduleSlotsWSOutput): BookingDays =
        AppointmentSlotMapper.toAppointmentDays(output.slots.map { SlotDto(it.startDate, it.duration) })
}
