/*
 * Defines the appointment repository contract: streams of summaries and of the next matching
 * appointment, plus a suspending refresh that returns a Result.
 */
package app.appointment.repository

import appointment2.AppointmentEntity as Appointment
import appointment2.AppointmentBundle
import kotlinx.coroutines.flow.Flow

interface AppointmentRepository {

    /**
     * Predicate that getNextAppointment uses to choose which appointments count: AllFilter accepts
     * every appointment, and ClaimFilter accepts only those whose claimId equals id.
     */
    sealed class AppointmentFilter {
        abstract fun matches(appointment: Appointment): Boolean

        data object AllFilter : AppointmentFilter() {
            override fun matches(appointment: Appointment) = true
            override fun toString(): String = "All"
        }

        data class ClaimFilter(val id: String) : AppointmentFilter() {
            override fun matches(appointment: Appointment) = appointment.claimId == id
            override fun toString(): String = "Claim(id=$id)"
        }
    }

    fun observeAppointments(): Flow<List<AppointmentBundle>>
    fun getNextAppointment(filter: AppointmentFilter): Flow<Appointment?>

    suspend fun fetchAppointments(): Result<Unit>

}
