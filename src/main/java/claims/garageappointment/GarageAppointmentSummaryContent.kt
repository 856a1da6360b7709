/*
 * Lays out the summary screen by passing the view state, the shared header and a sticky footer to
 * ScreenContent. Three caller callbacks are routed here: chat and advisor to the footer buttons,
 * and save-in-calendar to ScreenContent itself.
 */
package claims.garageappointment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialog5.render as ButtonActionLink
import app.dialog5.loadingButtonPrimary
import app.theme.Dimens
import garage.appointment.ui.ScreenContent
import garage.appointment.ui.CDGarageAppointmentViewState as GarageAppointmentViewState
import fr.melrovik.app.R

@Composable
fun summaryContent(
    viewState: GarageAppointmentViewState,
    onClickSaveInCalendar: () -> Unit,
    onClickChat: () -> Unit,
    onClickAdvisorAppointment: () -> Unit,
) {
    // Save-in-calendar is not placed in the footer. It is passed straight to ScreenContent, which
    // decides where that action appears.
    ScreenContent(
        viewState = viewState,
        header = GarageAppointmentSummaryComposables.garageAppointmentPageContent,
        stickyFooterContent = {
            Row(
                modifier = Modifier.padding(horizontal = Dimens.contentPadding),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // The chat link keeps its own width. The advisor button below has weight 1f, so it
                // fills the rest of the row after the 10dp gap.
                ButtonActionLink(
                    onClick = onClickChat
                )
                loadingButtonPrimary(
                    text = stringResource(R.string.garage_appointment_summary_questionnaire_advisor_text),
                    modifier = Modifier.weight(1f),
                    onClick = onClickAdvisorAppointment,
                )
            }
        }, onClickSaveInCalendar = onClickSaveInCalendar
    )
}
