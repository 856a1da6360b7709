/*
 * Pairs a dialog title resource with its text content for the summary.
 */
package summary

data class SummaryDialogData(val titleRes: Int, val content: String) {

    override fun toString(): String = "CDSummaryDialogViewState(titleRes=$titleRes, content=$content)"
}
