/*
 * Value type pairing a phone's model and brand, with its own toString text.
 */
package app.declaration

data class MobileDeclaration(
    val model: String,
    val brand: String) {
    override fun toString(): String {
        return "SubscriptionMobileDeclarationMobile(model=$model, brand=$brand)"
    }
}
