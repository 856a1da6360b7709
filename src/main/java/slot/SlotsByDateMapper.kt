package slot

import app.advisor2.AdvisorAScheduleSlotsWSOutput
import app.booking.model.BookingDays
import app.booking.model.BookingSlot
import app.text2.parseIsoDateTimeOrNull

object SlotsByDateMapper {

    /**
     * Slots whose start date does not parse are dropped; each day's slots are in start-time order.
     */
    fun groupByDate(output: AdvisorAScheduleSlotsWSOutput): BookingDays =
        output.slots
            .mapNotNull { slot -> slot.startDate.parseIsoDateTimeOrNull()?.let { it to slot.duration } }
            .sortedBy { it.first }
            .groupBy({ it.first.toLocalDate() }, { BookingSlot(it.first.toLocalTime(), it.second) })
            .let { BookingDays(it) }
}
