/*
 * Pairs a string id with a LocalDateTime, which carries no zone or offset.
 */
package app.contacts

import java.time.LocalDateTime

data class NextAppointmentViewData(
    val date: LocalDateTime,
    val id: String
)
