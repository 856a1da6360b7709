/*
 * Sorts contracts into display order in two stages. A priority comparator maps each contract to a
 * rank from its adnState and, for in-progress or blocked contracts, from the three id lists. The
 * outer comparator uses that rank and falls back to the effect date only when the ranks are equal.
 * Lower ranks sort first.
 */
package app.contract.proof

import app.contract18.AdnState
import app.contract18.ContractWithDeclaration

/**
 * An id that appears in several lists takes the first matching rank, so missing beats pending, and
 * pending beats temporary validated.
 */
internal fun List<ContractWithDeclaration>.sortContracts(
    contractsIdsWithMissingMandatoryProof: List<String>,
    contractsIdsWithPendingMandatoryProof: List<String>,
    contractsIdsWithTemporaryValidatedProof: List<String>,
): List<ContractWithDeclaration> {
    // Both sides are ranked by duplicated when blocks, so any change to one block must be mirrored
    // in the other.
    val priorityComparator = object : Comparator<ContractWithDeclaration> {
        override fun compare(
            a: ContractWithDeclaration,
            b: ContractWithDeclaration,
        ): Int {
            // For example, an InProgressState contract with a pending proof ranks 2 and a
            // TerminatedState contract ranks 5, so the in-progress one is listed first. Any state
            // not named here ranks Int.MAX_VALUE and sorts last.
            val priorityA = when (a.contract.adnState) {
                AdnState.PreState -> 0
                AdnState.BlockedTermState,
                AdnState.InProgressState,
                -> when {
                    // A contract that matches none of the three lists ranks 4, just after those
                    // waiting on proofs.
                    a.contract.contractId in contractsIdsWithMissingMandatoryProof -> 1
                    a.contract.contractId in contractsIdsWithPendingMandatoryProof -> 2
                    a.contract.contractId in contractsIdsWithTemporaryValidatedProof -> 3
                    else -> 4
                }

                AdnState.TerminatedState -> 5
                AdnState.NullityState,
                AdnState.SuspendedState,
                AdnState.WithoutEffectState,
                -> 6

                AdnState.AnnulledState -> 7
                else -> Int.MAX_VALUE
            }

            // These ranks must match the table for a exactly, or the ordering becomes
            // inconsistent.
            val priorityB = when (b.contract.adnState) {
                AdnState.PreState -> 0
                AdnState.BlockedTermState,
                AdnState.InProgressState,
                -> when {
                    b.contract.contractId in contractsIdsWithMissingMandatoryProof -> 1
                    b.contract.contractId in contractsIdsWithPendingMandatoryProof -> 2
                    b.contract.contractId in contractsIdsWithTemporaryValidatedProof -> 3
                    else -> 4
                }

                AdnState.TerminatedState -> 5
                AdnState.NullityState, AdnState.SuspendedState, AdnState.WithoutEffectState ->
                    6
                AdnState.AnnulledState -> 7
                else -> Int.MAX_VALUE
            }

            // compareValues compares the ranks instead of subtracting them, so an Int.MAX_VALUE
            // rank cannot overflow the result.
            return compareValues(priorityA, priorityB)
        }
    }

    // Equal priorities are ordered by descending start date
    return sortedWith(
        object : Comparator<ContractWithDeclaration> {
            override fun compare(
                a: ContractWithDeclaration,
                b: ContractWithDeclaration,
            ): Int {
                // The date comparison runs only when the ranks are equal, so a later date never
                // lifts a contract above a lower rank.
                val priorityComparison = priorityComparator.compare(a, b)
                return if (priorityComparison == 0) {
                    // b before a gives descending dates. compareValues treats null as smallest, so
                    // a null effectDate sorts after dated contracts of equal priority. sortedWith
                    // is stable, so full ties keep their input order.
                    compareValues(b.contract.effectDate, a.contract.effectDate)
                } else {
                    priorityComparison
                }
            }
        },
    )
}
