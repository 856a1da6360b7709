/*
 * Assembles the booked-appointment screen from the shared ScreenContent layout, plugging in the
 * header lambda and a sticky footer that holds a single got-it button.
 */
package garage.appointment.booked

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.dialog5.displayButtons as dialogButtons
import garage.appointment.ui.ScreenContent
import garage.appointment.ui.CDGarageAppointmentViewState as GarageAppointmentViewState
import fr.melrovik.app.R

@Composable
internal fun showContent(
    viewState: GarageAppointmentViewState,
    onClickUnderstood: () -> Unit,
    onClickSaveInCalendar: () -> Unit,
) {
    // The understood callback reaches the screen only through the footer's primary button, while
    // the save-in-calendar callback goes straight to ScreenContent.
    ScreenContent(
        viewState = viewState,
        header = contentLambda,
        stickyFooterContent = {
            dialogButtons(
                primaryText = stringResource(R.string.common_g6_button_got_it),
                onPrimaryClick = onClickUnderstood,
            )
        },
        onClickSaveInCalendar = onClickSaveInCalendar
    )
}
