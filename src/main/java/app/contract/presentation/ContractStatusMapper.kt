/*
 * Reduces a contract's adnState, its termination flag and three proof flags to at most one display
 * status, checking them in a fixed order where the first match wins.
 */
package app.contract.presentation

import app.contract18.AdnState
import app.contract18.ContractEntity
import app.contract9.ContractStatus

object ContractStatusMapper {
    fun resolveStatus(
        contract: ContractEntity,
        hasMissingMandatoryProof: Boolean,
        hasPendingMandatoryProof: Boolean,
        hasTemporaryValidatedProof: Boolean
    ): ContractStatus? {
        // The adnState checks come first, so a suspended contract that also lacks a mandatory
        // proof is Suspended, not WaitingDocument. Null means no condition applies.
        return when {
            contract.adnState == AdnState.NullityState -> ContractStatus.Fraudulent
            contract.adnState == AdnState.AnnulledState -> ContractStatus.Cancelled
            contract.adnState == AdnState.WithoutEffectState -> ContractStatus.NoEffect
            contract.adnState == AdnState.SuspendedState -> ContractStatus.Suspended
            contract.adnState == AdnState.TerminatedState -> ContractStatus.Terminated
            contract.adnState == AdnState.PreState -> ContractStatus.Litigation
            contract.isTerminationInitiated -> ContractStatus.PendingCancellation
            hasMissingMandatoryProof -> ContractStatus.WaitingDocument
            hasPendingMandatoryProof -> ContractStatus.PendingValidation
            hasTemporaryValidatedProof -> ContractStatus.TemporaryValidated
            else -> null
        }
    }
}
