/*
 * Declares the suspend contract for scheduling and cancelling appointment reminders.
 */
package appointments

import appointment2.AppointmentEntity as Appointment

interface AppointmentReminderManager {

    suspend fun scheduleReminder(appointment: Appointment)

    suspend fun cancelReminder(appointmentId: String)
}
