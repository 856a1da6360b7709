/*
 * Renders the bank details form as a scrollable title, account owner field and IBAN field above a
 * footer holding a text button and a primary loading button. Every shown value, error flag and
 * enabled state is read from the passed BduFormViewState, and each user event is passed upward
 * through the lambda parameters, so the composable keeps no form data of its own. While
 * viewState.isLoading is true, both fields are disabled and the primary button gets its loading
 * flag.
 */
package app.bankdetails2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.dialog5.LoadingButtonPrimary
import app.dialog5.TextButton
import app.checkbox.ScrollMode
import app.checkbox.ScrollWithFooter
import app.checkbox.titleText as TitleText
import app.theme.Dimens
import datefield.TextFieldLayout
import datefield.TextField
import iban.form.BduFormViewState

/**
 * The fields show viewState.owner and viewState.iban, so typed text appears only once the caller
 * feeds it back through a new viewState. A null value shows as an empty field.
 */
@Composable
fun BankDetailsContent(
    viewState: BduFormViewState,
    onOwnerChange: (input: String) -> Unit = ::ignoreOwnerInput,
    onIbanChange: (input: String) -> Unit = ::ignoreIbanInput,
    onThirdAction: () -> Unit = ::ignoreThirdAction,
    onFirstAction: () -> Unit = ::ignoreFirstAction,
    onSecondAction: () -> Unit = ::ignoreSecondAction,
) {
    // The owner field's Next action moves on to the IBAN field. The IBAN field's Done action
    // clears focus before calling onThirdAction. ibanTransformation is remembered, so one instance
    // is kept across recompositions.
    ScrollWithFooter(
        modifier = Modifier.fillMaxSize(),
        footer = {
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.contentPadding),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // No enabled flag is passed here, so the loading state does not change this
                // button.
                TextButton(onClick = onSecondAction)
                // The enabled and loading states come from separate view state flags, so the
                // caller controls each one on its own.
                LoadingButtonPrimary(
                    text = stringResource(2131952933),
                    enabled = viewState.isSubmitEnabled,
                    loading = viewState.isLoading,
                    onClick = onFirstAction,
                )
            }
        },
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
        scrollableContent = {
            TitleText(
                horizontalPadding = 0.dp,
                text = stringResource(2131951997),
            )
            Spacer(Modifier.height(20.dp))
            val focusManager = LocalFocusManager.current
            TextFieldLayout(
                modifier = Modifier.fillMaxWidth(),
                label = {},
                leoTextField = {
                    TextField(
                        value = viewState.owner.orEmpty(),
                        onValueChange = onOwnerChange,
                        enabled = !viewState.isLoading,
                        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Next),
                        placeholder = {},
                        isError = viewState.ownerInvalid,
                        singleLine = true,
                    )
                },
                error = {
                    if (viewState.ownerInvalid) {
                        // This message is shown only while ownerInvalid is true. The same flag
                        // drives the field's isError, so the message and the field's error state
                        // match.
                        Text(
                            text = stringResource(2131954117),
                        )
                    }
                },
            )
            Spacer(Modifier.height(20.dp))
            val ibanTransformation by remember { mutableStateOf(MaskVisualTransformation()) }
            TextFieldLayout(
                modifier = Modifier.fillMaxWidth(),
                label = {},
                leoTextField = {
                    TextField(
                        value = viewState.iban.orEmpty(),
                        onValueChange = onIbanChange,
                        enabled = !viewState.isLoading,
                        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
                        keyboardActions = KeyboardActions(onDone = {
                            focusManager.clearFocus()
                            onThirdAction()
                        }),
                        isError = viewState.ibanInvalid,
                        visualTransformation = ibanTransformation,
                        singleLine = true,
                    )
                },
                error = {
                    if (viewState.ibanInvalid) {
                        // This message is shown only while ibanInvalid is true, the same flag that
                        // drives the field's isError.
                        Text(
                            text = stringResource(2131951992),
                        )
                    }
                },
            )
        })
}

/**
 * This is the default for onOwnerChange, and it discards the input.
 */
private fun ignoreOwnerInput(it: String) {}

/**
 * This is the default for onIbanChange, and it discards the input.
 */
private fun ignoreIbanInput(it: String) {}

/**
 * This is the default for onFirstAction, so the primary button does nothing.
 */
private fun ignoreFirstAction() {}

/**
 * This is the default for onSecondAction, so the text button does nothing.
 */
private fun ignoreSecondAction() {}

/**
 * This is the default for onThirdAction, so the IBAN Done action only clears focus.
 */
private fun ignoreThirdAction() {}
