/*
 * Draws a scrollable page where the user sets a count of standard rooms and, when
 * viewState.askForLargeRoom is true, a count of large rooms. RoomsGridScreen reads every value it
 * shows from viewState.viewData and hands each user action to a callback, so a stepper only moves
 * once the caller puts a new count back into viewState. RoomsStepper is the shared block that both
 * counts use. The footer holds the Next and help actions, and the error toast appears while
 * viewState.error is true. The toast's content is taken from RoomsScreenComposables.
 */
package app.obvelia.rooms

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.checkbox.dorlaVex
import app.checkbox.markdownLabel
import app.checkbox.LeoScrollableContentPage
import app.checkbox.titleText
import app.checkbox.ShowToastEffect
import app.dialog5.IconTextButton as iconTextButton
import app.dialog5.PrimaryActionRow
import app.sellevo.SelleVoViewState
import app.theme.Typography
import fr.melrovik.app.R

/**
 * Shows whatever value the caller passes in, and passes onValueChange through untouched, so the
 * caller owns the count and any limits on it.
 */
@Composable
private fun RoomsStepper(
    value: Int,
    onValueChange: (Int) -> Unit,
    @StringRes labelRes: Int,
    @StringRes supportingRes: Int? = null,
) {
    // A 24dp gap sits between each child, so a call without supportingRes has a single gap between
    // the label and the control.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(labelRes),
            textAlign = TextAlign.Center,
            style = Typography.titleLarge
        )
        // When supportingRes is null nothing is added here, and no empty text row appears.
        supportingRes?.let {
            // The supporting text goes through markdownLabel rather than Text, so its string
            // resource is rendered by that helper.
            markdownLabel(
                text = stringResource(it),
                textAlign = TextAlign.Center
            )
        }
        // dorlaVex gets the same value and callback this stepper received, so the number on screen
        // stays the same until the caller supplies an updated value.
        dorlaVex(
            value = value,
            onValueChange = onValueChange
        )
    }
}

/**
 * Holds no state of its own: counts and errors come from viewState and every change goes back
 * through the callbacks. Next stays disabled until viewState.isValid is true.
 */
@Composable
fun RoomsGridScreen(
    viewState: SelleVoViewState,
    onNumRoomChange: (Int) -> Unit,
    onNumLargeRoomChange: (Int) -> Unit,
    onClickCalculationHelp: () -> Unit,
    onClickNext: () -> Unit,
    onClickHelp : () -> Unit,
    onErrorDisplayed: () -> Unit,
) {

    //---------------------------------------------------------
    //  Layout
    //---------------------------------------------------------

    LeoScrollableContentPage(
        footer = {
            PrimaryActionRow(
                textPrimary = stringResource(R.string.str_next),
                onClickPrimary = onClickNext,
                onClickHelp = onClickHelp,
                colorsEnabled = viewState.isValid
            )
        },
        horizontalPadding = 0.dp,
        toast = {
            ShowToastEffect(
                visible = viewState.error,
                onDisplayed = onErrorDisplayed,
                content = RoomsScreenComposables.firstPreviewContent
            )
        }
    ) {
        titleText(
            topPadding = 0.dp,
            bottomPadding = 12.dp,
            text = stringResource(R.string.how_many_rooms)
        )
        // Plain Text with no style, unlike the titleLarge labels inside the steppers.
        Text(text = stringResource(R.string.how_many_rooms_description))
        // Separates the description from the stepper column below it.
        Spacer(modifier = Modifier.height(40.dp))
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The standard-rooms stepper is always shown, whatever askForLargeRoom says.
            RoomsStepper(
                value = viewState.viewData.numberOfRooms,
                onValueChange = onNumRoomChange,
                labelRes = R.string.number_of_standard_rooms
            )
            Spacer(modifier = Modifier.height(24.dp))
            // IconTextButton is imported under this lower-case alias. Here it only calls
            // onClickCalculationHelp and does not touch either count.
            iconTextButton(
                text = stringResource(R.string.how_to_calculate),
                onClick = onClickCalculationHelp,
            )
            // The large-room stepper appears only when askForLargeRoom is set. A null
            // largeNumberOfRooms is shown as 0 and does not hide the stepper.
            if (viewState.askForLargeRoom) {
                // This spacer sits inside the if, so when askForLargeRoom is false the 40dp gap
                // goes away along with the second stepper.
                Spacer(modifier = Modifier.height(40.dp))
                // Only this stepper gets supportingRes, so only the large-room count shows the
                // assistance text.
                RoomsStepper(
                    value = viewState.viewData.largeNumberOfRooms ?: 0,
                    onValueChange = onNumLargeRoomChange,
                    labelRes = R.string.number_of_sized_rooms,
                    supportingRes = R.string.module_rooms_assistance
                )
            }
        }
    }
}
