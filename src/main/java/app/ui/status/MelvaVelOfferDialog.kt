package app.ui.status

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.dialog7.ConfirmDialog
import app.dialog7.OrientationHolder
import app.dialog7.showConfirmDialog
import app.localization.common.R as localizationCommonR
import app.localization.insurances.R as localizationInsurancesR
import app.localization.melvavel.R as localizationMelvaVelR
import school.insurance2.OfferDialog

/**
 * Both callbacks default to no-ops, so callers may pass only the ones they need.
 */
@Composable
fun ShowDialog(
    melvaVelOfferDialogViewData: OfferDialog,
    onPrimary: () -> Unit = {},
    onSecondary: () -> Unit = {},
) {
    // The validation dialog has only an OK button, and cancelling it runs onSecondary; onPrimary
    // is not used there. The info dialog runs onPrimary on dismiss and onSecondary on continue.
    when (melvaVelOfferDialogViewData) {
        is OfferDialog.ValidationDialog ->
            showConfirmDialog(
                title = stringResource(melvaVelOfferDialogViewData.titleResId),
                body = stringResource(melvaVelOfferDialogViewData.descriptionResId),
                btnOkString = stringResource(localizationMelvaVelR.string.School_InsuranceCard_toast_errorOkBtn),
                cancelableClickCallback = onSecondary,
            )

        is OfferDialog.InfoDialog ->
            ConfirmDialog(
                title = stringResource(melvaVelOfferDialogViewData.titleResId),
                body = stringResource(melvaVelOfferDialogViewData.descriptionResId),
                fPositiveButtonText = stringResource(localizationInsurancesR.string.insurance_explanation_button_more),
                fNegativeButtonText = stringResource(localizationCommonR.string.common_CloseButtonText),
                onDismiss = onPrimary,
                onContinue = { onSecondary() },
                oriantation = OrientationHolder.Orientation.Horizontal(true),
            )
    }
}
