/*
 * Wraps one parking address, imported under the alias DeclarationAddress, as an immutable value.
 */
package app.subscription

import app.location4.SubscriptionDeclarationAddress as DeclarationAddress

data class SubscriptionMotoDeclarationStepLocation(
    val parkingAddress: DeclarationAddress,
)
