/*
 * Groups the offer code, product type and student flag used by the signup explanation.
 */
package signup.explanation

data class SignupExplanationContext(val offerCode: String, val productType: String, val isStudent: Boolean)
