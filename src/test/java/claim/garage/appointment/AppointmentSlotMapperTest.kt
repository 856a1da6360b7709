/*
 * Feeds four slot DTOs to the mapper, one of them with an unparseable start. It compares the
 * result with a day map built by hand. In that map each offset timestamp is moved to the system
 * zone and keyed by local date, times are in ascending order, the unreadable slot is dropped, and
 * a null duration stays null.
 */
package claim.garage.appointment

import app.booking.model.BookingSlot
import fr.melrovik.melrovikApi.frontOffice.models.SlotDto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.OffsetDateTime
import java.time.ZoneId

/** The garage's free slots as the appointment screen lists them: by day, in time order, at the phone's time of day. */
@RunWith(RobolectricTestRunner::class)
class AppointmentSlotMapperTest {

    @Test
    fun slotsAreGroupedByDayInTimeOrderAndUnreadableOnesDropped() {
        val days = AppointmentSlotMapper.toAppointmentDays(
            listOf(
                SlotDto("2025-03-04T14:30:00.000+0100", 30),
                SlotDto("not a date", 60),
                SlotDto("2025-03-05T10:00:00.000+0100", 45),
                SlotDto("2025-03-04T09:00:00.000+0100", null),
            )
        ).days

        // The expected values are converted to the system default zone in the same way, so the
        // test holds on any machine; for example, 09:00+01:00 becomes 08:00 in a UTC zone.
        val (nine, halfPastTwo, ten) = listOf("2025-03-04T09:00+01:00", "2025-03-04T14:30+01:00", "2025-03-05T10:00+01:00")
            .map { OffsetDateTime.parse(it).atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime() }
        assertEquals(
            mapOf(
                nine.toLocalDate() to listOf(
                    BookingSlot(nine.toLocalTime(), null),
                    BookingSlot(halfPastTwo.toLocalTime(), 30),
                ),
                ten.toLocalDate() to listOf(BookingSlot(ten.toLocalTime(), 45)),
            ),
            days
        )
    }
}
