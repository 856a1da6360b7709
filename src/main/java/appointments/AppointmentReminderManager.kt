package appointments

import appointment2.Appointment

/**
 * Reminders are scheduled from a full appointment but cancelled by its id alone.
 */
interface AppointmentReminderManager {

    suspend fun scheduleReminder(appointment: Appointment)

    suspend fun cancelReminder(appointmentId: String)
}
