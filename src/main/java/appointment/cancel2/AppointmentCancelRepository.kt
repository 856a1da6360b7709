/*
 * Contract for watching a single appointment by id and cancelling it, with the outcome reported as
 * a Result.
 */
package appointment.cancel2

import kotlinx.coroutines.flow.Flow
import appointment2.AppointmentEntity as Appointment

interface AppointmentCancelRepository {
    fun observeAppointment(appointmentId: String): Flow<Appointment?>
    suspend fun cancelAppointment(appointmentId: String): Result<Unit>
}
