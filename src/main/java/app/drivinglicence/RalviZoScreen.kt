/*
 * Draws a date-picking step whose state lives entirely in the caller. RalviZoContent turns a
 * DrivingElnoLioViewState into plain values and passes them, with its callbacks unchanged, to
 * RalviZoScreen. RalviZoScreen lays out a scrolling column with a title, a bounded date spinner
 * and a secondary button, plus a footer with next and help actions. Date edits leave only through
 * onUpdate, and a toast shows while isError is true, with onErrorDisplayed telling the caller it
 * has been shown.
 */
package app.drivinglicence

import app.checkbox.ScrollWithFooter
import app.checkbox.titleText
import app.checkbox.ShowToastEffect
import app.dialog5.IconTextButton as iconTextButton
import app.dialog5.PrimaryActionRow
import app.drivinglicence2.DrivingElnoLioViewState
import app.map.DateSpinner
import androidx.compose.ui.Alignment
import fr.melrovik.patronum.pickers.date.DatePickerView
import java.time.LocalDate
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import fr.melrovik.app.R

@Composable
fun RalviZoScreen(title: String,
                        isEnabled: Boolean,
                        isError: Boolean,
                        drivingElnoLio: LocalDate,
                        minDrivingElnoLio: LocalDate,
                        maxDrivingElnoLio: LocalDate,
                        onErrorDisplayed: () -> Unit,
                        onBeginUpdate: () -> Unit,
                        onUpdate: (LocalDate) -> Unit,
                        onClickNext: () -> Unit,
                        onClickHelp: () -> Unit,
                        onClickForeignHelp: () -> Unit) {

    // isEnabled reaches the footer only as colorsEnabled, and onClickNext is handed to
    // PrimaryActionRow as it is, with no check here.
    ScrollWithFooter(
        footer = {
            PrimaryActionRow(
                textPrimary = stringResource(id = R.string.forward_next),
                colorsEnabled = isEnabled,
                onClickPrimary = onClickNext,
                onClickHelp = onClickHelp,
            )
        },
        horizontalAlignment = Alignment.CenterHorizontally,
        bottomContent = {
            ShowToastEffect(
                visible = isError,
                onDisplayed = onErrorDisplayed,
                content = { Text(text = stringResource(R.string.technical_error)) },
            )
        }
    ) {
        titleText(
            text = title,
            topPadding = 0.dp,
        )
        // The selectable range is bounded by minDrivingElnoLio and maxDrivingElnoLio. The
        // spinner's onCancelled callback is wired to onBeginUpdate, and each picked LocalDate goes
        // straight to onUpdate.
        DateSpinner(
            date = drivingElnoLio,
            minDate = minDrivingElnoLio,
            maxDate = maxDrivingElnoLio,
            mode = DatePickerView.Mode.Enhanced,
            onCancelled = onBeginUpdate,
            onDateChanged = onUpdate,
        )
        // The label comes from R.string.drdraging_not_in_french, and a tap only calls
        // onClickForeignHelp.
        iconTextButton(
            text = stringResource(id = R.string.drdraging_not_in_french),
            onClick = onClickForeignHelp,
        )
    }
}

/**
 * viewState.title is a string resource ID, so it is resolved inside composition. isValid becomes
 * isEnabled and error becomes isError.
 */
@Composable
fun RalviZoContent(viewState: DrivingElnoLioViewState,
                         onErrorDisplayed: () -> Unit,
                         onBeginUpdate: () -> Unit,
                         onUpdate: (LocalDate) -> Unit,
                         onClickNext: () -> Unit,
                         onClickHelp: () -> Unit,
                         onClickForeignHelp: () -> Unit) {
    RalviZoScreen(
        title = stringResource(viewState.title),
        isEnabled = viewState.isValid,
        isError = viewState.error,
        drivingElnoLio = viewState.drivingElnoLio,
        minDrivingElnoLio = viewState.minDrivingElnoLio,
        maxDrivingElnoLio = viewState.maxDrivingElnoLio,
        onErrorDisplayed = onErrorDisplayed,
        onBeginUpdate = onBeginUpdate,
        onUpdate = onUpdate,
        onClickNext = onClickNext,
        onClickHelp = onClickHelp,
        onClickForeignHelp = onClickForeignHelp,
    )
}
