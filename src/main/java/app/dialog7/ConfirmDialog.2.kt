package app.dialog7

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.dialog5.loadingButtonPrimary
import app.checkbox.markdownLabel
import app.theme.Dimens
import app.theme.Typography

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
