/*
 * Default PaymentChoice whose fields both stay null until set.
 */
package app.payment6

import pricing.PlanPrice

data class PaymentChoiceStorage(
    override var price: PlanPrice? = null,
    override var promoCode: String? = null,
) : PaymentChoice {
    /**
     * Logs use the label SPaymentChoiceStorage, not the class name.
     */
    override fun toString(): String {
        return "SPaymentChoiceStorage(price=$price, promoCode=$promoCode)"
    }
}
