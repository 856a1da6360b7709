/*
 * Maps a contract to a ContractType from whichever declaration is present, checking car, then
 * motorbike, then housing, then mobile; the first non-null one wins.
 */
package app.contract.proof

import app.contract18.ContractWithDeclarations
import fr.melrovik.app.commons.contract.ContractType

/**
 * Convert a [ContractWithDeclarations] to a [ContractType].
 */
fun ContractWithDeclarations.toContractType(): ContractType = when {
    carDeclarationWithDrivers != null -> ContractType.Car
    motoDeclaration != null -> ContractType.Motorbike
    // A housing contract whose offerCode is "F4" becomes Pno; any other housing offer becomes Mrh.
    housingDeclarationWithBeneficiaries != null -> if (contract.offerCode == "F4") ContractType.Pno else ContractType.Mrh
    // A contract with none of these declarations makes the call throw IllegalStateException.
    mobileDeclaration != null -> ContractType.Mobile
    else -> throw IllegalStateException("Contract type could not be identified")
}

/**
 * Whether a [ContractWithDeclarations] is a PNO or MRH
 */
fun ContractWithDeclarations.isPnoOrMrh(): Boolean = when (toContractType()) {
    ContractType.Car,
    ContractType.Motorbike,
    ContractType.Mobile -> false
    ContractType.Pno,
    ContractType.Mrh -> true
}

object ContractTypes {
    /**
     * Delegates to the extension, so both call styles return the same result.
     */
    fun toContractType(contract: ContractWithDeclarations): ContractType = contract.toContractType()
}
