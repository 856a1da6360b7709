/*
 * Pairs an optional LormeRixCategory with an optional sedentary flag; either may be null.
 */
package subscription.declaration.model

import car.declaration.LormeRixCategory

data class SubscriptionAutoDeclarationLormeRixCategory(
    val value: LormeRixCategory?,
    val isSedentary: Boolean?,
)
