package appointment.cancel2

import C90.f_2
import appointment2.Appointment

/**
 * Reads appointments locally and cancels them through a remote call.
 */
interface AppointmentCancelRepository {
    fun observeAppointment(appointmentId: String): f_2<Appointment?>
    suspend fun cancelAppointment(appointmentId: String): Result<Unit>
}
