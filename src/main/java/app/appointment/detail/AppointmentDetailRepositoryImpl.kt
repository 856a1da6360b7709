/*
 * Serves appointment detail by handing back the local store's observation stream for the given id
 * as is, with no caching or mapping.
 */
package app.appointment.detail

import appointment.store.AppointmentStore
import appointment2.AppointmentBundle
import kotlinx.coroutines.flow.Flow

class AppointmentDetailRepositoryImpl(
    appointmentDetailLocalDataSource: AppointmentStore
) : AppointmentDetailRepository {

    private val dataSource = appointmentDetailLocalDataSource

    override fun fetchAppointmentDetail(appointmentId: String): Flow<AppointmentBundle?> {
        return dataSource.observeAppointment(appointmentId)
    }
}
