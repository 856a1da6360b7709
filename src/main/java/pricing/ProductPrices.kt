package pricing

/**
 * The plans a product is offered with; a plan that isn't offered is null.
 */
data class ProductPrices(
    val monthly: PlanPrice?,
    val yearly: PlanPrice?,
)
