/*
 * Turns remote slot DTOs into booking days: entries whose start date fails to parse are dropped,
 * the rest are sorted by start time and grouped by calendar date, each slot keeping its time of
 * day and duration.
 */
package claim.garage.appointment

import app.booking.model.BookingDays
import app.booking.model.BookingSlot
import app.text2.parseIsoDateTimeOrNull
import fr.melrovik.melrovikApi.frontOffice.models.SlotDto
import java.time.LocalDateTime

object AppointmentSlotMapper {

    fun toAppointmentDays(
        remote: List<SlotDto>
    ): BookingDays {
        return remote
            .mapNotNull { dto ->
                dto.startDate.parseIsoDateTimeOrNull()?.let { dateTime ->
                    dateTime to dto.durationMinutes
                }
            }
            .sortedWith(SlotTimeComparator())
            .groupBy({ it.first.toLocalDate() }, { BookingSlot(it.first.toLocalTime(), it.second) })
            .let { BookingDays(it) }
    }

    /**
     * Compares start times only, so slots with equal starts keep their input order because
     * sortedWith is stable.
     */
    class SlotTimeComparator : Comparator<Pair<LocalDateTime, Int?>> {
        override fun compare(
            o1: Pair<LocalDateTime, Int?>,
            o2: Pair<LocalDateTime, Int?>
        ): Int = compareValues(o1.first, o2.first)
    }
}
