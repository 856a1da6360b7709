/*
 * Joins a contract with its four optional declarations and can build a ContractWithDeclaration
 * from them.
 */
package app.contract18

interface ContractWithDeclarations : HasContract, Declarations {

    /**
     * Copies only the contract and declarations, so proofs and other extra data of an implementer
     * are left out.
     */
    fun toContractWithDeclaration(): ContractWithDeclaration =
        ContractWithDeclaration(
            contract = contract,
            carDeclarationWithDrivers = carDeclarationWithDrivers,
            housingDeclarationWithBeneficiaries = housingDeclarationWithBeneficiaries,
            mobileDeclaration = mobileDeclaration,
            motoDeclaration = motoDeclaration,
        )
}
