/*
 * Immutable value bundle of an offer code, a product type and a student flag.
 */
package app.offers.onboarding

data class OnBoardingContext(
    val offerCode: String,
    val productType: String,
    val isStudent: Boolean
)
