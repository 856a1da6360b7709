/*
 * One booking slot: a start time and an optional duration.
 */
package app.booking.model

import java.time.LocalTime

data class BookingSlot(
    val time: LocalTime,
    val duration: Int?
)
