/*
 * Pairs title and description string resource ids with optional view data, which mapToViewState
 * leaves null.
 */
package regularization

data class RegularizationSuccessViewState(
    val title: Int,
    val description: Int,
    val viewData: RegularizationSuccessViewData? = null
)
