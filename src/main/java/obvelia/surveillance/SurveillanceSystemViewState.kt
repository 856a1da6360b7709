/*
 * Screen flags: hasTechnicalError drives the toast, and isLoading follows the search.
 */
package obvelia.surveillance

data class HQSurveillanceSystemViewState(
    val isLoading: Boolean = false,
    val hasTechnicalError: Boolean = false,
)
