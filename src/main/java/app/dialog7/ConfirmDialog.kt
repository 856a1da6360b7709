package app.dialog7

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.checkbox.markdownLabel as MarkdownLabel
import app.dialog5.TwoLineTextField
import app.dialog5.displayButtons as dialogButtons
import app.dialog7.OrientationHolder.Orientation
import app.dialog7.OrientationHolder.Orientation.Horizontal
import app.resources.stringResource
import app.strings.DialogStrings
import app.style.Color

/**
 * The negative button calls only onNegativeClick, not onDismiss.
 */
@Composable
fun TwoButtonDialog(
    title: String,
    textContent: String,
    positiveText: String = stringResource(DialogStrings.dialog_confirm),
    negativeText: String = stringResource(DialogStrings.dialog_cancel),
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit,
    onDismiss: (DismissReason) -> Unit,
    orientation: Orientation = OrientationHolder.defaultOrientation,
) {
    // Only an outside dismissal reaches onDismiss, always as DismissReason.Outside. Horizontal
    // orientation passes its distributeButtonsWeight to TwoLineTextField, and every other
    // orientation uses dialogButtons.
    LeoDialog(
        onDismiss = { onDismiss(DismissReason.Outside) },
        title = { ShowDialogTitle(text = title) },
        footer = {
            if (orientation is Horizontal) TwoLineTextField(
                negativeText = negativeText,
                positiveText = positiveText,
                onNegativeButtonClick = onNegativeClick,
                onPositiveButtonClick = onPositiveClick,
                distributeButtons = orientation.distributeButtonsWeight
            )
            else dialogButtons(negativeText = negativeText,
                positiveText = positiveText,
                onNegativeButtonClick = onNegativeClick,
                onPositiveButtonClick = onPositiveClick
            ) },
        topContent = { MarkdownLabel(modifier = Modifier.fillMaxWidth(), text = textContent, background = Color.fontWeightValues.default) }
    )
}

/**
 * Cancel is sent to onDismiss with DismissReason.Negative, so one callback handles both cancel and
 * an outside tap, told apart by the reason. Confirm calls only onConfirmClick, never onDismiss.
 */
@Composable
fun ConfirmDialog(
    title: String,
    textContent: String,
    positiveText: String = stringResource(DialogStrings.dialog_confirm),
    negativeText: String = stringResource(DialogStrings.dialog_cancel),
    onConfirmClick: () -> Unit,
    onDismiss: (DismissReason) -> Unit,
    orientation: Orientation = OrientationHolder.defaultOrientation,
) = TwoButtonDialog(title = title, textContent = textContent, positiveText = positiveText, negativeText = negativeText, onPositiveClick = onConfirmClick, onNegativeClick = { onDismiss(DismissReason.Negative) }, onDismiss = onDismiss, orientation = orientation)
