/*
 * Shows an appointment's date and time as a row with a tinted calendar icon and a text label, and
 * wraps that row in a clickable card that ends in a faded chevron. AppointmentCard passes its
 * click handler to card and reuses AppointmentDateTime inside its own row. The label has two
 * forms. It shows only the time when the appointment falls on the current date. Otherwise it shows
 * the day and month followed by the time.
 */
package app.appointments

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.drawTintedPainter
import app.checkbox.markdownLabel
import app.text2.formatDayMonth
import app.text2.formatTime
import app.theme.Typography
import app.ui.cardselect.ContentWidgets.card
import java.time.LocalDate
import java.time.LocalDateTime
import fr.melrovik.app.R

@Composable
fun AppointmentDateTime(modifier: Modifier = Modifier, appointment: LocalDateTime) {
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .padding(vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        drawTintedPainter(
            painter = painterResource(R.drawable.ps_campaign_calendar_selected_18),
            contentDescription = null,
            shape = RoundedCornerShape(8.dp),
            background = MaterialTheme.colorScheme.primary,
            padding = 12.dp,
            margin = 20.dp,
            tint = MaterialTheme.colorScheme.onPrimary,
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The time is formatted once and used by both string resources below.
        val time = appointment.toLocalTime().formatTime()
        markdownLabel(
            modifier = Modifier.weight(1f),
            text = if (appointment.toLocalDate() == LocalDate.now()) {
                stringResource(R.string.appointment_time_format_today, time)
            } else {
                stringResource(
                    R.string.appointment_time_format,
                    appointment.formatDayMonth(),
                    time
                )
            },
            style = Typography.bodyLarge
        )

    }
}


@Composable
fun AppointmentCard(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    appointment: LocalDateTime
) {
    card(
        modifier = modifier,
        onClick = onClick
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With weight(1f), the date row fills the space left over after the fixed 12.dp
            // chevron and the two 16.dp spacers, which keeps the chevron at the end edge.
            AppointmentDateTime(
                modifier = Modifier.weight(1f),
                appointment = appointment
            )
            Spacer(modifier = Modifier.width(16.dp))
            // contentDescription is null, so the chevron carries no accessibility text.
            Image(
                modifier = Modifier.size(12.dp),
                painter = painterResource(R.drawable.ic_chevron_right_position_edge_24),
                alpha = 0.5f,
                contentDescription = null,
            )
            Spacer(modifier = Modifier.width(16.dp))
        }
    }
}
