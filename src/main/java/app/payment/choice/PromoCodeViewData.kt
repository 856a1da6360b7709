/*
 * Holds a promo code that may be null, for payment-choice view data.
 */
package app.payment.choice

data class PromoCodeViewData(val code: String?)
