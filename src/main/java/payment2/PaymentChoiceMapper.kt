/*
 * Turns a stored payment choice and the current plan prices into view data for plan selection. map
 * copies the offer, declaration, prices and savings from its context argument and builds a
 * description for each plan through the two private builders. It also checks the stored selected
 * price against the prices still offered. The builders read strings through the Android Context
 * held by the class, while inside map the SPaymentChoiceContext parameter shadows that field.
 */
package payment2

import android.content.Context
import app.payment6.PaymentChoice
import app.text2.formatCurrency
import pricing.ProductPrices
import fr.melrovik.app.R

class PaymentChoiceMapper(private val context: Context) {
    /**
     * Returns null when there is no monthly price. A price of zero or less gives the unavailable
     * text instead of the three joined lines.
     */
    private fun buildMonthlyDescription(prices: ProductPrices): String? =
        prices.monthly?.let {
            if (it.amount > 0) {
                // Lines are joined with a newline plus a space, so lines a, b and c become "a\n
                // b\n c". The third line is formatted with the amount in currency form.
                arrayOf(
                    context.getString(R.string.plan_selection_monthly_desc_1),
                    context.getString(R.string.plan_selection_monthly_desc_2),
                    context.getString(2131956762, it.amount.formatCurrency())
                ).toList().joinToString("\n ")
            } else {
                context.getString(R.string.plan_selection_unavailable_explanation)
            }
        }

    private fun buildYearlyDescription(prices: ProductPrices): String? =
        prices.yearly?.let {
            if (it.amount > 0) {
                arrayOf(
                    context.getString(R.string.plan_selection_yearly_desc_1),
                    context.getString(R.string.plan_selection_yearly_desc_2),
                    context.getString(2131956762, it.amount.formatCurrency())
                ).toList().joinToString("\n ")
            } else {
                context.getString(R.string.plan_selection_unavailable_explanation_yearly)
            }
        }

    fun map(storage: PaymentChoice, context: SPaymentChoiceContext): SPaymentChoiceViewData {
        // For example, if the stored price is the monthly plan but only a yearly price is now
        // offered, the yearly price is selected. If neither is offered, selectedPrice is null.
        // Membership uses equals.
        val pricesList = listOfNotNull(context.prices.monthly, context.prices.yearly)
        // Keep the stored price only if it is still offered, else fall back to the first available one.
        val correctSelectedPrice = storage.price.takeIf { it in pricesList } ?: pricesList.firstOrNull()

        return SPaymentChoiceViewData(
            offer = context.offer,
            declaration = context.declaration,
            monthlyPrice = context.prices.monthly,
            monthlyPriceDescription = buildMonthlyDescription(context.prices),
            yearlyPrice = context.prices.yearly,
            yearlyPriceDescription = buildYearlyDescription(context.prices),
            selectedPrice = correctSelectedPrice,
            yearlyPercentageSavingMoney = context.yearlyPercentageSavingMoney,
            promoCode = storage.promoCode
        )
    }
}
