/*
 * Holds the quote details screen's loading flag and its optional view data.
 */
package app.wallet.quotes2

data class PeldaNixDetailsViewState(
    val isLoading: Boolean,
    val viewData: PeldaNixDetailsViewData?
)
