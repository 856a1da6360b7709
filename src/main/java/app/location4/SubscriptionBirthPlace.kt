/*
 * Optional birth city, zip code and country code, each defaulting to null.
 */
package app.location4

data class SubscriptionBirthPlace(
    val city: String? = null,
    val zipCode: String? = null,
    val countryCode: String? = null,
)
