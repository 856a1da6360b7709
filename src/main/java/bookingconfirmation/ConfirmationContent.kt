/*
 * Renders the booking confirmation screen from a view state: a fixed title, a scrolling middle
 * with an icon, the formatted start date and time, the phone number with an edit action and an
 * add-to-calendar button, then a bottom confirm button. Besides the scroll position, the function
 * keeps no state of its own. Each user action goes straight to one of the three callbacks, so the
 * caller decides what confirming, editing the phone or adding to a calendar does.
 */
package bookingconfirmation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.checkbox.markdownLabel as MarkdownText
import app.checkbox.titleText as TitleText
import app.dialog5.AppButtonDefaults
import app.dialog5.IconTextButton
import app.dialog5.LoadingButtonPrimary
import app.text2.formatDayOfWeekDayMonth
import app.text2.formatTimeFrench
import app.theme.AppColors
import app.theme.Typography
import booking.confirmation.BAConfirmationViewState as BookingConfirmationViewState
import fr.melrovik.app.R

@Composable
fun ConfirmationContent(
    viewState: BookingConfirmationViewState,
    onConfirmClick: () -> Unit,
    onPhoneUpdateClick: () -> Unit,
    onCalendarClick: () -> Unit,
) {
    // Outer column fills the screen, so the weighted inner column takes the leftover height and
    // the final button stays pinned at the bottom.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = AppColors.palette13)
    ) {
        // Title sits outside the scrolling column, so it stays visible while the middle scrolls.
        TitleText(
            text = stringResource(R.string.booking_step_preparation_confirmation_title)
        )

        // Scrollable part fills the height left above the bottom button
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // Decorative icon: contentDescription is null, so accessibility services skip it.
            Image(
                painter = painterResource(R.drawable.ic_calendar),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 60.dp)
            )

            Spacer(modifier = Modifier.height(24.dp))

            // The date resource takes two format arguments, the day-of-week/day/month text and the
            // French time text, both derived from viewState.startDateTime; the filled string is
            // then rendered as markdown.
            MarkdownText(
                text = stringResource(
                    R.string.booking_step_preparation_confirmation_date,
                    viewState.startDateTime.formatDayOfWeekDayMonth(),
                    viewState.startDateTime.formatTimeFrench(),
                ),
                style = Typography.titleMedium,
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(8.dp))

            // Phone is shown exactly as the view state holds it, with no formatting here.
            Text(
                text = viewState.phone,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = Typography.bodyLarge,
            )

            // Only fires onPhoneUpdateClick; the phone text above is not editable in place. The
            // tag is a fixed identifier passed to IconTextButton.
            IconTextButton(
                text = stringResource(R.string.modify),
                onClick = onPhoneUpdateClick,
                tag = "edit_phone_number",
            )

            Spacer(modifier = Modifier.height(20.dp))

            // Calendar action lives inside the scroll area with secondary colors, below the bottom
            // confirm button in emphasis.
            LoadingButtonPrimary(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 36.dp),
                text = stringResource(R.string.booking_step_preparation_confirmation_calendar),
                buttonColors = AppButtonDefaults.secondaryColors(),
                onClick = onCalendarClick,
            )
        }

        // Laid out after the weighted column, so it always sits below the scroll area and never
        // scrolls off screen.
        LoadingButtonPrimary(
            modifier = Modifier
                .padding(24.dp)
                .fillMaxWidth(),
            text = stringResource(R.string.jai_termine),
            buttonColors = AppButtonDefaults.primaryColors(),
            onClick = onConfirmClick,
        )
    }
}
