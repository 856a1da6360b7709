/*
 * Contract for watching one appointment by id over time and deleting appointments by id.
 */
package app.appointment.data

import appointment2.AppointmentEntity as Appointment
import kotlinx.coroutines.flow.Flow as Flow2

interface AppointmentRepository {

    fun observeAppointment(appointmentId: String): Flow2<Appointment?>

    suspend fun deleteAppointment(appointmentId: String)

}
