/*
 * Cancels appointments through a remote source and reads them from a local store. The local copy
 * is deleted only after the remote cancellation succeeds.
 */
package appointment.cancel2

import kotlinx.coroutines.flow.Flow
import appointment2.AppointmentEntity as Appointment
import app.appointment.data.AppointmentRepository
import app.appointment3.AppointmentCancelDataSource

class AppointmentCancelRepositoryImpl(
    private val appointmentCancelLocalDataSource: AppointmentRepository,
    private val appointmentCancelRemoteDataSource: AppointmentCancelDataSource
) : AppointmentCancelRepository {
    override fun observeAppointment(appointmentId: String): Flow<Appointment?> =
        appointmentCancelLocalDataSource.observeAppointment(appointmentId)

    override suspend fun cancelAppointment(appointmentId: String): Result<Unit> {
        val remoteResult = appointmentCancelRemoteDataSource.cancelAppointment(appointmentId)
        // If the remote call fails, the local record stays and the failure is returned unchanged.
        // If it succeeds, the caller still gets the remote result, not the outcome of the local
        // delete.
        if (remoteResult.isSuccess) {
            appointmentCancelLocalDataSource.deleteAppointment(appointmentId)
        }
        return remoteResult
    }
}
