package housing.ownerseniority

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.dialog7.showConfirmDialog
import app.resources.DialogStrings
import fr.melrovik.app.R

@Composable
fun ConfirmDialog(
    onDismissRequest: () -> Unit,
    onConfirmClick: () -> Unit
) {
    // There is no dismiss button, so only the confirm action is labelled. Other dismissals go
    // through onDismissRequest.
    showConfirmDialog(
        title = stringResource(id = R.string.br_max_quote_exit_title),
        description = stringResource(id = R.string.br_housing_question_owner_seniority_dialog_message),
        buttonText = stringResource(DialogStrings.dialog_confirm),
        onClick = onConfirmClick,
        onDismiss = { onDismissRequest() }
    )

}
