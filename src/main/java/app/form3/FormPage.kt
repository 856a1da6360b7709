/*
 * Renders a scrollable form with a title, a markdown description and two single-line text fields
 * for viewData.garageName and viewData.address, plus a footer with a primary button. Data flows
 * one way: field values and error message ids come from viewData, and edits go out through
 * onFirstChange and onSecondChange, so the caller must pass back updated state for typed text to
 * appear. The primary button shows loading while isValidating and is enabled by canValidate.
 * ShowToastEffect receives hasError as its visibility and onToastDismissed as its onDisplayed
 * callback.
 */
package app.form3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.R
import app.checkbox.ScrollMode
import app.checkbox.ShowToastEffect
import app.checkbox.ErrorToastMessage
import app.checkbox.markdownLabel
import app.checkbox.ScrollWithFooter as scrollWithFooterContent
import app.checkbox.titleText
import app.dialog5.displayButtons as dialogButtons
import app.theme.Typography as AppTypography
import claims.garage.GSManualTalmeLinViewState
import datefield.TextFieldLayout
import datefield.TextField

/**
 * Form page - collects garage details (name and address).
 * Shows submission errors via toast.
 */
@Composable
fun FormPage(
    viewData: GSManualTalmeLinViewState,
    onFirstChange: (String) -> Unit = {},
    onSecondChange: (String) -> Unit = {},
    onPrimaryClick: () -> Unit = {},
    onToastDismissed: () -> Unit = {}
) = scrollWithFooterContent(
    modifier = Modifier.fillMaxSize(),
    footerSpacing = 0.dp,
    scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
    footer = {
        dialogButtons(
            primaryText = stringResource(R.string.Ok_Text),
            onPrimaryClick = onPrimaryClick,
            primaryLoading = viewData.isValidating,
            primaryEnabled = viewData.canValidate
        )
    },
    bottomContent = {
        ShowToastEffect(
            visible = viewData.hasError,
            onDisplayed = onToastDismissed,
            content = { ErrorToastMessage() },
        )
    }
) {
    // viewData.title is a string resource id resolved here, while the description below is used as
    // text directly.
    titleText(text = stringResource(viewData.title), horizontalPadding = 0.dp, topPadding = 0.dp, bottomPadding = 0.dp)
    // The description is rendered as markdown.
    markdownLabel(text = viewData.description, style = AppTypography.titleMedium)
    // Separates the header block from the input fields.
    Spacer(modifier = Modifier.height(30.dp))

    // Read once per composition and captured by the name field's keyboard action lambda.
    val focusManager = LocalFocusManager.current
    // remember keeps one interaction source across recompositions, so the field's focus and press
    // state survive each viewData update.
    val nameInteractionSource = remember { MutableInteractionSource() }
    // The same garageNameError null check drives both isError and the error slot, so error styling
    // and the message always appear together.
    TextFieldLayout(
        modifier = Modifier.fillMaxWidth(),
        label = TalmeLinComposables.textThree,
        leoTextField = {
            TextField(
                value = viewData.garageName,
                onValueChange = onFirstChange,
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                isError = viewData.garageNameError != null,
                interactionSource = nameInteractionSource,
                keyboardOptions = KeyboardOptions.Default.copy(
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(
                    onDone = { focusManager.moveFocus(FocusDirection.Down) }
                ),
                placeholder = TalmeLinComposables.fieldLabelContent,
            )
        },
        error = { viewData.garageNameError?.let { messageId -> Text(text = stringResource(id = messageId)) } },
    )

    Spacer(modifier = Modifier.height(20.dp))

    // Each field gets its own source so interaction state from one field never leaks into the
    // other.
    val addressInteractionSource = remember { MutableInteractionSource() }
    // ImeAction.Done makes the keyboard show a Done key, which triggers the onDone handler below.
    TextFieldLayout(
        modifier = Modifier.fillMaxWidth(),
        label = TalmeLinComposables.textFour,
        leoTextField = {
            TextField(
                value = viewData.address,
                onValueChange = onSecondChange,
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                isError = viewData.addressError != null,
                interactionSource = addressInteractionSource,
                keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = {
                    // Submit from the keyboard only when the form can be validated
                    if (viewData.canValidate) {
                        // The keyboard path skips the footer button's enabled flag, so the same
                        // canValidate check is repeated here; with canValidate false the button is
                        // disabled and pressing Done does nothing.
                        onPrimaryClick()
                    }
                }),
                placeholder = TalmeLinComposables.fieldSupportingContent,
            )
        },
        error = { viewData.addressError?.let { messageId -> Text(text = stringResource(id = messageId)) } },
    )
}
