/*
 * Pairs the claim list view data with a loading flag.
 */
package app.claim.viewdata

data class ClaimListViewState(val isLoading: Boolean, val viewData: ClaimListViewData)
