/*
 * Builds the quote details screen on ScrollWithFooter: a header with the offer summary, a
 * scrolling body with the validity banner followed by the detail rows, and a footer with one
 * button. The viewData's isValid flag drives three things at once: the banner colours, a value
 * passed to the summary, and which button text and callback the footer shows. Nothing is stored,
 * and the page redraws from viewData on every composition.
 */
package app.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.ScrollMode
import app.checkbox.ScrollWithFooter
import app.dialog5.displayButtons as dialogButtons
import app.theme.AppColors
import app.theme.AppTheme
import app.theme.Dimens
import app.theme.Typography
import app.wallet.quotes2.PeldaNixDetailsViewData

/**
 * Both callbacks default to doing nothing, so a caller that omits one gets a button with no
 * effect.
 */
@Composable
fun showScrollablePage(
    modifier: Modifier = Modifier,
    viewData: PeldaNixDetailsViewData,
    onFirstAction: () -> Unit = {},
    onSecondAction: () -> Unit = {}
): Unit {
    // The horizontal padding passed here is zero, so the banner can span the full width; the
    // detail rows get their side padding from the inner Column instead.
    ScrollWithFooter(
        modifier = modifier,
        header = {
            showOfferSummary(
                title = viewData.title,
                offerLabel = viewData.offerLabel,
                isReducedDownsell = viewData.isLowMileageDriver,
                isProcessingState = viewData.isValid,
                prevRoundPrice = viewData.monthlyPrice,
                prevPrice = viewData.yearlyPrice,
            )
        },
        footer = {
            if (viewData.isValid) {
                // A valid quote shows this button wired to onFirstAction, while the other branch
                // uses a different string and onSecondAction, so only one of the two callbacks can
                // be triggered for a given viewData.
                dialogButtons(
                    primaryText = stringResource(2131952873),
                    onPrimaryClick = onFirstAction,
                )
            } else {
                dialogButtons(
                    primaryText = stringResource(2131957324),
                    onPrimaryClick = onSecondAction,
                )
            }
        },
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
        topSpacing = 0.dp,
        horizontalPadding = 0.dp,
        scrollableContent = {
            showValidityBanner(viewData.isValid, viewData.validityDescription)
            Column(modifier = Modifier.padding(horizontal = Dimens.contentPadding)) {
                // The detail rows get Dimens.contentPadding from this Column because the page
                // itself applies no horizontal padding.
                showDetails(viewData.details)
            }
        },
    )
}

/**
 * A full-width band that says how long the quote stays valid; an expired quote gets the error
 * colours.
 */
@Composable
private fun showValidityBanner(isValid: Boolean, description: String) {
    // Background is applied before padding, so the colour fills the padded area as well as the
    // text.
    Text(
        text = description,
        modifier = Modifier
            .fillMaxWidth()
            .background(if (isValid) AppColors.palette07 else AppColors.error)
            .padding(horizontal = Dimens.contentPadding, vertical = 8.dp),
        color = if (isValid) AppTheme.colors.text else AppColors.errorText,
        style = Typography.bodyMedium,
    )
}
