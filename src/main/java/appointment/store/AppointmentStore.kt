/*
 * Abstracts watching one appointment bundle by id as a flow of nullable values.
 */
package appointment.store

import kotlinx.coroutines.flow.Flow as Flow2
import appointment2.AppointmentBundle

interface AppointmentStore {

    fun observeAppointment(appointmentId: String): Flow2<AppointmentBundle?>
}
