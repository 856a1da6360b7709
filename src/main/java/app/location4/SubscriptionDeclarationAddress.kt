/*
 * Optional declaration city, zip code and additional line, each defaulting to null.
 */
package app.location4

data class SubscriptionDeclarationAddress(
    val city: String? = null,
    val zipCode: String? = null,
    val additional: String? = null,
)
