/*
 * Declares the appointment data source: two Flow streams to observe stored appointments and their
 * summaries, plus a suspending save.
 */
package app.appointment.data2

import appointment2.AppointmentEntity as Appointment
import appointment2.AppointmentBundle
import kotlinx.coroutines.flow.Flow

interface AppointmentDataSource {

    fun observeSummaries(): Flow<List<AppointmentBundle>>
    suspend fun saveAppointments(appointments: MutableList<Appointment>)
    fun observeAppointments(): Flow<List<Appointment>>

}
