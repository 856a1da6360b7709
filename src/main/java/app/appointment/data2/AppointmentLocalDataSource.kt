/*
 * Implements the appointment data source over AppDatabase, reading both streams from the DAO
 * returned by getInsurerDao and writing through that same DAO.
 */
package app.appointment.data2

import app.database.AppDatabase
import appointment2.AppointmentEntity as Appointment
import appointment2.AppointmentBundle
import kotlinx.coroutines.flow.Flow

class AppointmentLocalDataSource(private val appDatabase: AppDatabase) : AppointmentDataSource {

    override fun observeSummaries(): Flow<List<AppointmentBundle>> {
        return appDatabase.getInsurerDao().getAllAppointmentSummaries()
    }

    override suspend fun saveAppointments(appointments: MutableList<Appointment>) {
        // Both DAO calls run inside one runSuspend block, with deleteAll called before
        // insertAppointments.
        appDatabase.runSuspend {
            appDatabase.getInsurerDao().deleteAll()
            appDatabase.getInsurerDao().insertAppointments(appointments)
        }
    }

    override fun observeAppointments(): Flow<List<Appointment>> {
        return appDatabase.getInsurerDao().getAllAppointments()
    }
}
