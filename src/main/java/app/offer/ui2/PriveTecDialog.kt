/*
 * Shows one confirmation dialog for whichever ResourceTextPair variant it receives. Some variants
 * get a one-button dialog from showConfirmDialog; the rest get a two-button ConfirmDialog. Each
 * variant's title and description resource ids, along with the button labels, are resolved with
 * stringResource during composition. The function keeps no state of its own: the dialog's text and
 * its callbacks come from the arguments on each call.
 */
package app.offer.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.dialog7.ConfirmDialog
import app.dialog7.OrientationHolder
import app.dialog7.showConfirmDialog
import app.offer.viewdata.ResourceTextPair
import fr.melrovik.app.R

/**
 * Both callbacks default to empty lambdas, so a caller that leaves out onConfirm gets a
 * ConfirmDialog whose positive button runs nothing of its own. ConfirmDialog gets each callback
 * wrapped in a new lambda, while showConfirmDialog gets the onDismiss reference directly. Among
 * the one-button variants, ErrorText and CancelDialogText use R.string.ok and RetryText uses
 * R.string.retry. ConfirmChangesText and SaveChangesText pass identical labels and flags, so they
 * differ only by their own title and description. CloseText is the only variant whose negative
 * label is not R.string.cancel. Because stringResource is used here, this must run inside
 * composition.
 */
@Composable
fun priveTecDialog(
    priveTecDialog: ResourceTextPair,
    onDismiss: () -> Unit = { },
    onConfirm: () -> Unit = { },
) {
    // Variants built with showConfirmDialog get only onDismiss: their one button and a dismissal
    // both call it, which closes them. The ConfirmDialog variants pass both on. WaitingPeriodDateText is the only
    // variant whose date is a format argument, and only to its title. ChangeDateText and
    // WaitingPeriodDateText take their button label from labelRes; every other variant uses a
    // fixed string here. The Horizontal flag is true for ConfirmChangesText, DiscardChangesText
    // and SaveChangesText, and false for ValidateDialogText, CloseText and RemoveMemberDialogText.
    when (priveTecDialog) {
        is ResourceTextPair.ChangeDateText -> showConfirmDialog(
            title = stringResource(priveTecDialog.title),
            description = stringResource(priveTecDialog.description),
            buttonText = stringResource(priveTecDialog.labelRes),
            onDismiss = onDismiss,
        )

        is ResourceTextPair.WaitingPeriodDateText -> showConfirmDialog(
            title = stringResource(priveTecDialog.title, priveTecDialog.date),
            description = stringResource(priveTecDialog.description),
            buttonText = stringResource(priveTecDialog.labelRes),
            onDismiss = onDismiss,
        )

        is ResourceTextPair.ConfirmChangesText -> ConfirmDialog(
            title = stringResource(priveTecDialog.title),
            textContent = stringResource(priveTecDialog.description),
            positiveText = stringResource(R.string.create),
            negativeText = stringResource(R.string.cancel),
            onDismiss = { onDismiss() },
            onConfirmClick = { onConfirm() },
            orientation = OrientationHolder.Orientation.Horizontal(true)
        )

        is ResourceTextPair.DiscardChangesText -> ConfirmDialog(
            title = stringResource(priveTecDialog.title),
            textContent = stringResource(priveTecDialog.description),
            positiveText = stringResource(R.string.amendment_offer_stored_data_clipboard_discard),
            negativeText = stringResource(R.string.cancel),
            onDismiss = { onDismiss() },
            onConfirmClick = { onConfirm() },
            orientation = OrientationHolder.Orientation.Horizontal(true)
        )

        is ResourceTextPair.SaveChangesText -> ConfirmDialog(
            title = stringResource(priveTecDialog.title),
            textContent = stringResource(priveTecDialog.description),
            positiveText = stringResource(R.string.create),
            negativeText = stringResource(R.string.cancel),
            onDismiss = { onDismiss() },
            onConfirmClick = { onConfirm() },
            orientation = OrientationHolder.Orientation.Horizontal(true)
        )

        is ResourceTextPair.ValidateDialogText -> ConfirmDialog(
            title = stringResource(priveTecDialog.title),
            textContent = stringResource(priveTecDialog.description),
            positiveText = stringResource(R.string.apply),
            negativeText = stringResource(R.string.cancel),
            onDismiss = { onDismiss() },
            onConfirmClick = { onConfirm() },
            orientation = OrientationHolder.Orientation.Horizontal(false)
        )

        is ResourceTextPair.ErrorText -> showConfirmDialog(
            title = stringResource(priveTecDialog.title),
            description = stringResource(priveTecDialog.description),
            buttonText = stringResource(R.string.ok),
            onDismiss = onDismiss,
        )

        is ResourceTextPair.CloseText -> ConfirmDialog(
            title = stringResource(priveTecDialog.title),
            textContent = stringResource(priveTecDialog.description),
            positiveText = stringResource(R.string.apply),
            negativeText = stringResource(R.string.amendment_offer_cancel_continue),
            onDismiss = { onDismiss() },
            onConfirmClick = { onConfirm() },
            orientation = OrientationHolder.Orientation.Horizontal(false)
        )

        is ResourceTextPair.RetryText -> showConfirmDialog(
            title = stringResource(priveTecDialog.title),
            description = stringResource(priveTecDialog.description),
            buttonText = stringResource(R.string.retry),
            onDismiss = onDismiss,
        )

        is ResourceTextPair.CancelDialogText -> showConfirmDialog(
            title = stringResource(priveTecDialog.title),
            description = stringResource(priveTecDialog.description),
            buttonText = stringResource(R.string.ok),
            onDismiss = onDismiss,
        )

        is ResourceTextPair.RemoveMemberDialogText -> ConfirmDialog(
            title = stringResource(priveTecDialog.title),
            textContent = stringResource(priveTecDialog.description),
            positiveText = stringResource(R.string.apply),
            negativeText = stringResource(R.string.cancel),
            onDismiss = { onDismiss() },
            onConfirmClick = { onConfirm() },
            orientation = OrientationHolder.Orientation.Horizontal(false)
        )
    }
}
