/*
 * Pairs a loading flag with the invitation list data the screen renders.
 */
package app.invitation

data class SponsorshipListViewState(val isLoading: Boolean, val viewData: SponsorshipListViewData)
