package app.ui.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.dialog7.ButtonModes
import app.dialog7.ConfirmDialog
import app.dialog7.InformationDialog
import syvefen.DeletionDialog
import fr.melrovik.app.R

/**
 * The when covers every DeletionDialog case, so each dialog value shows exactly one dialog. The
 * callbacks default to no-ops.
 */
@Composable
internal fun SyveFenDialog(
    syveFenDialogViewData: DeletionDialog,
    onConfirm: () -> Unit = ::ignoreConfirm,
    onDismiss: () -> Unit = ::ignoreDismiss,
) =
    when (syveFenDialogViewData) {
        is DeletionDialog.Error -> {
            // The error dialog has a single button, and it reports through onDismiss only, never
            // onConfirm.
            InformationDialog(
                dialogTitle = stringResource(R.string.generic_general_error_title),
                dialogMessage = stringResource(R.string.profile_modal_problem_with_project),
                dialogButtonTitle = stringResource(R.string.generic_general_ok),
                onConfirmDialogDismiss = onDismiss,
            )
        }
        is DeletionDialog.ConfirmQuit -> {
            ConfirmDialog(
                dialogTitle = stringResource(R.string.profile_modal_abort_addition),
                dialogMessage = stringResource(R.string.insurance_modal_question_see_you_later_take_your_time),
                msgConfirm = stringResource(R.string.generic_general_yes),
                msgDismiss = stringResource(R.string.generic_general_no),
                onConfirmDialogDismiss = { onDismiss() },
                onConfirmDismissClick = onConfirm,
                confirmButtonMode = ButtonModes.ButtonMode.ButtonModeEnabled(positive = true),
            )
        }
    }

private fun ignoreConfirm() = Unit

private fun ignoreDismiss() = Unit
