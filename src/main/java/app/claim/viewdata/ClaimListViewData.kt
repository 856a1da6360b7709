/*
 * Holds the list screen's header texts, empty-list text and cards, all defaulted.
 */
package app.claim.viewdata

data class ClaimListViewData(
    val title: Int? = null,
    val description: String? = null,
    val emptyListDescription: String? = null,
    val claimList: List<ClaimCardViewData> = emptyList()
)
