/*
 * Renders a personal-details form for first name, last name and birth date, with Validate and
 * Cancel buttons in a footer. PersonalDetailsScreen reads every value and flag from one view-data
 * object and passes each edit or click straight to a caller-supplied callback, so it keeps no
 * state of its own. The caller must feed back updated view data for typed text, validation flags
 * or button states to change on screen. The two name fields share the private
 * PersonalDetailsTextField helper, which differs per field only in resources, test tag, error flag
 * and IME action.
 */
package app.personaldetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.checkbox.LeoScrollableContentPage
import app.checkbox.ScrollMode
import app.dialog5.loadingButtonPrimary as LeoButton
import app.dialog5.AppButtonDefaults as LeoButtonDefaults
import app.dialog5.layoutButtonRow as LeoLoadingButtonGroup
import app.theme.AppColors
import belteVel.SBelteVelEditionViewData as BelteVelEditionViewData
import clickable.zones.testTag
import datefield.DateFieldWithDefaults as LeoDateFieldWithDefaults
import datefield.TextFieldWithError as LeoFormField
import datefield.TextField as LeoTextField
import java.time.LocalDate
import fr.melrovik.app.R

/**
 * Callers may omit any callback, and an omitted one does nothing. The screen never checks input
 * itself: error display, the birth-date bounds and both button states all come from viewData, so
 * validation rules belong to whoever builds that object.
 */
@Composable
fun PersonalDetailsScreen(
        viewData: BelteVelEditionViewData,
        onFirstNameChange: (String) -> Unit = {},
        onLastNameChange: (String) -> Unit = {},
        onBirthDateChange: (LocalDate?) -> Unit = {},
        onValidateClick: () -> Unit = {},
        onCancelClick: () -> Unit = {},
) {
    // Content and footer are passed as separate slots to the page with SCROLLABLE_OVERFLOW. A null
    // name is shown as an empty field. An error appears only when its valid flag is exactly false:
    // null, for example before any check has run, shows no error, and so does true. First name
    // keeps the default Next IME action, while last name uses Default. The date field gets the min
    // and max dates from viewData with a separate error message for each bound, and it reports
    // changes as LocalDate?, so the caller must handle a null date.
    LeoScrollableContentPage(
            content = {
                Spacer(modifier = Modifier.height(20.dp))
                PersonalDetailsTextField(
                        labelRes = R.string.common_field_firstName_label,
                        placeholderRes = R.string.common_field_firstName_placeholder,
                        errorRes = R.string.common_field_firstName_error,
                        text = viewData.firstName ?: "",
                        testId = "firstName_textField",
                        isError = viewData.isFirstNameValid == false,
                        onTextChange = onFirstNameChange,
                )
                Spacer(modifier = Modifier.height(16.dp))
                PersonalDetailsTextField(
                        labelRes = R.string.common_field_lastName_label,
                        placeholderRes = R.string.common_field_lastName_placeholder,
                        errorRes = R.string.common_field_lastName_error,
                        text = viewData.lastName ?: "",
                        testId = "lastName_textField",
                        isError = viewData.isLastNameValid == false,
                        imeAction = ImeAction.Default,
                        onTextChange = onLastNameChange,
                )
                Spacer(modifier = Modifier.height(16.dp))
                LeoDateFieldWithDefaults(
                        date = viewData.birthDate,
                        minDate = viewData.minBirthDate,
                        minDateError = stringResource(R.string.common_field_dateOfBirth_min_error),
                        maxDate = viewData.maxBirthDate,
                        maxDateError = stringResource(R.string.common_field_dateOfBirth_max_error),
                        label = stringResource(R.string.common_field_dateOfBirth_label),
                        onDateChange = onBirthDateChange,
                )
            },
            footer = {
                LeoLoadingButtonGroup(
                        secondaryButton = {
                            if (viewData.canCancel) {
                                // Cancel is composed only when canCancel is true; otherwise the
                                // secondary slot stays empty. Validate is always shown but is disabled
                                // until canValidate is true.
                                LeoButton(
                                        text = stringResource(R.string.common_cancel),
                                        colors = LeoButtonDefaults.secondaryColors(),
                                        testTag = "cancel",
                                        onClick = onCancelClick,
                                )
                            }
                        },
                        primaryButton = {
                            LeoButton(
                                    text = stringResource(R.string.common_validate),
                                    enabled = viewData.canValidate,
                                    testTag = "validate",
                                    onClick = onValidateClick,
                            )
                        },
                )
            },
            modifier = Modifier.background(color = AppColors.palette13),
            scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
    )
}

/**
 * Labelled single-line text field; the error text is displayed when [isError] is set.
 */
@Composable
private fun PersonalDetailsTextField(
        labelRes: Int,
        placeholderRes: Int,
        errorRes: Int,
        text: String,
        testId: String,
        isError: Boolean,
        imeAction: ImeAction = ImeAction.Next,
        onTextChange: (String) -> Unit,
) {
    // The error text is always supplied, and isError decides whether the form field shows it.
    // Typed text is not stored here: value is always the text parameter and every keystroke goes
    // to onTextChange, so input only appears once the caller passes the new text back. The test
    // tag sits on the inner text field, not on the form wrapper. Keyboard options capitalise each
    // word and keep the field single-line.
    LeoFormField(
            label = { Text(stringResource(labelRes)) },
            leoTextField = {
                LeoTextField(
                        value = text,
                        onValueChange = onTextChange,
                        modifier = Modifier.testTag(testId),
                        keyboardOptions = KeyboardOptions(
                                capitalization = KeyboardCapitalization.Words,
                                keyboardType = KeyboardType.Text,
                                imeAction = imeAction,
                        ),
                        placeholder = { Text(stringResource(placeholderRes)) },
                        singleLine = true,
                )
            },
            error = { Text(stringResource(errorRes)) },
            isError = isError,
    )
}
