/*
 * Lays out the appointment screen body as a horizontally padded column whose sections depend on
 * which of the two appointment lists are empty. The upcoming list, or the empty-state view when
 * that list has no entries, always comes first; the past list follows only when it has entries.
 * Each section is a title followed by one card per appointment, and each card forwards its click
 * to the single callback supplied by the caller.
 */
package appointment4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.appointments3.AppointmentListViewState
import app.appointments3.AppointmentViewData
import app.theme.Dimens
import app.theme.Typography
import fr.melrovik.app.R

@Composable
fun ColumnScope.AppointmentListContent(
    modifier: Modifier = Modifier,
    appointmentListViewState: AppointmentListViewState,
    onAppointmentClicked: (AppointmentViewData) -> Unit = {},
) {
    val appointmentListViewData = appointmentListViewState.appointmentListViewData

    // Both flags are read once per composition and decide the whole layout below.
    val hasPastAppointment = appointmentListViewData.pastAppointments.isNotEmpty()
    val hasOnComingAppointments = appointmentListViewData.onComingAppointments.isNotEmpty()
    Column(
        modifier = modifier.padding(horizontal = Dimens.contentPadding),
        verticalArrangement = Arrangement.Top
    ) {
        // Example: zero upcoming and two past appointments give the empty-state view followed by
        // the past section; zero of both give a 48 dp gap and the empty-state view alone.
        if (!hasOnComingAppointments) {
            if (!hasPastAppointment) {
                // The gap is added only when the screen would otherwise hold nothing but the
                // empty-state view.
                Spacer(modifier = Modifier.height(48.dp))
            }
            EmptyAppointmentsView(
                Modifier.wrapContentHeight(Alignment.CenterVertically)
            )
        } else {
            AppointmentsListWithHeader(
                headerText = stringResource(R.string.appointment_list_on_coming),
                appointments = appointmentListViewData.onComingAppointments,
                onAppointmentClicked = onAppointmentClicked
            )
        }

        if (hasPastAppointment) {
            AppointmentsListWithHeader(
                headerText = stringResource(R.string.appointment_list_past),
                appointments = appointmentListViewData.pastAppointments,
                onAppointmentClicked = onAppointmentClicked
            )
        }
    }
}

@Composable
private fun ColumnScope.AppointmentsListWithHeader(
    headerText: String,
    appointments: List<AppointmentViewData>,
    onAppointmentClicked: ((AppointmentViewData) -> Unit)?
) {
    Text(
        text = headerText,
        modifier = Modifier.padding(vertical = 10.dp),
        style = Typography.titleSmall
    )
    // Every card, including the last, is followed by a 10 dp gap, and the click callback is
    // invoked only when it is non-null.
    appointments.forEach { appointment ->
        AppointmentCard(
            appointmentViewData = appointment,
            onClick = {
                onAppointmentClicked?.invoke(appointment)
            }
        )
        Spacer(modifier = Modifier.height(10.dp))
    }
}
