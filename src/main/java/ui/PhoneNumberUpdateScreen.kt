/*
 * Renders the phone number update form: a title header, a scrollable masked phone field, a footer
 * with a Next button and an error toast layered on top. All displayed data comes from the passed
 * viewState. Every user action leaves through the callbacks, so the screen keeps no state of its
 * own apart from the remembered mask transformation. The Next button reflects viewState.loading
 * and viewState.nextEnabled and calls onClickNext. The toast is shown while displayErrorToast is
 * true and reports back through onErrorToastDisplayed.
 */
package ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.R
import app.checkbox.ScrollWithFooter
import app.checkbox.ShowToastEffect
import app.dialog5.displayButtons as DialogButtons
import datefield.TextField as FormTextField
import datefield.TextFieldWithError as TextFieldContainer
import app.phone2.PhoneMaskFormat
import app.text.masking.MaskTransformation

@Composable
fun PhoneNumberUpdateScreen(
  viewState: PhoneNumberUpdateViewState,
  onClickNext: () -> Unit,
  onInputChange: (String) -> Unit,
  onErrorToastDisplayed: () -> Unit,
  phoneEditTextData: PhoneMaskFormat
) {
  ScrollWithFooter(
    header = {
      Text(stringResource(R.string.phone_number_update_title))
    },
    footer = {
      DialogButtons(
        primaryText = stringResource(R.string.button_next),
        primaryLoading = viewState.loading,
        primaryEnabled = viewState.nextEnabled,
        onPrimaryClick = onClickNext,
      )
    },
    horizontalPadding = 20.dp,
    scrollableContent = {
      PhoneNumberField(
        viewState = viewState,
        onInputChange = onInputChange,
        phoneEditTextData = phoneEditTextData
      )
    }
  )
  // Drawn after ScrollWithFooter so the toast sits over the form. onErrorToastDisplayed is passed
  // straight through as the toast's onDisplayed callback, which gives the owner a hook to reset
  // displayErrorToast.
  ShowToastEffect(
    modifier = Modifier
      .padding(horizontal = 10.dp)
      .padding(top = 10.dp),
    visible = viewState.displayErrorToast,
    onDisplayed = onErrorToastDisplayed,
    content = {
      Text(stringResource(R.string.error_generic))
    }
  )
}

@Composable
private fun PhoneNumberField(
  viewState: PhoneNumberUpdateViewState,
  onInputChange: (String) -> Unit,
  phoneEditTextData: PhoneMaskFormat
) {
  // remember has no key, so the transformation is built once from the first
  // phoneEditTextData.mask. A later call with a different PhoneMaskFormat keeps the old mask until
  // this composable leaves the composition.
  val phoneVisualTransformation by remember {
    mutableStateOf(MaskTransformation(phoneEditTextData.mask))
  }
  // The red field state and the format error text both follow viewState.formatError. The view
  // model clears that flag on every edit, so the error shows only until the user types again.
  TextFieldContainer(
    label = {
      Text(stringResource(R.string.phone_number_label))
    },
    leoTextField = {
      val focusManager = LocalFocusManager.current
      FormTextField(
        value = viewState.input,
        onValueChange = onInputChange,
        keyboardOptions = KeyboardOptions.Default.copy(
          keyboardType = KeyboardType.Phone,
          imeAction = ImeAction.Done,
        ),
        keyboardActions = KeyboardActions(
          onDone = {
            focusManager.clearFocus()
          }
        ),
        visualTransformation = phoneVisualTransformation,
        placeholder = {
          Text(stringResource(viewState.hint))
        },
        isError = viewState.formatError,
      )
    },
    error = {
      Text(stringResource(R.string.phone_number_format_error))
    },
    isError = viewState.formatError,
  )
}
