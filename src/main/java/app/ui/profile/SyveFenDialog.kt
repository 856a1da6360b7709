/*
 * Shows the modal that matches a DeletionDialog state: either an error notice with a single OK
 * button or a yes/no question about aborting.
 */
package app.ui.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.dialog7.ConfirmDialog
import app.dialog7.showConfirmDialog
import syvefen.DeletionDialog
import fr.melrovik.app.R

/**
 * Both callbacks default to no-ops. The Error branch never calls onConfirm, so only onDismiss
 * reacts there, while ConfirmQuit routes the positive button to onConfirm and a dismissal to
 * onDismiss.
 */
@Composable
internal fun SyveFenDialog(
    syveFenDialogViewData: DeletionDialog,
    onConfirm: () -> Unit = ::ignoreConfirm,
    onDismiss: () -> Unit = ::ignoreDismiss,
) =
    when (syveFenDialogViewData) {
        is DeletionDialog.Error -> {
            showConfirmDialog(
                title = stringResource(R.string.generic_general_error_title),
                description = stringResource(R.string.profile_modal_problem_with_project),
                buttonText = stringResource(R.string.generic_general_ok),
                onDismiss = onDismiss,
            )
        }
        is DeletionDialog.ConfirmQuit -> {
            ConfirmDialog(
                title = stringResource(R.string.profile_modal_abort_addition),
                textContent = stringResource(R.string.insurance_modal_question_see_you_later_take_your_time),
                positiveText = stringResource(R.string.generic_general_yes),
                negativeText = stringResource(R.string.generic_general_no),
                onDismiss = { onDismiss() },
                onConfirmClick = onConfirm,
            )
        }
    }

/**
 * Named no-op defaults for the two callbacks.
 */
private fun ignoreConfirm() = Unit

private fun ignoreDismiss() = Unit
