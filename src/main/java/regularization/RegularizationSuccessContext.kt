/*
 * Carries contract id, amount and two flags; mapToViewState reads only isAlreadyPaid.
 */
package regularization

data class RegularizationSuccessContext(
    val contractId: String,
    val amount: Double,
    val isAlreadyPaid: Boolean,
    val hasValidationError: Boolean
)
