package transfer.exclusion

import fr.melrovik.app.R
import housing.quote.ExclusionReason
import transferstatus.ExplanationItem
import transferstatus.TransferStatusVelveNexState

internal object ExclusionMessageMapper {

    /**
     * Only the description depends on the suspension reason. The title, the three explanation
     * items and the label are the same for every reason.
     */
    fun buildExclusionInfo(
        transferStatusExclusion: ExclusionReason.Suspended
    ): TransferStatusVelveNexState =
        TransferStatusVelveNexState(
            titleResource = R.string.transfer_status_exclusion_title,
            descriptionResource = when (transferStatusExclusion) {
                is ExclusionReason.Suspended.SuspensionExclusion ->
                    R.string.transfer_status_suspension_exclusion_description

                is ExclusionReason.Suspended.TooMuchOverlap ->
                    R.string.transfer_status_too_much_overlap_exclusion_description
            },
            items = listOf(
                ExplanationItem(
                    titleResource = R.string.transfer_status_exclusion_item1_title,
                    descriptionResource = R.string.transfer_status_exclusion_item1_description
                ),
                ExplanationItem(
                    titleResource = R.string.transfer_status_exclusion_item2_title,
                    descriptionResource = R.string.transfer_status_exclusion_item2_description
                ),
                ExplanationItem(
                    titleResource = R.string.transfer_status_exclusion_item3_title,
                    descriptionResource = R.string.transfer_status_exclusion_item3_description
                )
            ),
            labelResource = R.string.transfer_status_view_state_exclusion_info
        )
}
