package calendar

import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import app.helpers.launchIntent
import app.text2.joinNonBlank
import app.text2.localDateTimeToEpochMillis
import app.address.form.Address as Address2
import garage2.GSGarage as Garage
import java.time.LocalDateTime

/**
 * Launches an intent (android.intent.action.INSERT) to add an event to the user phone calendar.
 *
 */
object CalendarEvents {

    /**
     * Launches an intent to open the Calendar app to add a new event with information passed using the [title], [description] and [location] arguments.
     *
     * @param context the context.
     * @param title the title of the event.
     * @param description the description of the event.
     * @param location the location of the event.
     * @param startTimestampMs the begin-date for the event, or null if not set. In ms from the 1970 epoch.
     * @param endTimestampMs the end-date for the event. In ms from the 1970 epoch.
     * @param allDay an optional indication that the event lasts for the whole day.
     */
    fun addCalendarEvent(
        context: Context,
        title: String,
        description: String? = null,
        location: String? = null,
        startTimestampMs: Long? = null,
        endTimestampMs: Long? = null,
        allDay: Boolean = false,
    ) {
        // The intent only pre-fills the calendar app's insert screen, so nothing is saved until
        // the user confirms there. Every event asks for an alarm.
        val intent = Intent(Intent.ACTION_INSERT).apply {
            data = CalendarContract.Events.CONTENT_URI
            putExtra(CalendarContract.Events.TITLE, title)
            putExtra(CalendarContract.Events.DESCRIPTION, description)
            putExtra(CalendarContract.Events.HAS_ALARM, true)
            putExtra(CalendarContract.Events.EVENT_LOCATION, location)
            // Begin and end times are added only when given, so the calendar app falls back to its
            // own defaults.
            if (startTimestampMs != null) {
                putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTimestampMs)
            }
            if (endTimestampMs != null) {
                putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTimestampMs)
            }
            if (allDay) {
                putExtra(CalendarContract.Events.ALL_DAY, true)
            }
        }
        context.launchIntent(intent)
    }


    /**
     * Adds a 15-minute event starting at the appointment, e.g. 10:00 gives 10:00 to 10:15.
     */
    fun addAppointmentEvent(
        context: Context,
        gsGarage: Garage,
        appointmentAddress: Address2?,
        appointment: LocalDateTime,
    ) {
        // A garage without a name gives an empty title. Without an address the location is null;
        // otherwise it is address, zip code and city, skipping blank parts.
        addCalendarEvent(
            context = context,
            title = gsGarage.name ?: "",
            location = appointmentAddress?.let {
                listOf(
                    appointmentAddress.address,
                    appointmentAddress.zipCode,
                    appointmentAddress.city
                ).joinNonBlank()
            },
            startTimestampMs = appointment.localDateTimeToEpochMillis(),
            endTimestampMs = appointment.plusMinutes(15)
                .localDateTimeToEpochMillis(),
        )
    }
}
