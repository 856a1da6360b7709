/*
 * Wraps AppointmentCard for the next appointment date in two forms. One adds a test tag and a
 * visibility-tracking hook; the other passes the caller's modifier straight through.
 */
package app.compliance

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import analytics.EventHandler
import app.tracking2.TrackerView
import app.appointments.AppointmentCard
import app.modifiers.whenVisible
import clickable.zones.testTag
import java.time.LocalDateTime

@Composable
fun showNextAppointment(
    nextAppointmentDate: LocalDateTime,
    eventHandler: EventHandler? = null,
    onClick: () -> Unit
) {
    // Reports the appointments section to the event handler when it is shown.
    val trackMod = Modifier
        .testTag("section_appointments")
        .whenVisible { eventHandler?.track(TrackerView.appointmentsSection()) }
    // With a null eventHandler the visibility callback does nothing, but the test tag is still
    // applied.
    AppointmentCard(trackMod, onClick, nextAppointmentDate)
}

@Composable
fun showNextAppointmentModified(
    modifier: Modifier = Modifier,
    nextAppointmentDate: LocalDateTime,
    onClick: () -> Unit
) {
    AppointmentCard(modifier, onClick, nextAppointmentDate)
}
