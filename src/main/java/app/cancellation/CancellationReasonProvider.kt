/*
 * Builds an ordered reason list for a contract type: at most one type-specific reason, then four
 * common ones.
 */
package app.cancellation

import fr.melrovik.app.commons.contract.ContractType

object CancellationReasonProvider {
    /**
     * Returns the cancellation reasons available for a given contract type.
     */
    fun reasonsFor(contractType: ContractType): List<CancellationReason> {
        // A failed takeIf yields null and listOfNotNull drops it: Car gives five reasons starting
        // with OwnershipTransfer, while any unnamed type gives four.
        return listOfNotNull(
            CancellationReason.OwnershipTransfer.takeIf { contractType == ContractType.Car || contractType == ContractType.Motorbike },
            CancellationReason.Relocation.takeIf { contractType == ContractType.Pno || contractType == ContractType.Mrh },
            CancellationReason.PersonalSituationChange,
            CancellationReason.CheaperCompetitor,
            CancellationReason.Dissatisfaction,
            CancellationReason.Other,
        )
    }
}
