/*
 * Provides two Compose date inputs: a read-only field that opens a Material3 date picker dialog,
 * and a day/month/year text entry that checks the parts and reports a parsed date. DatePickerField
 * keeps a remembered open flag and composes DatePickerDialog only while that flag is set.
 * DatePickerDialog converts between LocalDate and the picker's epoch millis through UTC. DateField
 * holds the three part texts and their focus flags as state, derives error text from
 * DateFieldValidator and an optional DateValidator, and reports changes through onDateChange from
 * an effect keyed on the texts. InputField handles digit filtering, padding and focus movement for
 * each part, and DateFieldWithDefaults wraps DateField with a DateRangeValidator.
 */
package datefield

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.dialog7.showValidatedDatePicker
import app.theme.Typography as AppTypography
import designsystem.R
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * A view that displays a date and can only be modified by using a [DatePicker] dialog.
 * @param date the initial date to display, to allow the date to be edited later, you must implement [onValueChange]
 * @param onValueChange gives you back the selected, non-null [date]
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun DatePickerField(
    date: LocalDate?,
    onValueChange: (LocalDate) -> Unit,
    modifier: Modifier = Modifier,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    content: (@Composable BoxScope.() -> Unit)? = null,
    trailingIcon: @Composable () -> Unit = {},
    selectableDates: SelectableDates = DatePickerDefaults.AllDates,
) {
    // Remembered across recompositions; clicking the field sets it, and validating or dismissing
    // the dialog clears it.
    var openDatePickerDialog by remember { mutableStateOf(false) }

    // The pattern follows the default locale's short style; a null date gives an empty string.
    val formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)
    val dateText = date?.format(formatter) ?: ""
    ClickableTextField(
        value = dateText,
        onClick = { openDatePickerDialog = true },
        modifier = modifier,
        keyboardOptions = keyboardOptions,
        placeholder = content,
        trailingIcon = trailingIcon,
    )

    // The dialog leaves composition when the flag clears, so its remembered picker state is
    // discarded and rebuilt from the current date on the next open.
    if (openDatePickerDialog) {
        // Each callback clears the flag before or instead of forwarding, so the dialog closes on
        // both validate and dismiss.
        DatePickerDialog(
            date = date,
            onClickValidate = { newDate ->
                openDatePickerDialog = false
                onValueChange(newDate)
            },
            onClickDismiss = { openDatePickerDialog = false },
            selectableDates = selectableDates,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DatePickerDialog(
    date: LocalDate?,
    onClickValidate: (LocalDate) -> Unit,
    onClickDismiss: () -> Unit,
    selectableDates: SelectableDates = DatePickerDefaults.AllDates,
) {
    // The picker works in UTC epoch millis, so the date is taken at midnight UTC; for example,
    // epoch day 1 becomes 86_400_000. A null date preselects LocalDate.now() in the system zone,
    // and Instant.from on an Instant returns that instant.
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = Instant.from(
            (date ?: LocalDate.now())
                .atStartOfDay()
                .toInstant(ZoneOffset.UTC),
        ).toEpochMilli(),
        initialDisplayMode = DisplayMode.Picker,
        selectableDates = selectableDates,
    )

    // Millis are mapped back through the same UTC offset, so the picked calendar day comes back
    // unchanged whatever the device time zone.
    showValidatedDatePicker(
        onClickDismiss = { onClickDismiss.invoke() },
        onClickValidate = { epochMillis ->
            onClickValidate(Instant.ofEpochMilli(epochMillis).atZone(ZoneOffset.UTC).toLocalDate())
        },
        datePickerState = datePickerState,
    )
}

@Composable
private fun InputField(
    modifier: Modifier,
    label: String?,
    hint: String,
    value: String,
    isError: Boolean,
    onValueChange: (String) -> Unit,
    imeAction: ImeAction = ImeAction.Next,
    maxLength: Int = 2,
    onFocusChange: (Boolean) -> Unit,
) {
    // Mirrors the focus reported by onFocusChanged below, and keys the effect that clears or pads
    // the value.
    var focus by remember { mutableStateOf(false) }

    val focusManager = LocalFocusManager.current

    // Clears the field when it gains focus, left-pads it with zeros when it loses focus
    LaunchedEffect(focus) {
        // The effect also runs on first composition with focus false. A non-empty initial value is
        // therefore padded at once: with maxLength 2, "5" becomes "05". Gaining focus always
        // empties the field.
        if (focus) {
            onValueChange("")
        } else if (value.isNotEmpty()) {
            onValueChange(value.padStart(maxLength, '0'))
        }
        // The parent is told the focus state after each change, including the initial false.
        onFocusChange(focus)
    }

    // Handles the IME buttons; the same moves are also made automatically below once the field is
    // full.
    val keyboardActions =
        KeyboardActions(
            onNext = { focusManager.moveFocus(FocusDirection.Down) },
            onDone = { focusManager.clearFocus() },
        )

    // The focus observer sits on the outer modifier, so the whole layout's focus drives the
    // clear/pad effect.
    TextFieldLayout(
        modifier = modifier.onFocusChanged { focus = it.isFocused },
        label = if (label != null) { { Text(label) } } else null,
        leoTextField = {
            TextField(
                value = value,
                onValueChange = {
                    val digits = it.replace("[^0-9]".toRegex(), "").take(maxLength)
                    onValueChange(digits)
                    if (digits.length == maxLength) {
                        // Reached only when the filtered text, which keeps digits only and
                        // truncates to maxLength, is full. For example, typing "1" then "2" in a
                        // two-digit field moves focus on without pressing a key.
                        if (imeAction == ImeAction.Next) {
                            focusManager.moveFocus(FocusDirection.Down)
                        } else if (imeAction == ImeAction.Done) {
                            // Clearing focus sets focus to false, which runs the pad step; a
                            // full-length value is left unchanged.
                            focusManager.clearFocus()
                        }
                    }
                },
                textStyle = AppTypography.bodyMedium.copy(textAlign = TextAlign.Center),
                keyboardOptions =
                    KeyboardOptions.Default.copy(
                        keyboardType = KeyboardType.Number,
                        imeAction = imeAction,
                    ),
                keyboardActions = keyboardActions,
                placeholder = {
                    Text(
                        hint,
                        modifier = Modifier.align(Alignment.CenterStart),
                    )
                },
                isError = isError,
            )
        },
    )
}

/**
 * A view to enter a date.
 * @param date the initial date to display,
 * If null, the text fields are empty and the user needs to fill them before
 * getting a callback in [onDateChange].
 * @param validator optional which validates the data
 */
@Composable
public fun DateField(
    modifier: Modifier = Modifier,
    date: LocalDate? = null,
    validator: DateValidator? = null,
    label: String? = null,
    isError: Boolean = true,
    onDateChange: (LocalDate?) -> Unit,
) {
    // isError also switches modes: true shows the day field and uses the general error text, while
    // false hides the day field and uses the month/year error text.
    val mainErrorLabel =
        stringResource(if (isError) R.string.date_field_error else R.string.date_field_month_year_error)

    var day by remember {
        // With isError false the day is fixed to "01" and has no visible field, so parsing always
        // yields the first of the month. These texts are remembered without keys, so a later
        // change to the date parameter does not reset them.
        mutableStateOf(if (!isError) "01" else date?.dayOfMonth?.toString() ?: "")
    }
    var dayFocused by remember { mutableStateOf(false) }
    var month by remember {
        mutableStateOf(date?.monthValue?.toString() ?: "")
    }
    var monthFocused by remember { mutableStateOf(false) }
    var year by remember {
        mutableStateOf(date?.year?.toString() ?: "")
    }
    var yearFocused by remember { mutableStateOf(false) }

    // Only state values are read, so each flag updates when the focus or text it depends on
    // changes.
    val isDayInvalid by remember { derivedStateOf { DateFieldValidator.isDayInvalid(dayFocused, day) } }
    val isMonthInvalid by remember { derivedStateOf { DateFieldValidator.isMonthInvalid(monthFocused, month) } }
    val isYearInvalid by remember { derivedStateOf { DateFieldValidator.isYearInvalid(yearFocused, year) } }
    // validator and mainErrorLabel are ordinary parameters captured by the lambda, so they are
    // remember keys to rebuild the derivation when either changes.
    val errorMessage by remember(validator, mainErrorLabel) {
        derivedStateOf {
            val isDateInvalid =
                DateFieldValidator.validate(
                    dayFocused,
                    day,
                    monthFocused,
                    month,
                    yearFocused,
                    year,
                )
            // The three-way result maps as follows: true gives the main label, false gives no
            // error, and null defers to the optional validator.
            when (isDateInvalid) {
                true -> mainErrorLabel
                false -> null
                null -> {
                    if (validator != null) {
                        // Text that cannot be parsed into a date falls back to the main label
                        // instead of reaching the validator.
                        val parsedDate =
                            DateFieldValidator.parseDate(day, month, year)
                                ?: return@derivedStateOf mainErrorLabel
                        // A Disallowed result supplies its own message, which is shown as is.
                        when (val validationResult = validator.validate(parsedDate)) {
                            is DateValidator.ValidationResult.Valid -> null
                            is DateValidator.ValidationResult.Disallowed -> validationResult.error
                        }
                    } else {
                        null
                    }
                }
            }
        }
    }

    // Keyed on the raw text and the validator, so every edit reports again, including on first
    // composition. Incomplete, unparseable or disallowed input reports null.
    LaunchedEffect(year, month, day, validator) {
        // Reports null whenever the parts do not form a date, for example when month is "13" if
        // parseDate rejects it, and stops there.
        val parsedDate = DateFieldValidator.parseDate(day, month, year)
        if (parsedDate == null) {
            onDateChange(null)
            return@LaunchedEffect
        }
        // With a validator, exactly one callback is made per run, either the date or null, and the
        // early return skips the unvalidated report below.
        validator?.let {
            when (it.validate(parsedDate)) {
                is DateValidator.ValidationResult.Valid -> {
                    onDateChange(parsedDate)
                }

                is DateValidator.ValidationResult.Disallowed -> {
                    onDateChange(null)
                }
            }
            return@LaunchedEffect
        }
        // Without a validator, any parseable date is reported.
        onDateChange(parsedDate)
    }

    // Any per-part error replaces the combined message with the main label; otherwise the combined
    // message, possibly null, is used, and null shows no error row.
    val errorLabel =
        if (!isDayInvalid && !isMonthInvalid && !isYearInvalid) errorMessage else mainErrorLabel

    TextFieldLayout(
        modifier = modifier,
        label = if (label != null) { { Text(label) } } else null,
        leoTextField = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The day field exists only in the isError mode; otherwise the day stays at its
                // fixed value.
                if (isError) {
                    // Done is chosen when the month already has text, so filling the day clears
                    // focus instead of moving to the month.
                    InputField(
                        modifier = Modifier.weight(1f),
                        label = if (label == null) stringResource(R.string.date_field_day_label) else null,
                        hint = stringResource(R.string.date_field_day_hint),
                        value = day,
                        isError = isDayInvalid || errorMessage != null,
                        onValueChange = { day = it },
                        imeAction = if (month.isEmpty()) ImeAction.Next else ImeAction.Done,
                        onFocusChange = { dayFocused = it },
                    )
                }
                // Without the day field, month and year get a fixed width of 100.dp instead of
                // sharing the row by weight.
                InputField(
                    modifier = if (isError) Modifier.weight(1f) else Modifier.width(100.dp),
                    label = if (label == null) stringResource(R.string.date_field_month_label) else null,
                    hint = stringResource(R.string.date_field_month_hint),
                    value = month,
                    isError = isMonthInvalid || errorMessage != null,
                    onValueChange = { month = it },
                    imeAction = if (year.isEmpty()) ImeAction.Next else ImeAction.Done,
                    onFocusChange = { monthFocused = it },
                )
                // Four digits with Done: completing the year clears focus, and leaving a short
                // value pads it, for example "24" to "0024".
                InputField(
                    modifier = if (isError) Modifier.weight(1f) else Modifier.width(100.dp),
                    label = if (label == null) stringResource(R.string.date_field_year_label) else null,
                    hint = stringResource(R.string.date_field_year_hint),
                    value = year,
                    isError = isYearInvalid || errorMessage != null,
                    onValueChange = { year = it },
                    imeAction = ImeAction.Done,
                    maxLength = 4,
                    onFocusChange = { yearFocused = it },
                )
            }
        },
        error = if (errorLabel != null) { { Text(errorLabel) } } else null,
    )
}

/**
 * A view to enter a date.
 * @param date the initial date to display,
 * If null, the text fields are empty and the user needs to fill them before
 * getting a callback in [onDateChange].
 * @param minDate the minimum user selectable date
 * @param maxDate the maximum user selectable date
 */
@Composable public fun DateFieldWithDefaults(
    modifier: Modifier = Modifier,
    date: LocalDate? = null,
    minDate: LocalDate? = null,
    minDateError: String = stringResource(R.string.date_field_min_date_error),
    maxDate: LocalDate? = LocalDate.now(),
    maxDateError: String = stringResource(R.string.date_field_max_date_error),
    label: String? = null,
    isError: Boolean = true,
    onDateChange: (LocalDate?) -> Unit,
) {
    // Always supplies a range validator; by default minDate is open and maxDate is today, read
    // when the call is composed.
    DateField(
        modifier = modifier,
        date = date,
        validator =
        DateRangeValidator(
            minDate = minDate,
            minDateError = minDateError,
            maxDate = maxDate,
            maxDateError = maxDateError,
        ),
        label = label,
        isError = isError,
        onDateChange = onDateChange,
    )
}
