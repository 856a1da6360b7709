package subscription.address

import app.location4.SubscriptionDeclarationAddress as DeclarationAddress

/**
 * Shared location snapshot containing the declaration address. Data class, so equality and hashing
 * depend only on the address.
 */
data class SubscriptionAddressLocation(
    val address: DeclarationAddress
) {
    override fun toString(): String = "SubscriptionHouseDeclarationStepLocation(address=$address)"
}
