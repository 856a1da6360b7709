/*
 * Bundles the offer, declaration, plan prices and yearly savings for mapping.
 */
package payment2

import pricing.ProductPrices

data class SPaymentChoiceContext(
    val offer: String,
    val declaration: String,
    val prices: ProductPrices,
    val yearlyPercentageSavingMoney: Double?
)
