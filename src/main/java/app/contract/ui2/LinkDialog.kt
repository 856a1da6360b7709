/*
 * Shows a modal dialog that offers a link and a dismiss action. The dialog stacks a title, a
 * centered markdown description, a link button and a primary button. The caller supplies all text
 * and both callbacks, and the dialog keeps no state, so closing it depends on how the caller
 * handles onDialogDismiss.
 */
package app.contract.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.dialog5.IconTextButton as iconTextButton
import app.dialog5.loadingButtonPrimary
import app.checkbox.markdownLabel
import app.dialog7.ShowDialog
import app.dialog7.ShowDialogTitleWithActions
import app.theme.Dimens
import app.theme.Typography

/**
 * A dismiss request and a tap on the bottom button both call onDialogDismiss, while onLinkClick
 * does not close the dialog by itself.
 */
@Composable
fun showLinkDialog(
    title: String,
    linkButtonText: String,
    description: String,
    buttonText: String,
    onDialogDismiss: () -> Unit,
    onLinkClick: () -> Unit,
) {
    // Only the description and the link button are centered horizontally; the primary button just
    // gets padding.
    ShowDialog(
        onDismissRequest = onDialogDismiss,
        content = {
            ShowDialogTitleWithActions(
                title = { Text(title) }
            )
            markdownLabel(
                text = description,
                style = Typography.titleMedium,
                textAlign = TextAlign.Center,
                modifier =
                    Modifier
                        .padding(Dimens.contentPadding)
                        .align(Alignment.CenterHorizontally),
            )
            iconTextButton(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = linkButtonText,
                onClick = onLinkClick,
            )
            loadingButtonPrimary(
                modifier = Modifier.padding(Dimens.contentPadding),
                text = buttonText,
                onClick = onDialogDismiss
            )
        }
    )
}
