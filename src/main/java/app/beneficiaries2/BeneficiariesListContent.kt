/*
 * Shows one of three dialog composables for the beneficiary list's dialog state, filling them with
 * resource strings and wiring the caller's three callbacks to their buttons and dismissal. The
 * caller owns the state, so closing or changing a dialog only happens through those callbacks.
 */
package app.beneficiaries2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import app.contract.ui2.showLinkDialog
import app.dialog7.ConfirmDialog
import app.dialog7.showConfirmDialog
import app.dialog7.OrientationHolder
import beneficiary.list.BeneficiaryDialog

/**
 * Every parameter has a default, so a call with no arguments draws nothing and every callback does
 * nothing.
 */
@Composable
fun BeneficiariesListContent(
    dialog: BeneficiaryDialog? = null,
    onPrimaryAction: () -> Unit = {},
    onSecondaryAction: () -> Unit = {},
    onTertiaryAction: () -> Unit = {},
) {
    // Info confirms through the primary callback and dismisses through the secondary one, while
    // Hidden only offers dismissal through the secondary callback.
    when (dialog) {
        is BeneficiaryDialog.Info ->
            ConfirmDialog(
                title = stringResource(R.string.common_account_information),
                textContent = stringResource(R.string.cards_reset_pin_description_title),
                positiveText = stringResource(R.string.accounts_reset_pin_reset),
                negativeText = stringResource(R.string.all_cancel),
                onConfirmClick = onPrimaryAction,
                onDismiss = { onSecondaryAction() },
                orientation = OrientationHolder.Orientation.Horizontal(true),
            )
        is BeneficiaryDialog.Hidden ->
            showConfirmDialog(
                title = stringResource(R.string.common_account_information),
                description = stringResource(R.string.beneficiaries_info),
                buttonText = stringResource(R.string.all_cancel),
                onDismiss = onSecondaryAction,
            )
        is BeneficiaryDialog.Error ->
            showLinkDialog(
                title = stringResource(R.string.common_account_information),
                description = stringResource(R.string.beneficiaries_error),
                linkButtonText = stringResource(R.string.login_help),
                buttonText = stringResource(R.string.try_again_button_text),
                onLinkClick = onSecondaryAction,
                onDialogDismiss = onTertiaryAction,
            )
        // A null dialog emits nothing, so the caller hides any open dialog by passing null.
        null -> Unit
    }
}
