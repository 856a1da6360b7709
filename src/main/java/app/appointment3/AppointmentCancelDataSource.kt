/*
 * Contract for cancelling an appointment by id, with the outcome reported as a Result.
 */
package app.appointment3

interface AppointmentCancelDataSource {

    suspend fun cancelAppointment(appointmentId: String): Result<Unit>
}
