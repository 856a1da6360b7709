/*
 * Landing screen states: idle, loading, an invitation ready showing its creator name, or accepted
 * with an optional contract card.
 */
package contract.landing

import app.contract.list2.ContractCardViewData

sealed class LandingState {
    object Idle : LandingState()

    object Loading : LandingState()

    data class InvitationReady(
            val creatorName: String,
    ) : LandingState()

    data class InvitationAccepted(
            val contractCardViewData: ContractCardViewData?,
    ) : LandingState()
}
