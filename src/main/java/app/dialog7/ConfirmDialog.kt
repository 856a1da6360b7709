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
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign
import app.dialog5.loadingButtonPrimary
import app.checkbox.markdownLabel
import app.theme.Dimens
import app.theme.Typography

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

/**
 * Dialog with a title, a description and a single button.
 *
 * @param title The title to be rendered.
 * @param description The details of the message.
 * @param buttonText The text to be rendered on the button.
 * @param onDismiss Lambda invoked when the dialog is dismissed.
 * @param onClick Lambda invoked when the button is clicked; defaults to [onDismiss].
 */
@Composable
fun showConfirmDialog(
	title: String,
	description: String,
	buttonText: String,
	onDismiss: () -> Unit = {},
	onClick: () -> Unit = onDismiss
) {
	// If onClick is left at its default, the button and a dismiss request run the same lambda, so
	// the caller can handle both in one place.
	ShowDialog(
		onDismissRequest = onDismiss,
		content = {
			ShowDialogTitleWithActions(
				title = {
					markdownLabel(
						text = title,
						textAlign = TextAlign.Center
					)
				}
			)

			markdownLabel(
				modifier = Modifier.padding(Dimens.contentPadding).align(Alignment.CenterHorizontally),
				text = description,
				style = Typography.titleMedium,
				textAlign = TextAlign.Center
			)

			loadingButtonPrimary(
				modifier = Modifier.padding(Dimens.contentPadding),
				text = buttonText,
				onClick = onClick
			)
		}
	)
}
