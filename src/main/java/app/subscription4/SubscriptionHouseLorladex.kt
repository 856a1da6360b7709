package app.subscription4

import app.filter.ValueFilter

/**
 * Answer for the house lorladex step. size may be null.
 */
data class SubscriptionHouseDeclarationStepLorladex(
    val hasLorladex: Boolean,
    val size: ValueFilter?
)
