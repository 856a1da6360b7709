/*
 * Pairs a chosen appointment date-time with a reason that may be null.
 */
package appointment3

import java.time.LocalDateTime

data class BookAppointmentDeclaration(
    val schedule: LocalDateTime,
    val reason: String?
)
