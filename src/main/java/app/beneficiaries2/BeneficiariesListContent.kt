package app.beneficiaries2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import app.contract.ui2.LinkDialog
import app.dialog7.ConfirmDialog
import app.dialog7.InfoDialog
import app.dialog7.OrientationHolder
import beneficiary.list.BeneficiaryDialog

/**
 * Renders at most one dialog, chosen by the subtype of dialog. Every callback defaults to a no-op,
 * so callers wire only the buttons they use.
 */
@Composable
fun BeneficiariesListContent(
    dialog: BeneficiaryDialog? = null,
    onPrimaryAction: () -> Unit = {},
    onSecondaryAction: () -> Unit = {},
    onTertiaryAction: () -> Unit = {},
) {
    // In the error dialog the link maps to the secondary callback and the agree button to the
    // tertiary one. The primary callback is used only by the Info confirm dialog.
    when (dialog) {
        is BeneficiaryDialog.Info ->
            ConfirmDialog(
                title = stringResource(R.string.common_account_information),
                message = stringResource(R.string.cards_reset_pin_description_title),
                positiveButton = stringResource(R.string.accounts_reset_pin_reset),
                negativeButton = stringResource(R.string.all_cancel),
                onPositiveActionClicked = onPrimaryAction,
                onNegativeActionClicked = { onSecondaryAction() },
                dialogOrientation = OrientationHolder.Orientation.Horizontal(true),
            )
        is BeneficiaryDialog.Hidden ->
            InfoDialog(
                title = stringResource(R.string.common_account_information),
                message = stringResource(R.string.beneficiaries_info),
                negativeButton = stringResource(R.string.all_cancel),
                onNegativeActionClicked = onSecondaryAction,
            )
        is BeneficiaryDialog.Error ->
            LinkDialog.showLinkDialog(
                title = stringResource(R.string.common_account_information),
                message = stringResource(R.string.beneficiaries_error),
                link = stringResource(R.string.login_help),
                agreeText = stringResource(R.string.try_again_button_text),
                onLinkClickListener = onSecondaryAction,
                onAgreeClicked = onTertiaryAction,
            )
        // With no dialog in the state, nothing is drawn.
        null -> Unit
    }
}
