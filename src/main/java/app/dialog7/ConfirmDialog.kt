package app.dialog7

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.checkbox.markdownLabel as MarkdownLabel
import app.dialog5.TwoLineTextField
import app.dialog5.displayButtons as dialogButtons
import app.dialog7.OrientationHolder.Orientation
import app.dialog7.OrientationHolder.Orientation.Horizontal
import androidx.compose.ui.res.stringResource
import app.resources.DialogStrings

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
    onDismiss: (DismissTarget) -> Unit,
    orientation: Orientation = OrientationHolder.defaultOrientation,
) {
    // Only an outside dismissal reaches onDismiss, always as DismissTarget.Outside. Horizontal
    // orientation passes its distributeButtonsWeight to TwoLineTextField, and every other
    // orientation uses dialogButtons.
    ShowDialogWithHeaderFooter(
        onDismissRequest = { onDismiss(DismissTarget.Outside) },
        header = { ShowDialogTitle(title = title) },
        footer = {
            if (orientation is Horizontal) TwoLineTextField(
                bottomText = negativeText,
                topText = positiveText,
                bottomOnClick = onNegativeClick,
                topOnClick = onPositiveClick,
                weightByTextLength = orientation.distributeButtonsWeight
            )
            else dialogButtons(secondaryText = negativeText,
                primaryText = positiveText,
                onSecondaryClick = onNegativeClick,
                onPrimaryClick = onPositiveClick
            ) },
        content = { MarkdownLabel(modifier = Modifier.fillMaxWidth(), text = textContent) }
    )
}

/**
 * Cancel is sent to onDismiss with DismissTarget.Negative, so one callback handles both cancel and
 * an outside tap, told apart by the reason. Confirm calls only onConfirmClick, never onDismiss.
 */
@Composable
fun ConfirmDialog(
    title: String,
    textContent: String,
    positiveText: String = stringResource(DialogStrings.dialog_confirm),
    negativeText: String = stringResource(DialogStrings.dialog_cancel),
    onConfirmClick: () -> Unit,
    onDismiss: (DismissTarget) -> Unit,
    orientation: Orientation = OrientationHolder.defaultOrientation,
) = TwoButtonDialog(title = title, textContent = textContent, positiveText = positiveText, negativeText = negativeText, onPositiveClick = onConfirmClick, onNegativeClick = { onDismiss(DismissTarget.Negative) }, onDismiss = onDismiss, orientation = orientation)
