/*
 * Carries what the payment choice screen shows, plus flags for single-plan offers.
 */
package payment2

import pricing.PlanPrice

data class SPaymentChoiceViewData(
    val offer: String,
    val declaration: String,
    val monthlyPrice: PlanPrice?,
    val monthlyPriceDescription: String?,
    val yearlyPrice: PlanPrice?,
    val yearlyPriceDescription: String?,
    val selectedPrice: PlanPrice?,
    val yearlyPercentageSavingMoney: Double?,
    val promoCode: String?
) {
    /**
     * Both flags are false when both prices or neither price is present.
     */
    val isYearlyOnly: Boolean
        get() = monthlyPrice == null && yearlyPrice != null
    val isMonthlyOnly: Boolean
        get() = monthlyPrice != null && yearlyPrice == null
}
