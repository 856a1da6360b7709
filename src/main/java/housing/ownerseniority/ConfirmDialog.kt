package housing.ownerseniority

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.dialog7.AppAlertDialog
import fr.melrovik.app.R

@Composable
fun ConfirmDialog(
    onDismissRequest: () -> Unit,
    onConfirmClick: () -> Unit
) {
    // The dismiss text is null, so only the confirm action is labelled. Other dismissals go
    // through onDismissRequest.
    AppAlertDialog(
        title = stringResource(id = R.string.br_max_quote_exit_title),
        contentText = stringResource(id = R.string.br_housing_question_owner_seniority_dialog_message),
        dismissButtonText = null,
        onConfirmClick = onConfirmClick,
        onDismissRequest = { onDismissRequest() }
    )

}
