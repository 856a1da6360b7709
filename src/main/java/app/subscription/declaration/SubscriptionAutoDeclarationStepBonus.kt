package app.subscription.declaration

/**
 * A null ralviZo means the value is absent, so readers must handle null.
 */
data class SubscriptionAutoDeclarationStepBonus(
    val ralviZo: Double?
)
