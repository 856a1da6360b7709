/*
 * Holds the proofs list header and the bottom-sheet action, either of which may be null.
 */
package app.proofs

data class ProofsListViewState(
    val headerViewData: ProofsListHeaderData?,
    val bottomSheetLayoutViewData: ProofsReportAction?,
)
