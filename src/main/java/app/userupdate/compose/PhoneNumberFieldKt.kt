/*
 * Composable phone-number editing section with a header, a label, a masked input field with an
 * error message, and a two-button row. It is stateless about the number itself: the field shows
 * viewState.phoneNumber and sends each edit up through onPhoneNumberChange, so the text only
 * changes when the caller feeds back a new view state. Focus changes, the Done key and both
 * buttons are reported through callbacks, and the loading flag disables both buttons.
 */
package app.userupdate.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.dialog5.displayButtons as DialogButtons
import compose.showSectionHeader
import app.phone2.PhoneMaskFormat
import app.text.masking.MaskTransformation
import app.theme.Dimens
import app.userupdate.UserUpdatePhoneViewState
import datefield.TextField as LeoTextField
import datefield.TextFieldWithError

@Composable
fun PhoneNumberField(
    viewState: UserUpdatePhoneViewState,
    labelRes: Int,
    phoneMaskFormat: PhoneMaskFormat = PhoneMaskFormat.PairMaskFormat,
    onPhoneNumberChange: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    onClickValidate: () -> Unit,
    onClickCancel: () -> Unit,
) {
    // Read here, outside the field lambda, so the Done action can clear focus; clearing it also
    // fires onFocusChanged(false) through the field's modifier.
    val focusManager = LocalFocusManager.current

    Column(modifier = Modifier.fillMaxWidth()) {
        showSectionHeader(title = {
            Text(
                text = stringResource(id = 2131956961),
                modifier = Modifier.padding(bottom = 20.dp)
            )
        })
        Text(
            text = stringResource(id = labelRes),
            modifier = Modifier.padding(horizontal = Dimens.contentPadding),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(16.dp))

        // Remembered with no key, so the mask is built from the phoneMaskFormat of the first
        // composition and kept across recompositions. A visual transformation only changes how the
        // text is drawn, so the value sent to onPhoneNumberChange is the unmasked typed text.
        val phoneNumber = remember { mutableStateOf(MaskTransformation(phoneMaskFormat.mask)) }
        // The same phoneFormatError flag drives both the error message below and the field's own
        // error styling, so the two always agree.
        TextFieldWithError(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.contentPadding),
            error = { Text(text = stringResource(id = 2131956958)) },
            isError = viewState.phoneFormatError,
            leoTextField = {

                LeoTextField(
                    value = viewState.phoneNumber,
                    modifier = Modifier
                        .fillMaxWidth()
                        .onFocusChanged { focusState ->
                            onFocusChanged(focusState.isFocused)
                        },
                    onValueChange = onPhoneNumberChange,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Phone,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = { focusManager.clearFocus() }
                    ),
                    visualTransformation = phoneNumber.value,
                    placeholder = { Text(text = stringResource(id = phoneMaskFormat.phoneHint)) },
                    isError = viewState.phoneFormatError
                )
            }
        )
        // While viewState.isLoading is true, both buttons are disabled and the primary one shows
        // its loading state, which blocks repeated submits.
        DialogButtons(
            modifier = Modifier.padding(vertical = 24.dp),
            primaryLoading = viewState.isLoading,
            primaryText = stringResource(id = 2131952915),
            secondaryText = stringResource(id = 2131952979),
            primaryEnabled = !viewState.isLoading,
            secondaryEnabled = !viewState.isLoading,
            onPrimaryClick = onClickCancel,
            onSecondaryClick = onClickValidate
        )
    }
}

@Preview
@Composable
private fun PhoneNumberFieldPreview() {
    // Preview with phoneFormatError true and an empty number, so it renders the error message
    // together with the mask's hint placeholder.
    PhoneNumberField(
        viewState = UserUpdatePhoneViewState(phoneFormatError = true, phoneNumber = ""),
        labelRes = 2131956825,
        onPhoneNumberChange = {},
        onFocusChanged = {},
        onClickValidate = {},
        onClickCancel = {}
    )
}
