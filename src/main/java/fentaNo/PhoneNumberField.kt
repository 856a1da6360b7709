/*
 * Renders the centred numeric input for the signature code, wired to the caller's value and change
 * callback. Pressing Done clears focus through the focus manager the caller passes in.
 */
package fentaNo

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import app.theme.Typography
import datefield.TextField
import fr.melrovik.app.R

/**
 * Holds one snapshot of the field's inputs; validationPage builds a new instance on every
 * composition of the text field slot.
 */
internal class PhoneNumberField(
    private val focusManager: FocusManager,
    private val code: String,
    private val onCodeChange: (String) -> Unit,
    private val isError: Boolean
) {
    @Composable
    fun content() {
        // The number keyboard type only picks which keyboard appears; characters still reach
        // onCodeChange unfiltered.
        val keyboardOptions =
            KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done,
            )
        // The field is controlled: it shows only the code passed in, so typed text appears only
        // after the caller feeds the new value back through code.
        TextField(
            modifier = Modifier.fillMaxWidth(),
            value = code,
            onValueChange = onCodeChange,
            keyboardOptions = keyboardOptions,
            isError = isError,
            keyboardActions =
                KeyboardActions(
                    onDone = { focusManager.clearFocus() },
                ),
            textStyle = Typography.caption.copy(textAlign = TextAlign.Center),
            placeholder = { Text(text = stringResource(R.string.signature_code_placeholder)) },
        )
    }
}
