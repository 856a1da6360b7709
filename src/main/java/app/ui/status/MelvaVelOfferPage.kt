/*
 * Draws a scrolling offer page whose footer holds the two buttons and whose bottom area holds the
 * error toast. Every value comes from the view state passed in, and each button only calls back to
 * the caller. The caller must update that state, for example by setting isConfirming or clearing
 * hasValidationError, for the page to change.
 */
package app.ui.status

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.checkbox.ErrorToast
import app.checkbox.ScrollWithFooter
import app.checkbox.ShowToastEffect
import app.dialog5.LoadingButtonPrimary
import app.dialog5.LoadingButtonTertiary
import app.helpers.formatDate
import app.resources.DialogStrings
import app.text2.formatCurrency
import app.theme.Typography
import fr.melrovik.app.R
import school.insurance2.MelvaVelOfferViewState
import school.insurance2.OfferPrice

/**
 * The school insurance offer for a child: the child, the price when it is estimated, the confirm
 * button (spinning while the offer is confirmed) and the close button. A failed confirmation shows
 * the error toast, and onFillApplicationClick clears it once shown.
 */
@Composable
fun showRetryPage(
    model: MelvaVelOfferViewState,
    onCloseClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {},
    onFillApplicationClick: () -> Unit = {},
) {
    val viewData = model.viewData
    ScrollWithFooter(
        footer = { Column {
            // While isConfirming is true, the confirm button shows its loading state and the close
            // button below is disabled.
            LoadingButtonPrimary(
                text = stringResource(DialogStrings.dialog_confirm),
                loading = model.isConfirming,
                onClick = onSecondaryClick,
            )
            // Disabled during confirmation, so the page can't be closed while the confirm request
            // is under way.
            LoadingButtonTertiary(
                text = stringResource(R.string.common_CloseButtonText),
                enabled = !model.isConfirming,
                onClick = onCloseClick,
            )
        } },
        bottomContent = {
            ShowToastEffect(visible = model.hasValidationError, onDisplayed = onFillApplicationClick) {
                ErrorToast(message = { Text(stringResource(R.string.generic_general_error_title)) })
            }
        },
    ) {
        Text(text = stringResource(R.string.new_offer_schoolcover_title), style = Typography.titleMedium)
        Text(text = stringResource(R.string.new_offer_schoolcover_body), style = Typography.bodyMedium)
        // Reads as first name, a space, last name, a comma, then the birth date as formatDate
        // renders it.
        Text(text = "${viewData.firstName} ${viewData.lastName}, ${viewData.birthDate.formatDate()}", style = Typography.labelLarge)
        (viewData.price as? OfferPrice.Estimated)?.let {
            // Reached only for an Estimated price; any other price shows no line at all. With
            // isPaidMonthly true, the line is the monthly label, a colon, then the amount as
            // formatCurrency renders it.
            val period = if (viewData.isPaidMonthly) R.string.monthly else R.string.yearly
            Text(text = "${stringResource(period)}: ${it.price.formatCurrency()}", style = Typography.labelLarge)
        }
    }
}
