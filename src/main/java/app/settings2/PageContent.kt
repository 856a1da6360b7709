/*
 * Renders a settings screen with two single-line text fields and an OK button in the footer. The
 * screen holds no state of its own: values, error flags and whether OK is enabled are all read
 * from viewData. Edits and the OK tap go back to the caller through callbacks. The caller must
 * therefore supply updated viewData for typed text to appear.
 */
package app.settings2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import app.checkbox.LeoScrollableContentPage
import app.checkbox.ScrollMode
import app.checkbox.titleText
import app.dialog5.displayButtons as dialogButtons
import app.viewdata.ButtonModes
import datefield.TextField as LeoTextField
import datefield.TextFieldLayout
import fr.melrovik.app.R

/**
 * Each callback defaults to a no-op, so a caller that omits one simply drops those edits or the
 * submit tap.
 */
@Composable
fun showPage(
    viewData: ButtonModes,
    onFirstChange: (String) -> Unit = {},
    onSecondChange: (String) -> Unit = {},
    onSubmit: () -> Unit = {}
){
    val padding = 0.dp

    LeoScrollableContentPage(
        modifier = Modifier.fillMaxSize(),
        footer = {
            dialogButtons(
                primaryText = stringResource(R.string.ok_action),
                primaryEnabled = viewData.isSubmitEnabled(),
                onPrimaryClick = onSubmit
            )
        },
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
        horizontalPadding = padding,
    ) {
        val title = stringResource(R.string.settings_screen_title)
        titleText(text = title, horizontalPadding =0.dp)
        Spacer(Modifier.height((20.dp)))
        Text(stringResource(R.string.settings_screen_dropdown_hint))
        Spacer(Modifier.height(16.dp))
        // The first field keeps LabeledField's default ImeAction.Next, so its keyboard shows a
        // Next action. The last field passes Done.
        LabeledField(
            label = stringResource(R.string.settings_screen_server_type_label),
            hint = stringResource(R.string.settings_screen_server_type_placeholder),
            value = viewData.firstValue(),
            isError = viewData.firstError(),
            onValueChange = onFirstChange
        )
        Spacer(Modifier.height(12.dp))
        LabeledField(
            label = stringResource(R.string.settings_screen_server_name_label),
            hint = stringResource(R.string.settings_screen_server_name_placeholder),
            value = viewData.secondValue(),
            isError = viewData.secondError(),
            imeAction = ImeAction.Done,
            onValueChange = onSecondChange
        )
    }
}

/**
 * Lays out a label, an error slot and a single-line text field. Both fields on the page show the
 * same credentials_incorrect_error text when their own error flag is true.
 */
@Composable
private fun LabeledField(
    label: String,
    hint: String,
    value: String,
    isError: Boolean,
    imeAction: ImeAction = ImeAction.Next,
    onValueChange: (String) -> Unit,
) {
    // The error slot is empty unless isError is true.
    TextFieldLayout(
        modifier = Modifier.fillMaxWidth(),
        label = { Text(label) },
        error = {
            if (isError) {
                Text(stringResource(R.string.credentials_incorrect_error))
            }
        },
        leoTextField = {
            LeoTextField(
                value = value,
                onValueChange = { newValue ->
                    onValueChange(newValue)
                },
                placeholder = { Text(hint) },
                isError = isError,
                singleLine = true,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Words,
                    imeAction = imeAction
                )
            )
        }
    )
}
