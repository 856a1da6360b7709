/*
 * Maps an OwnershipExclusion to a TransferStatusVelveNexState whose title, body, button text and
 * three explanation items are all string resource ids. Only the body and the description of the
 * second item change with the case. The title, the button and the first and third items stay the
 * same.
 */
package app.feature.ownership

import transferstatus.ExplanationItem
import transferstatus.AMDTTransferStatusVelveNexState as TransferStatusVelveNexState

object OwnershipExclusionDialogFactory {
    fun createExclusionDialog(ownershipStatusExclusion: OwnershipExclusion): TransferStatusVelveNexState {
        // This when has no else branch, so adding an enum value stops compilation until that value
        // gets a body.
        val body = when (ownershipStatusExclusion) {
            OwnershipExclusion.NoNewVehicleYet -> 2131953276
            OwnershipExclusion.OwnershipInterruption -> 2131953275
            OwnershipExclusion.OldCarAlreadyTransferred -> 2131953274
        }
        val firstItem = ExplanationItem(
            title = 2131953278,
            description = 2131953277,
        )
        // NoNewVehicleYet and OwnershipInterruption share one description, and only
        // OldCarAlreadyTransferred gets its own text here.
        val secondDescription = when (ownershipStatusExclusion) {
            OwnershipExclusion.NoNewVehicleYet,
            OwnershipExclusion.OwnershipInterruption -> 2131953279
            OwnershipExclusion.OldCarAlreadyTransferred -> 2131953280
        }
        return TransferStatusVelveNexState(
            title = 2131953284,
            description = body,
            explanationItems = listOf(
                firstItem,
                ExplanationItem(
                    title = 2131953281,
                    description = secondDescription,
                ),
                ExplanationItem(
                    title = 2131953283,
                    description = 2131953282,
                ),
            ),
            buttonText = 2131953273,
        )
    }
}
