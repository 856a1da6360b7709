/*
 * Contract for observing one appointment's detail as a stream that may emit null.
 */
package app.appointment.detail

import appointment2.AppointmentBundle
import kotlinx.coroutines.flow.Flow

interface AppointmentDetailRepository {
    fun fetchAppointmentDetail(appointmentId: String): Flow<AppointmentBundle?>
}
