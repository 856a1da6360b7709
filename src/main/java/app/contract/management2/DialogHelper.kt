/*
 * Picks one dialog for a nullable ContractDialog state and passes the caller's callbacks into
 * shared dialog composables. StatusDialog branches on the state's type, and most branches differ
 * only in which string resource IDs they load. The three pending-change states read a date from
 * the state, format it into their message and render the private PendingChangeDialog. The dialog
 * on screen depends only on the state passed in, so it changes only when the caller passes a
 * different state, whatever the callbacks do.
 */
package app.contract.management2

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.contract.ui2.showLinkDialog
import contract.management.ContractDialog
import app.dialog5.loadingButtonPrimary
import app.ui.cardselect.InfoCard
import app.designsystem.dialog.ConfirmActionDialog
import app.designsystem.dialog.IconDialog
import app.dialog7.showConfirmDialog
import app.designsystem.dialog.DialogButtonState
import app.dialog7.ShowDialog
import app.dialog7.ShowDialogTitleWithActions
import app.checkbox.markdownLabel
import app.theme.Dimens
import app.theme.Typography
import app.helpers.formatDateCompact

/**
 * Shows the dialog that belongs to the given contract dialog state.
 * Nothing is shown when the state is null.
 */
@Composable
fun StatusDialog(
    contractDialog: ContractDialog?,
    onPrimary: () -> Unit = {},
    onSecondary: () -> Unit = {},
    onRetry: () -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    when (contractDialog) {
        null -> {}
        is ContractDialog.ReinstateDialog -> {
            // Arguments go by position, so they must follow showLinkDialog's parameter order; this
            // branch and the other link dialogs ignore onPrimary and onRetry.
            showLinkDialog(
                stringResource(2131953324),
                stringResource(2131953340),
                stringResource(2131953339),
                stringResource(2131953338),
                onSecondary,
                onDismiss
            )
        }

        // This branch compares by equality against one value, not with an is type check like most
        // branches, so it matches only that exact value.
        ContractDialog.CancelDialog -> {
            // Every ConfirmActionDialog branch maps confirm to onPrimary and cancel to
            // onSecondary, with the same Primary(true) button state.
            ConfirmActionDialog(
                title = stringResource(2131953315),
                message = stringResource(2131953316),
                confirmText = stringResource(2131953313),
                cancelText = stringResource(2131952915),
                onClick = onPrimary,
                onCancel = { onSecondary() },
                state = DialogButtonState.Action.Primary(true)
            )
        }

        is ContractDialog.InfoDialog -> {
            // This has the same title resource as ReinstateDialog but its own message and link
            // texts.
            showLinkDialog(
                stringResource(2131953324),
                stringResource(2131953323),
                stringResource(2131953322),
                stringResource(2131953198),
                onSecondary,
                onDismiss
            )
        }

        is ContractDialog.ArchiveDialog, is ContractDialog.WarningDialog -> {
            // ArchiveDialog and WarningDialog render the same IconDialog, so the user cannot tell
            // them apart. This is the only branch that uses onRetry. The positional arguments,
            // including the raw drawable ID, must stay in IconDialog's parameter order.
            IconDialog(
                stringResource(2131953337),
                stringResource(2131953335),
                2131231162,
                stringResource(2131953198),
                stringResource(2131953336),
                onPrimary,
                { onSecondary() },
                onRetry,
            )
        }

        is ContractDialog.SuccessState -> {
            // SuccessState matches InfoDialog in its first three strings and differs only in the
            // fourth, which it shares with ReinstateDialog.
            showLinkDialog(
                stringResource(2131953324),
                stringResource(2131953323),
                stringResource(2131953322),
                stringResource(2131953338),
                onSecondary,
                onDismiss,
            )
        }

        // ConfirmDialog uses the same title and message resources as IdleState, but shows them
        // through ConfirmActionDialog with separate confirm and cancel texts.
        ContractDialog.ConfirmDialog -> {
            ConfirmActionDialog(
                title = stringResource(2131953320),
                message = stringResource(2131953319),
                confirmText = stringResource(2131953329),
                cancelText = stringResource(2131953094),
                onClick = onPrimary,
                onCancel = { onSecondary() },
                state = DialogButtonState.Action.Primary(true)
            )
        }

        is ContractDialog.LoadingState -> {
            // LoadingState matches CancelDialog in title, confirm and cancel text and differs only
            // in its message.
            ConfirmActionDialog(
                title = stringResource(2131953315),
                message = stringResource(2131953314),
                confirmText = stringResource(2131953313),
                cancelText = stringResource(2131952915),
                onClick = onPrimary,
                onCancel = { onSecondary() },
                state = DialogButtonState.Action.Primary(true)
            )
        }

        is ContractDialog.IdleState -> {
            // Callbacks are passed by position with onSecondary before onPrimary, unlike the named
            // onClick/onCancel branches, so this order must follow showConfirmDialog's parameter
            // order.
            showConfirmDialog(
                stringResource(2131953320),
                stringResource(2131953319),
                stringResource(2131953318),
                onSecondary,
                onPrimary
            )
        }

        is ContractDialog.ReviewDialog -> {
            // ReviewDialog shares its title and cancel text with CancelDialog but has its own
            // message and confirm text.
            ConfirmActionDialog(
                title = stringResource(2131953315),
                message = stringResource(2131953332),
                confirmText = stringResource(2131953331),
                cancelText = stringResource(2131952915),
                onClick = onPrimary,
                onCancel = { onSecondary() },
                state = DialogButtonState.Action.Primary(true)
            )
        }

        is ContractDialog.RemovalConfirmation -> {
            // RemovalConfirmation matches ConfirmDialog in everything except its message resource.
            ConfirmActionDialog(
                title = stringResource(2131953320),
                message = stringResource(2131953330),
                confirmText = stringResource(2131953329),
                cancelText = stringResource(2131953094),
                onClick = onPrimary,
                onCancel = { onSecondary() },
                state = DialogButtonState.Action.Primary(true)
            )
        }

        is ContractDialog.EldeTecPendingAmendment -> {
            // stringResource with an extra argument formats the resource with that value, so the
            // message resource must contain a placeholder for the compact date.
            val date = contractDialog.amendmentDate.toLocalDate()
            // Only onSecondary is passed, so both dismissing the dialog and pressing its single
            // button call onSecondary. onPrimary, onRetry and onDismiss are unused here.
            PendingChangeDialog(
                stringResource(2131955916),
                stringResource(2131955914, date.formatDateCompact()),
                stringResource(2131955915),
                stringResource(2131953198),
                onSecondary,
            )
        }

        is ContractDialog.ContractPendingAmendment -> {
            val date = contractDialog.amendmentDate.toLocalDate()
            // This builds the same layout as the branch above, with its own set of resource IDs.
            PendingChangeDialog(
                stringResource(2131951765),
                stringResource(2131951763, date.formatDateCompact()),
                stringResource(2131951764),
                stringResource(2131953198),
                onSecondary,
            )
        }

        is ContractDialog.TerminationPending -> {
            val date = contractDialog.amendmentDate.toLocalDate()
            // TerminationPending also reads a field named amendmentDate and formats it the same
            // way.
            PendingChangeDialog(
                stringResource(2131956905),
                stringResource(2131956903, date.formatDateCompact()),
                stringResource(2131956904),
                stringResource(2131953198),
                onSecondary,
            )
        }
    }
}

/**
 * Dialog with a centered title, a description, an info box and a single button
 * that dismisses it.
 */
@Composable
private fun PendingChangeDialog(
    title: String,
    description: String,
    info: String,
    button: String,
    onDialogDismiss: () -> Unit,
) {
    // The align(Alignment.CenterHorizontally) call below needs a ColumnScope receiver, so the
    // content children stack top to bottom in the order they are written: title, description, info
    // card, button.
    ShowDialog(
        onDismissRequest = onDialogDismiss,
        content = {
            ShowDialogTitleWithActions(
                title = { Text(text = title, textAlign = TextAlign.Center) },
            )
            markdownLabel(
                modifier = Modifier
                    .padding(Dimens.contentPadding)
                    .align(Alignment.CenterHorizontally),
                text = description,
                style = Typography.body,
                textAlign = TextAlign.Center,
            )
            InfoCard(Modifier.padding(horizontal = Dimens.contentPadding)) {
                // The info text uses markdownLabel's defaults, unlike the description above, which
                // sets centering, padding and body style.
                markdownLabel(text = info)
            }
            loadingButtonPrimary(
                modifier = Modifier.padding(Dimens.contentPadding),
                text = button,
                onClick = onDialogDismiss,
            )
        },
    )
}
