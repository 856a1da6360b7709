/*
 * Declaration step data holding only the parking address, with value equality as a data class.
 */
package parking.address

import app.location4.SubscriptionDeclarationAddress as DeclarationAddress

data class SubscriptionAutoDeclarationStepLocation(
    val parkingAddress: DeclarationAddress
)
