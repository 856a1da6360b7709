package claim.garage.appointment

import app.booking.model.BookingSlot
import fr.melrovik.melrovikApi.frontOffice.models.SlotDto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.LocalTime

/** The garage's free slots as the appointment screen lists them: by day, in time order. */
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

        assertEquals(
            mapOf(
                LocalDate.of(2025, 3, 4) to listOf(
                    BookingSlot(LocalTime.of(9, 0), null),
                    BookingSlot(LocalTime.of(14, 30), 30),
                ),
                LocalDate.of(2025, 3, 5) to listOf(BookingSlot(LocalTime.of(10, 0), 45)),
            ),
            days
        )
    }
}
