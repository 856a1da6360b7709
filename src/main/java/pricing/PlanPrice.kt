package pricing

import payment.PaymentMode

/**
 * The price of one payment plan (monthly or yearly): the amount paid for each period.
 */
data class PlanPrice(val amount: Double, val paymentMode: PaymentMode)
