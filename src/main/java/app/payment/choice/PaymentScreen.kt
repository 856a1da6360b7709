/*
 * Renders the payment plan choice screen from a single view state: a footer pay button, an error
 * toast, a header, up to two plan cards, a fiscal year note, the promo code section and an error
 * card. Every value is read from the passed state, and every user action goes out through a
 * callback, so the screen keeps no state beyond its remembered interaction sources. The loading
 * and error flags together decide whether plans can be picked. The selected price drives both the
 * card highlight and the footer button label.
 */
package app.payment.choice

import app.R
import app.ui.cardselect.InfoCard as MessageCard
import app.checkbox.LeoScrollableContentPage
import app.checkbox.ScrollMode
import app.checkbox.ShowToastEffect
import app.checkbox.titleText
import app.dialog5.AppButtonDefaults as PrimaryButtonDefaults
import app.dialog5.loadingButtonPrimary
import app.theme.AppColors
import app.theme.Typography as AppTypography
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import clickable.zones.testTag
import accessibility.hideFromAccessibility
import app.text2.formatWithPattern
import payment2.SPaymentChoiceViewState as PaymentChoiceViewState
import payment.PaymentMode
import pricing.PlanPrice

/**
 * Fills the footer, toast and body slots of LeoScrollableContentPage, with overflow scrolling and
 * zero horizontal page padding.
 */
@Composable
fun PaymentContent(
    viewState: PaymentChoiceViewState,
    onClickPaymentMode: (PaymentMode) -> Unit,
    onClickNext: () -> Unit,
    onClickAddPromoCode: () -> Unit,
    onClickRemovePromoCode: () -> Unit,
    onErrorDisplayed: () -> Unit
) = LeoScrollableContentPage(
    footer = {
        val selectedPlan = viewState.viewData.selectedPrice
        if (selectedPlan != null) {
            // The pay button exists only once a price is selected, so with no selection the footer
            // is empty. Its enabled flag comes from nextButtonStateEnabled, not from the loading
            // and error checks used for the cards.
            loadingButtonPrimary(
                modifier = Modifier.padding(horizontal = 24.dp).fillMaxWidth(),
                text = stringResource(
                    when (selectedPlan.paymentMode) {
                        // This when is an expression, so it must cover every PaymentMode, and
                        // adding a mode will not compile until it gets a label here.
                        PaymentMode.Monthly -> R.string.payment_payer_mensuel
                        PaymentMode.Yearly -> R.string.payment_payer_un_an
                    }
                ),
                colors = PrimaryButtonDefaults.colors(),
                enabled = viewState.nextButtonStateEnabled,
                testTag = "credit_card",
                onClick = onClickNext
            )
        }
    },
    scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
    horizontalPadding = 0.dp,
    toast = {
        ShowToastEffect(
            visible = viewState.hasError,
            onDisplayed = onErrorDisplayed,
            content = { Text(text = stringResource(R.string.payment_error)) }
        )
    }
) {
    // Title
    titleText(
        modifier = Modifier.hideFromAccessibility(),
        topPadding = 0.dp,
        text = stringResource(R.string.payment_choice_title)
    )

    // Description
    Text(
        text = viewState.viewData.offer,
        modifier = Modifier.clearAndSetSemantics {},
        style = AppTypography.titleSmall
    )
    // The empty clearAndSetSemantics block removes the offer and declaration from accessibility
    // services, just as the title above is hidden.
    Text(
        text = viewState.viewData.declaration,
        modifier = Modifier.clearAndSetSemantics {},
        color = AppColors.palette18,
        style = AppTypography.body
    )

    // selectableGroup tells accessibility services that the plan cards below form one group of
    // choices.
    Column(modifier = Modifier.selectableGroup()) {
        // Computed once per composition and used twice: passed into each card's view data, and
        // checked in each click handler. For example, isLoading false with hasError true gives
        // false.
        val isSelectable = viewState.isLoading.not() && viewState.hasError.not()

        // Monthly Plan
        val monthlyPlan: PlanPrice? = viewState.viewData.monthlyPrice
        val monthlyLabel: String? = viewState.viewData.monthlyPriceDescription
        // The monthly card is drawn only when both the price and its description are non-null. A
        // monthly price with a null description shows no card, so Monthly cannot be picked from
        // this screen.
        if (monthlyPlan != null && monthlyLabel != null) {
            // For the monthly plan, `amount` is used for both the headline amount and the next
            // payments, while `perMonth` is the amount paid today.
            val viewData = SPaymentChoiceDetailViewData(
                accessibilityAmountSuffix = stringResource(R.string.accessibility_payment_amount_suffix_monthly),
                label = R.string.payment_monthly_choice,
                selected = viewState.viewData.selectedPrice?.paymentMode == PaymentMode.Monthly,
                amount = monthlyPlan.amount.formatWithPattern(),
                amountSuffix = R.string.payment_monthly_annual,
                todayPaymentDescription = monthlyLabel,
                todayPaymentPrice = monthlyPlan.perMonth.formatWithPattern(),
                nextPaymentsPricing = monthlyPlan.amount.formatWithPattern(),
                nextPaymentsSuffix = R.string.payment_monthly_annual,
                isSelectable = isSelectable
            )
            // With indication null, a tap shows no ripple. The clickable stays enabled while not
            // selectable, so taps are still received and only the callback is skipped.
            PaymentChoiceDetail(
                modifier = Modifier
                    .padding(top = 20.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {
                            // Selection is ignored while loading or on error
                            if (isSelectable) {
                                // The screen does not change the selection itself. The highlight
                                // moves only when the caller emits a new state whose selectedPrice
                                // has this mode.
                                onClickPaymentMode(PaymentMode.Monthly)
                            }
                        }
                    )
                    .testTag("item_monthly"),
                viewData = viewData
            )
        }

        // Yearly Plan
        val yearlyPlan: PlanPrice? = viewState.viewData.yearlyPrice
        val yearlyLabel: String? = viewState.viewData.yearlyPriceDescription
        // The yearly card follows the same rule: both the price and the description must be
        // non-null.
        if (yearlyPlan != null && yearlyLabel != null) {
            // This differs from the monthly card in two ways: only yearly passes the saving
            // percentage, and it leaves nextPaymentsPricing null. Both suffixes use the yearly
            // string.
            val viewData = SPaymentChoiceDetailViewData(
                accessibilityAmountSuffix = stringResource(R.string.accessibility_payment_amount_suffix_yearly),
                label = R.string.payment_year_choice,
                selected = viewState.viewData.selectedPrice?.paymentMode == PaymentMode.Yearly,
                amount = yearlyPlan.amount.formatWithPattern(),
                amountSuffix = R.string.payment_yearly_annual,
                percentageSavingMoney = viewState.viewData.yearlyPercentageSavingMoney,
                todayPaymentDescription = yearlyLabel,
                todayPaymentPrice = yearlyPlan.perMonth.formatWithPattern(),
                nextPaymentsPricing = null,
                nextPaymentsSuffix = R.string.payment_yearly_annual,
                isSelectable = isSelectable
            )

            // The 10 dp top padding separates this card from the monthly card, while the monthly
            // card gets 20 dp.
            PaymentChoiceDetail(
                modifier = Modifier
                    .padding(top = 10.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {
                            // Selection is ignored while loading or on error
                            if (isSelectable) {
                                onClickPaymentMode(PaymentMode.Yearly)
                            }
                        }
                    )
                    .testTag("item_yearly"),
                viewData = viewData
            )
        }

        // The fiscal year note is shown whether or not any plan card was drawn.
        Text(
            text = stringResource(R.string.payment_fiscal_year),
            modifier = Modifier.padding(top = 12.dp),
            color = AppColors.palette18,
            textAlign = TextAlign.Center,
            style = AppTypography.caption
        )

        // The promo code from the state is wrapped for the section, and the add and remove
        // callbacks are forwarded unchanged.
        PromoCodeSection(
            modifier = Modifier.padding(top = 10.dp),
            viewData = PromoCodeViewData(viewState.viewData.promoCode),
            onClickAddPromoCode = onClickAddPromoCode,
            onClickRemovePromoCode = onClickRemovePromoCode
        )

        // Error message
        if (viewState.hasError) {
            // This card and the toast both read hasError, so the error is shown in both places
            // whenever that flag is set.
            MessageCard(
                modifier = Modifier.padding(top = 20.dp),
                content = { Text(text = stringResource(R.string.payment_error_description)) }
            )
        }
    }
}
