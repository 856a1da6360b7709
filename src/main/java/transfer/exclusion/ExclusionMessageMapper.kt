/*
 * Maps a suspended exclusion reason to a transfer status state made only of string resource ids.
 * Only the description depends on which Suspended subtype arrives. The title, the three
 * explanation items and the button text are the same for every reason.
 */
package transfer.exclusion

import fr.melrovik.app.R
import housing.quote.ExclusionReason
import transferstatus.ExplanationItem
import transferstatus.AMDTTransferStatusVelveNexState as TransferStatusVelveNexState

internal object ExclusionMessageMapper {

    /**
     * The when has no else branch, so it covers every Suspended subtype. A new subtype makes it
     * fail to compile until a description is mapped. For example, TooMuchOverlap selects the
     * overlap description, and the other fields stay the same.
     */
    fun buildExclusionInfo(
        transferStatusExclusion: ExclusionReason.Suspended
    ): TransferStatusVelveNexState =
        TransferStatusVelveNexState(
            title = R.string.transfer_status_exclusion_title,
            description = when (transferStatusExclusion) {
                is ExclusionReason.Suspended.SuspensionExclusion ->
                    R.string.transfer_status_suspension_exclusion_description

                is ExclusionReason.Suspended.TooMuchOverlap ->
                    R.string.transfer_status_too_much_overlap_exclusion_description
            },
            explanationItems = listOf(
                ExplanationItem(
                    title = R.string.transfer_status_exclusion_item1_title,
                    description = R.string.transfer_status_exclusion_item1_description
                ),
                ExplanationItem(
                    title = R.string.transfer_status_exclusion_item2_title,
                    description = R.string.transfer_status_exclusion_item2_description
                ),
                ExplanationItem(
                    title = R.string.transfer_status_exclusion_item3_title,
                    description = R.string.transfer_status_exclusion_item3_description
                )
            ),
            buttonText = R.string.transfer_status_view_state_exclusion_info
        )
}
