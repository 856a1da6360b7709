/*
 * Renders a form for editing a beneficiary's first and last name, with a title header, two text
 * fields and a footer holding cancel and validate buttons. The screen keeps no state of its own.
 * It reads the names, their validity flags and canValidate from the view data and reports every
 * keystroke and tap through the callbacks. The caller must therefore pass updated view data back
 * for any change to appear. showNameForm builds the layout and hands each field to
 * labeledTextField.
 */
package app.profile.namefield

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.checkbox.ScrollMode
import app.checkbox.ScrollWithFooter
import app.checkbox.titleText
import app.dialog5.AppButtonDefaults as ButtonDefaults
import app.dialog5.layoutButtonRow
import app.dialog5.loadingButtonPrimary as loadingButton
import app.theme.AppColors
import beneficiary2.BeneficiaryEditionViewData
import clickable.zones.testTag
import datefield.TextFieldWithError as FormField
import datefield.TextField
import fr.melrovik.app.R

// Label, text field and help text laid out by the form field container.
@Composable
private fun labeledTextField(
    label: Int,
    placeholder: Int,
    helpText: Int,
    text: String,
    tag: String,
    isInError: Boolean,
    onTextChanged: (String) -> Unit
) {
    // The help text goes into the container's error slot, and isInError drives its isError flag.
    // The keyboard capitalizes each word and sets its action key to Next, so the user can move
    // from one name to the next. The field shows only the text it is given, so typing changes
    // nothing on screen until the caller passes a new value back.
    FormField(
        modifier = Modifier.padding(top = 8.dp),
        label = { Text(text = stringResource(id = label)) },
        leoTextField = {
            TextField(
                value = text,
                onValueChange = onTextChanged,
                modifier = Modifier.testTag(id = tag),
                enabled = true,
                placeholder = { Text(text = stringResource(id = placeholder)) },
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Words,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next,
                ),
            )
        },
        error = { Text(text = stringResource(id = helpText)) },
        isError = isInError,
    )
}

/**
 * All four callbacks default to no-ops, so a preview or test can call this with view data alone.
 */
@Composable
fun showNameForm(
    viewData: BeneficiaryEditionViewData,
    onFirstNameChange: (String) -> Unit = {},
    onLastNameChange: (String) -> Unit = {},
    onValidate: () -> Unit = {},
    onCancel: () -> Unit = {},
) {
    // The validate button is enabled only when viewData.canValidate is true, while cancel has no
    // enabled condition. Both buttons carry test tags so UI tests can find them.
    ScrollWithFooter(
        modifier = Modifier.background(color = AppColors.palette13),
        header = {
            titleText(text = stringResource(id = viewData.title))
        },
        footer = {
            layoutButtonRow(
                secondaryButton = {
                    loadingButton(
                        text = stringResource(id = R.string.app_transaction_button_cancel),
                        colors = ButtonDefaults.filledColors(),
                        testTag = "cancel",
                        onClick = onCancel,
                    )
                },
                primaryButton = {
                    loadingButton(
                        text = stringResource(id = R.string.button_validate),
                        testTag = "validate",
                        enabled = viewData.canValidate,
                        onClick = onValidate,
                    )
                },
            )
        },
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
    ) {
        // This 20 dp adds to the 8 dp top padding each field already has, so the first field
        // starts 28 dp below the header.
        Spacer(modifier = Modifier.height(20.dp))

        // A null first name shows an empty field. The error check compares with == false, so a
        // null validity shows no error and only an explicit false marks the field.
        labeledTextField(
            R.string.app_beneficiary_form_label_firstName,
            R.string.app_beneficiary_form_placeholder_firstName,
            R.string.app_beneficiary_form_help_firstName,
            viewData.firstName.orEmpty(),
            "firstName_textField",
            viewData.isFirstNameValid == false,
            onFirstNameChange,
        )
        // The last-name field follows the same null and error rules as the first-name field. Its
        // own tag, lastName_textField, lets tests target it separately.
        labeledTextField(
            R.string.app_beneficiary_form_label_lastName,
            R.string.app_beneficiary_form_placeholder_lastName,
            R.string.app_beneficiary_form_help_lastName,
            viewData.lastName.orEmpty(),
            "lastName_textField",
            viewData.isLastNameValid == false,
            onLastNameChange,
        )
    }
}
