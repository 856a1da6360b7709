/*
 * Builds a reminder notification from fixed string resources and schedules it at the appointment's
 * date, or cancels it again by the same tag.
 */
package appointments

import android.content.Context
import app.notification2.Notification
import app.notification2.NotificationSchedulerApi
import appointment2.AppointmentEntity as Appointment
import fr.melrovik.app.R

/**
 * Schedules and cancels local reminder notifications for appointments.
 * Each reminder is identified by a tag derived from the appointment id.
 */
class AppointmentReminderScheduler(
    private val context: Context,
    private val notificationScheduler: NotificationSchedulerApi
) : AppointmentReminderManager {

    override suspend fun scheduleReminder(appointment: Appointment) {
        // For id "A7" the tag is "A7_appointment_reminder". cancelReminder rebuilds the tag from a
        // bare id, so both paths must share this one suffix.
        val tag = appointment.reminderTag()
        val title = context.getString(R.string.appointment_reminder_title)
        val text = context.getString(R.string.appointment_reminder_text)
        val notification = Notification(title, text)
        // appointment.date is passed as the time the scheduler uses for this tag.
        notificationScheduler.scheduleNotification(tag, notification, appointment.date)
    }

    override suspend fun cancelReminder(appointmentId: String) {
        val tag = appointmentId.reminderTag()
        notificationScheduler.cancelNotification(tag)
    }

    private fun Appointment.reminderTag() = id.reminderTag()

    private fun String.reminderTag() = "${this}_appointment_reminder"
}
