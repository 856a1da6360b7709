/*
 * Booking confirmation input: start and end times, plus a reason that may be null.
 */
package booking.confirmation

import java.time.LocalDateTime

data class BAConfirmationContext constructor(
    val startDateTime: LocalDateTime,
    val endDateTime: LocalDateTime,
    val reason: String?,
)
