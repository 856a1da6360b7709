/*
 * Full summary screen state: the sections, an optional dialog defaulting to null, and a loading
 * flag.
 */
package summary

data class SummaryViewState(
    val viewData: SummaryViewData,
    val dialogViewData: SummaryDialogData? = null,
    val isLoading: Boolean,
) {

    override fun toString(): String =
        "CDSummaryViewState(viewData=$viewData, dialogViewData=$dialogViewData, isLoading=$isLoading)"
}
