/*
 * Booking confirmation view state. The start time must be given, and the phone has a default.
 */
package booking.confirmation

import java.time.LocalDateTime

data class BAConfirmationViewState (
    val phone: String = "",
    val startDateTime: LocalDateTime,
)
