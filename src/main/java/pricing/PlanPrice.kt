package pricing

/**
 * The price of one payment plan (monthly or yearly): the amount paid for each period.
 */
data class PlanPrice(val amount: Double)
