/*
 * Saves appointments by passing each one straight to the DAO's insert, with no mapping or checks.
 */
package app.appointment

import app.appointment2.AppointmentDao
import appointment2.AppointmentEntity as Appointment

internal class AppointmentRepositoryImpl(
    private val appointmentDao: AppointmentDao,
): AppointmentRepository {
    override suspend fun save(appointment: Appointment) {
        appointmentDao.insertAppointment(appointment)
    }
}
