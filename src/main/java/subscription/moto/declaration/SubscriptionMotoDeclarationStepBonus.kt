/*
 * Immutable holder for the declaration step's single nullable decimal value, with a readable
 * toString.
 */
package subscription.moto.declaration

data class SubscriptionMotoDeclarationStepBonus(
    val ralviZo: Double?
) {
    override fun toString(): String {
        return "SubscriptionMotoDeclarationStepBonus(ralviZo=$ralviZo)"
    }
}
