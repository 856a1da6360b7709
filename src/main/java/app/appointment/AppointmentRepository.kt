/*
 * Declares a suspending save for a single appointment entity.
 */
package app.appointment

import appointment2.AppointmentEntity as Appointment

internal interface AppointmentRepository {
    suspend fun save(appointmentEntity: Appointment)
}
