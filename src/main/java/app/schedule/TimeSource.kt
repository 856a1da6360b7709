/*
 * Supplies the current time, which may be null, and suspends to fetch booking days.
 */
package app.schedule

import app.booking.model.BookingDays
import java.time.LocalDateTime

interface TimeSource {
    fun now(): LocalDateTime?

    suspend fun fetchSnapshot(): BookingDays
}
