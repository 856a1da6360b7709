/*
 * Serves appointment lookups from the Room database through the insurer DAO, with no mapping of
 * its own.
 */
package appointment.store

import kotlinx.coroutines.flow.Flow as Flow2
import app.database.AppDatabase
import appointment2.AppointmentBundle

class RoomAppointmentStore (private val appDatabase: AppDatabase): AppointmentStore {
    /**
     * The returned flow is the DAO's appointment summary query for this id, passed through
     * unchanged.
     */
    override fun observeAppointment(id: String): Flow2<AppointmentBundle?> =
        appDatabase.getInsurerDao().getAppointmentSummaryById(id)
}
