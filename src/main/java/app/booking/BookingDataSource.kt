/*
 * Declares how an appointment is booked for a given time, type and optional references, returning
 * the created entity.
 */
package app.booking

import appointment2.AppointmentEntity as Appointment
import appointment2.AppointmentType
import java.time.LocalDateTime

interface BookingDataSource {

    suspend fun bookAppointment(
        schedule: LocalDateTime,
        reason: String?,
        contractId: String?,
        claimId: String?,
        bookAppointmentType: AppointmentType
    ): Appointment
}
