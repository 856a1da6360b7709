/*
 * Builds the home screen as one full-width column: a profile avatar at the top end, a greeting
 * with the user's first name, and then one of two layouts chosen by whether the user has any
 * contracts. HomeContent holds no state; it only lays out children and passes its click callbacks
 * to them unchanged. In the contracts layout, the appointment block and the contact buttons share
 * one translucent color and the same event handler, and ContactButtons uses that handler to record
 * an assistance event.
 */
package app.home4

import analytics.EventHandler
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compliance.AppointmentContent
import app.compliance.showInitialAvatar as FirstInitialAvatarContainer
import app.compliance.TestButton
import app.compliance.TitleText
import app.home2.HomeViewState
import app.home3.HomeContractWaitingDocumentViewState
import app.home3.WeatherAlertViewState
import app.modifiers.whenVisible
import app.theme.AppColors
import app.theme.Typography
import app.tracking2.TrackerView
import fr.melrovik.app.R

/**
 * Shows three equal-weight buttons in a row. With weight 1f and fill = false, each button may take
 * up to a third of the width but is not stretched to fill it, so narrow buttons stay at their own
 * size and Arrangement.Start packs them toward the start.
 */
@Composable
private fun ContactButtons(
    modifier: Modifier = Modifier,
    eventHandler: EventHandler?,
    color: Color,
    onClickAssistance: () -> Unit,
    onClickFileClaim: () -> Unit,
    onClickContact: () -> Unit
) {
    // Track the assistance event once the buttons become visible
    val contactButtonModifier = modifier.whenVisible {
        // If eventHandler is null, the safe call skips tracking, but the buttons still show and
        // stay clickable.
        eventHandler?.track(TrackerView.FACTORY.createAssistanceEvent())
    }

    Row(
        modifier = contactButtonModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // UI tests can find the buttons by these testTag strings. The assistance icon is 28.dp,
        // while the other two icons use 24.dp.
        TestButton(
            modifier = Modifier.weight(weight = 1f, fill = false),
            color = color,
            icon = R.drawable.ic_assistance_24,
            iconSize = 28.dp,
            text = R.string.assistance_button_text,
            testTag = "assistance_button",
            action = onClickAssistance
        )

        TestButton(
            modifier = Modifier.weight(weight = 1f, fill = false),
            color = color,
            icon = R.drawable.ic_file_a_claim_24,
            iconSize = 24.dp,
            text = R.string.file_a_claim_button_text,
            testTag = "file_a_claim_button",
            action = onClickFileClaim
        )

        TestButton(
            modifier = Modifier.weight(weight = 1f, fill = false),
            color = color,
            icon = R.drawable.ic_contact_24,
            iconSize = 24.dp,
            text = R.string.contact_button_text,
            testTag = "contact_button",
            action = onClickContact
        )
    }
}

/**
 * position is passed to AppointmentContent as count. It is also the second argument type of
 * onClickWaitingDocumentContract, so a click can report which item was chosen.
 */
@Composable
fun HomeContent(
    modifier: Modifier = Modifier,
    viewState: HomeViewState,
    position: Int,
    eventHandler: EventHandler?,
    onClickProfile: () -> Unit,
    onClickAssistance: () -> Unit,
    onClickFileClaim: () -> Unit,
    onClickContact: () -> Unit,
    onRegularizeClick: () -> Unit,
    onClickWaitingDocumentContract: (
        HomeContractWaitingDocumentViewState,
        position: Int
    ) -> Unit,
    onClickNextAppointment: () -> Unit,
    onClickWeatherAlert: (WeatherAlertViewState) -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The avatar gets a nullable first name: a null user gives null. Its align(Alignment.End)
        // overrides the column's Start alignment for this child only.
        FirstInitialAvatarContainer(
            modifier = Modifier
                .align(Alignment.End)
                .padding(top = 16.dp)
                .padding(end = 16.dp),
            name = viewState.user?.firstname,
            onClick = onClickProfile
        )

        Spacer(modifier = Modifier.height(44.dp))

        // With no contracts only the greeting and subtitle are shown. The appointment block and
        // the contact buttons appear only in the else branch.
        if (viewState.contracts.isEmpty()) {
            // The start padding here is 24.dp, while the contracts branch uses 40.dp for the same
            // title.
            TitleText(modifier = Modifier.padding(horizontal = 24.dp), text = viewState.user?.firstname)

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = stringResource(id = R.string.welcome_back_subtitle),
                modifier = Modifier.padding(horizontal = 24.dp),
                style = Typography.titleSmall
            )
            Spacer(modifier = Modifier.height(42.dp))
        } else {
            // The color is computed on each composition as palette13 at 40% alpha. Passing it to
            // both AppointmentContent and ContactButtons keeps their buttons the same shade.
            val buttonsColor = AppColors.palette13.copy(alpha = 0.4f)

            TitleText(modifier = Modifier.padding(start = 40.dp, end = 24.dp), text = viewState.user?.firstname)

            // animateContentSize comes after both paddings, so size changes in the appointment
            // content are animated while the padding around it stays fixed.
            AppointmentContent(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 32.dp)
                    .animateContentSize(),
                viewState = viewState,
                count = position,
                eventHandler = eventHandler,
                color = buttonsColor,
                onRegularizeClick = onRegularizeClick,
                onClickWaitingDocumentContract = onClickWaitingDocumentContract,
                onClickNextAppointment = onClickNextAppointment,
                onClickWeatherAlert = onClickWeatherAlert
            )

            Spacer(modifier = Modifier.height(48.dp))

            // CenterHorizontally centers the button row within the column, unlike the
            // start-aligned siblings, after 16.dp horizontal padding is reserved.
            ContactButtons(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .align(Alignment.CenterHorizontally),
                eventHandler = eventHandler,
                color = buttonsColor,
                onClickAssistance = onClickAssistance,
                onClickFileClaim = onClickFileClaim,
                onClickContact = onClickContact
            )

            Spacer(modifier = Modifier.height(28.dp))
        }
    }
}
