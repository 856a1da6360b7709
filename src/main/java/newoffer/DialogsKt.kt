/*
 * Wraps the shared dialog components into three screen-specific Compose dialogs, each filling in
 * localized strings and wiring the caller's callbacks to its buttons and to dismissal.
 */
package newoffer

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.dialog7.OrientationHolder
import app.dialog7.TwoButtonDialog
import app.dialog7.showConfirmDialog
import fr.melrovik.app.R

/**
 * The positive button runs onConfirmClick and the negative button runs onChatClick, so the chat
 * path sits on the secondary button; the buttons are laid out vertically.
 */
@Composable
fun ChatConfirmDialog(
    onConfirmClick: () -> Unit,
    onChatClick: () -> Unit,
    onDismiss: () -> Unit
) = TwoButtonDialog(
    title = stringResource(R.string.summary_chat_insted_question_title),
    textContent = stringResource(R.string.summary_chat_insted_question_description),
    positiveText = stringResource(R.string.chat_submit_positive),
    negativeText = stringResource(R.string.chat_submit_negative),
    onPositiveClick = onConfirmClick,
    onNegativeClick = onChatClick,
    onDismiss = { onDismiss() },
    orientation = OrientationHolder.Orientation.Vertical
)
@Composable
fun ActionDialog(onClick: () -> Unit, onDismiss: () -> Unit) = showConfirmDialog(
    title = stringResource(R.string.confirmation),
    description = stringResource(R.string.confirmation_dialog_warning),
    buttonText = stringResource(R.string.ok),
    onDismiss = onDismiss,
    onClick = onClick
)
/**
 * Title and body come from the given VariabilityHelp rather than from resources; the close button
 * and dismissal both call onDismiss, so this dialog only informs.
 */
@Composable
fun variabilityHelpDialog(variabilityHelp: VariabilityHelp, onDismiss: () -> Unit) =
    showConfirmDialog(
        title = variabilityHelp.title,
        description = variabilityHelp.description,
        buttonText = stringResource(R.string.close),
        onDismiss = onDismiss,
        onClick = onDismiss
    )
