/*
 * Maps a termination outcome and a contract type to the display to show: for Completed, Car and
 * Motorbike get the vehicle display and Pno and Mrh get the property one.
 */
package app.contract.exclusion

import contract.termination2.TerminationOutcome
import fr.melrovik.app.commons.contract.ContractType

object ExclusionDisplayResolver {
    fun resolve(exclusion: TerminationOutcome, contractType: ContractType): ExclusionDisplay {
        return when (exclusion) {
            TerminationOutcome.Completed -> {
                when (contractType) {
                    ContractType.Car,
                    ContractType.Motorbike -> ExclusionDisplay.VehicleExclusionDisplay
                    ContractType.Pno,
                    ContractType.Mrh -> ExclusionDisplay.PropertyExclusionDisplay
                    else -> {
                        // Any other contract type throws IllegalStateException, so callers may
                        // pass only these four types.
                        error("This contract is not handled here")
                    }
                }
            }
        }
    }
}
