package pricing

import payment.PaymentMode

/**
 * The price of one payment plan (monthly or yearly): the amount paid for each period.
 */
data class PlanPrice(val amount: Double, val paymentMode: PaymentMode) {
    /** The amount for one month: a yearly amount is spread over its twelve months. */
    val perMonth: Double
        get() = if (paymentMode == PaymentMode.Yearly) amount / 12 else amount
}
