/*
 * Serves appointment reads and deletes from the app database's insurer DAO.
 */
package app.appointment.data

import app.database.AppDatabase
import appointment2.AppointmentEntity as Appointment
import kotlinx.coroutines.flow.Flow as Flow2

class AppointmentDatabaseRepository(
    private val appDatabase: AppDatabase
) : AppointmentRepository {

    /**
     * Each call looks up the DAO again and returns its flow as is; the nullable element type means
     * collectors must handle a missing appointment.
     */
    override fun observeAppointment(id: String): Flow2<Appointment?> =
        this.appDatabase.getInsurerDao().getAppointmentById(id)

    /**
     * Suspends until the DAO delete finishes.
     */
    override suspend fun deleteAppointment(appointmentId: String) {
        this.appDatabase.getInsurerDao().deleteAppointmentById(appointmentId)
    }
}
