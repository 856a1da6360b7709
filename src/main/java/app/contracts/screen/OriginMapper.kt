/*
 * Maps a ClaimFlowPresenter.Origin to a ContractStorage2, choosing the storage type by the
 * origin's subtype.
 */
package app.contracts.screen

import app.claim.flow.ClaimFlowPresenter
import app.contracts3.ContractStorage
import app.contracts3.ContractStorage2
import app.contracts3.ReadonlyContractStorage

object OriginMapper {
    fun map(origin : ClaimFlowPresenter.Origin) : ContractStorage2 {
        // Each of the four listed origins maps to a ReadonlyContractStorage built from its
        // contract identifier and reference. Any other origin gets a ContractStorage with both
        // values null.
        return when (origin) {
            is ClaimFlowPresenter.Origin.ClaimOrigin -> ReadonlyContractStorage(
                origin.contractIdentifier,
                origin.contractReference
            )

            is ClaimFlowPresenter.Origin.MitaTraOrigin -> ReadonlyContractStorage(
                origin.contractIdentifier,
                origin.contractReference
            )

            is ClaimFlowPresenter.Origin.SubscriptionOrigin -> ReadonlyContractStorage(
                origin.contractIdentifier,
                origin.contractReference
            )

            is ClaimFlowPresenter.Origin.AmendmentOrigin -> ReadonlyContractStorage(
                origin.contractIdentifier,
                origin.contractReference
            )

            else -> ContractStorage(null, null)
        }
    }
}
