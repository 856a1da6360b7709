/*
 * Holds the fields shown on the appointment detail screen.
 */
package app.appointment4

import java.time.LocalDateTime

data class AppointmentDetailViewData(
    val dateTime: LocalDateTime,
    val durationMinutes: Int,
    val subjectData: AppointmentSubject?,
    val reason: String?
)
