/*
 * Draws a claim step with a date field, a time field and a next button. Picked values are not
 * stored here; they are passed up through onUpdateDate and onUpdateTime, so the fields show only
 * what the caller puts back into viewState. Dates are limited to the claim's range, and the time
 * is chosen in a dialog whose open flag is kept locally.
 */
package app.ui.datetime

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.dialog5.LoadingButtonPrimary
import app.checkbox.LeoScrollableContentPage
import app.checkbox.titleText as TitleText
import app.claims.date.CDDateViewData as DateViewData
import app.claims.date.CDDateViewState as DateViewState
import app.dialog.TimePickerDialog
import app.text2.localDateToEpochMillisUtc
import datefield.ClickableTextField
import datefield.DatePickerField
import datefield.TextFieldLayout
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/**
 * The footer button calls onClickNext directly and is enabled only while viewState.isValid is
 * true; nothing else is checked here.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun dateTimeStep(
    viewState: DateViewState,
    onUpdateDate: (LocalDate) -> Unit,
    onUpdateTime: (LocalTime) -> Unit,
    onClickNext: () -> Unit,
) {
    LeoScrollableContentPage(
        footer = {
            LoadingButtonPrimary(
                modifier = Modifier.padding(horizontal = 20.dp),
                text = stringResource(R.string.plate_number_button_title),
                enabled = viewState.isValid,
                onClick = onClickNext,
            )
        },
        content = {
            Column(
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                TitleText(
                    text = stringResource(viewState.viewData.title),
                    topPadding = 0.dp,
                    bottomPadding = 0.dp,
                )
                TextFieldLayout(label = { Text(stringResource(2131952256)) }, leoTextField = {
                    val viewData = viewState.viewData
                    DatePickerField(
                        date = viewData.selectedDate,
                        onValueChange = onUpdateDate,
                        content = { Text(stringResource(2131952257)) },
                        // Without a minimum claim date every date is selectable
                        selectableDates = object : SelectableDates {
                            // The range is inclusive, so days equal to minClaimDate or
                            // maxClaimDate can be picked. Both bounds go through the same UTC
                            // millis conversion. maxClaimDate is read without a null check, so
                            // only a null minClaimDate removes the limit.
                            override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                                return viewData.minClaimDate?.let {
                                    val claimMin = it.localDateToEpochMillisUtc()
                                    val claimMax = viewData.maxClaimDate.localDateToEpochMillisUtc()
                                    utcTimeMillis in claimMin..claimMax
                                } ?: true
                            }

                            // Years use the same bounds as days. With minClaimDate in year N and
                            // maxClaimDate in year N+1, only those two years are offered.
                            override fun isSelectableYear(year: Int) = viewData.minClaimDate?.let {
                                year in it.year..viewData.maxClaimDate.year
                            } ?: true
                        },
                    )
                })
                // The time field is read-only text, and a tap only raises the local flag that
                // shows the dialog. With no selected time the text is empty; otherwise it is
                // 24-hour hours and minutes, such as 09:05.
                TextFieldLayout(label = { Text(stringResource(2131952258)) }, leoTextField = {
                    val viewData = viewState.viewData
                    val time = viewData.selectedTime?.format(DateTimeFormatter.ofPattern("HH:mm")).orEmpty()
                    var openTimePickerDialog by remember { mutableStateOf(false) }

                    ClickableTextField(
                        value = time,
                        onClick = { openTimePickerDialog = true },
                        placeholder = { Text(stringResource(2131952259)) },
                        trailingIcon = { Image(painterResource(2131231498), null, Modifier.size(20.dp)) },
                    )
                    if (openTimePickerDialog) {
                        // Both callbacks clear the flag, which removes the dialog from
                        // composition. Validating also passes the chosen time up through
                        // onUpdateTime.
                        showTimePicker(
                            viewData = viewData,
                            onClickValidate = {
                                openTimePickerDialog = false
                                onUpdateTime(it)
                            },
                            onClickDismiss = {
                                openTimePickerDialog = false
                            },
                        )
                    }
                })
            }
        },
    )
}

/**
 * Shows the time dialog and turns the chosen hour and minute into a LocalTime with zero seconds;
 * dismissing keeps the earlier time.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun showTimePicker(
    viewData: DateViewData,
    onClickValidate: (LocalTime) -> Unit,
    onClickDismiss: () -> Unit,
) {
    // The dialog starts from the selected time, or from the current hour and minute when none is
    // set. This state lives only while the dialog is shown, so each reopening starts again from
    // viewData.
    val timeState = rememberTimePickerState(
        initialHour = viewData.selectedTime?.hour ?: LocalTime.now().hour,
        initialMinute = viewData.selectedTime?.minute ?: LocalTime.now().minute,
        is24Hour = true,
    )
    TimePickerDialog(
        timeState = timeState,
        onValidateClick = { hour, minute ->
            onClickValidate(LocalTime.of(hour, minute))
        },
        onDismissClick = onClickDismiss,
    )
}
