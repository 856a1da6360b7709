/*
 * Renders a scrollable summary of a garage appointment. The caller supplies the header, the sticky
 * footer content and the calendar callback, while the view state supplies the date, the optional
 * garage name and the two addresses. The footer stacks an info box above the caller's footer
 * content, and the body centres each line of the summary before ending with the save-in-calendar
 * button.
 */
package garage.appointment.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.checkbox.LeoScrollableContentPage
import app.checkbox.markdownLabel as MarkdownText
import app.dialog5.LoadingButton
import app.dialog5.DialogButtonDefaults as LoadingButtonDefaults
import app.theme.Typography
import app.ui.cardselect.InfoCard as InfoBox
import address9.formatViewState
import app.text2.formatDayOfWeekDayMonth
import app.text2.formatTimeFrench
import fr.melrovik.app.R

@Composable
fun ScreenContent(
    viewState: CDGarageAppointmentViewState,
    header: @Composable ColumnScope.() -> Unit,
    stickyFooterContent: @Composable () -> Unit,
    onClickSaveInCalendar: () -> Unit,
) {
    LeoScrollableContentPage(
        footer = {
            Column {
                InfoBox(
                    modifier = Modifier.padding(horizontal = 20.dp)
                ) {
                    MarkdownText(
                        text = stringResource(R.string.app_screen_garage_appointment_add_event_title))
                }
                Spacer(modifier = Modifier.height(20.dp))
                // Caller-provided content goes below the info box and its 20 dp gap.
                stickyFooterContent.invoke()
            }
        },
    ) {
        // Runs in the page's ColumnScope, so the header sits above the centred column rather than
        // inside it.
        header()

        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(20.dp))
            // Both formatted parts of the same dateTime fill the placeholders of one string
            // resource, day first, then time.
            MarkdownText(
                text = stringResource(
                    R.string.app_screen_garage_appointment_summary_datetime,
                    viewState.dateTime.formatDayOfWeekDayMonth(),
                    viewState.dateTime.formatTimeFrench(),
                ),
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(12.dp))
            // The name and its 2 dp gap appear only when a name exists, so without one the garage
            // address follows the 12 dp spacer directly.
            if (viewState.garageName != null) {
                Text(
                    text = viewState.garageName,
                    textAlign = TextAlign.Center,
                    style = Typography.titleSmall,
                )
                Spacer(modifier = Modifier.height(2.dp))
            }
            Text(
                text = viewState.garageAddress.formatViewState(),
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = stringResource(R.string.app_screen_garage_appointment_summary_your_place),
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(12.dp))
            // The place address uses the title style, while the garage address above uses the
            // default style.
            Text(
                text = viewState.placeAddress.formatViewState(),
                textAlign = TextAlign.Center,
                style = Typography.titleSmall,
            )
            Spacer(modifier = Modifier.height(20.dp))
            // isLoading is fixed at false here, and taps go straight to onClickSaveInCalendar.
            LoadingButton(
                isLoading = false,
                buttonText = stringResource(R.string.app_screen_garage_appointment_save_in_calendar),
                colors = LoadingButtonDefaults.primaryColors(),
                onClick = onClickSaveInCalendar,
            )
        }
    }
}
