/*
 * Groups booking slots by calendar date; defaults to no days.
 */
package app.booking.model

import java.time.LocalDate

data class BookingDays(
    val days: Map<LocalDate, List<BookingSlot>> = emptyMap()
)
