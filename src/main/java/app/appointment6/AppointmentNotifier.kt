package app.appointment6

import android.app.AlertDialog
import android.content.Context
import app.R
import app.text2.localDateTimeToEpochMillis
import calendar.CalendarEvents
import java.time.LocalDateTime

/**
 * Offers to save an appointment, from [date] to [end], in the phone calendar; the reason is the
 * event's title, or the fallback reason when there is none.
 */
class AppointmentNotifier(private val context: Context) {

    fun showAppointmentDialog(date: LocalDateTime, end: LocalDateTime, reason: String?) {
        AlertDialog.Builder(context)
            .setTitle(R.string.app_screen_garage_appointment_add_event_title)
            .setPositiveButton(R.string.app_screen_garage_appointment_save_in_calendar) { _, _ ->
                CalendarEvents.addCalendarEvent(
                    context = context,
                    title = reason ?: context.getString(R.string.appointment_page_reason_fallback),
                    startTimestampMs = date.localDateTimeToEpochMillis(),
                    endTimestampMs = end.localDateTimeToEpochMillis(),
                )
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
