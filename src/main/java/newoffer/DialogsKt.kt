package newoffer

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.dialog7.OrientationHolder
import app.dialog7.TwoButtonDialog
import dialogs.showConfirmDialog
import fr.melrovik.app.R

/**
 * Positive confirms and negative opens chat. The buttons are stacked vertically.
 */
@Composable
fun ChatConfirmDialog(
    onConfirmClick: () -> Unit,
    onChatClick: () -> Unit,
    onDismiss: () -> Unit
) = TwoButtonDialog(
    title = stringResource(R.string.summary_chat_insted_question_title),
    message = stringResource(R.string.summary_chat_insted_question_description),
    positiveButtonText = stringResource(R.string.chat_submit_positive),
    negativeButtonText = stringResource(R.string.chat_submit_negative),
    onClickPositive = onConfirmClick,
    onClickNegative = onChatClick,
    onDismissRequest = { onDismiss() },
    orientation = OrientationHolder.Orientation.Vertical
)
@Composable
fun ActionDialog(onClick: () -> Unit, onDismiss: () -> Unit) = showConfirmDialog(
    title = stringResource(R.string.confirmation),
    message = stringResource(R.string.confirmation_dialog_warning),
    positiveButtonText = stringResource(R.string.ok),
    onPositiveDismiss = onDismiss,
    onNegativeDismiss = onClick
)
/**
 * Title and message come from the model, not resources. Both dismissal paths call onDismiss, so
 * the dialog has no action beyond closing.
 */
@Composable
fun variabilityHelpDialog(variabilityHelp: VariabilityHelp, onDismiss: () -> Unit) =
    showConfirmDialog(
        title = variabilityHelp.title,
        message = variabilityHelp.description,
        positiveButtonText = stringResource(R.string.close),
        onPositiveDismiss = onDismiss,
        onNegativeDismiss = onDismiss
    )
