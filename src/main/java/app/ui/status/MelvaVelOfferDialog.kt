/*
 * Renders one of two dialogs for an OfferDialog value. Each resolves the value's title and
 * description string resources and wires the caller's primary and secondary callbacks to its
 * buttons.
 */
package app.ui.status

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.dialog7.ConfirmDialog
import app.dialog7.OrientationHolder
import app.dialog7.showConfirmDialog
import fr.melrovik.app.R
import school.insurance2.OfferDialog

/**
 * Both callbacks default to no-ops, so the dialog can be shown without handlers.
 */
@Composable
fun ShowDialog(
    melvaVelOfferDialogViewData: OfferDialog,
    onPrimary: () -> Unit = {},
    onSecondary: () -> Unit = {},
) {
    // A validation dialog has a single OK button, and dismissing it calls onSecondary. An info
    // dialog uses a horizontal two-button layout, where dismissing calls onPrimary and confirming
    // calls onSecondary.
    when (melvaVelOfferDialogViewData) {
        is OfferDialog.ValidationDialog ->
            showConfirmDialog(
                title = stringResource(melvaVelOfferDialogViewData.title),
                description = stringResource(melvaVelOfferDialogViewData.description),
                buttonText = stringResource(R.string.School_InsuranceCard_toast_errorOkBtn),
                onDismiss = onSecondary,
            )

        is OfferDialog.InfoDialog ->
            ConfirmDialog(
                title = stringResource(melvaVelOfferDialogViewData.title),
                textContent = stringResource(melvaVelOfferDialogViewData.description),
                positiveText = stringResource(R.string.insurance_explanation_button_more),
                negativeText = stringResource(R.string.common_CloseButtonText),
                onDismiss = { onPrimary() },
                onConfirmClick = { onSecondary() },
                orientation = OrientationHolder.Orientation.Horizontal(true),
            )
    }
}
