/*
 * Combines a contract, its four optional declarations and its proofs in one interface, and can
 * copy them into a ContractWithDeclarationAndProofs value.
 */
package app.contract18

interface ContractWithDeclarationAndProofs2 : ContractWithDeclarations, HasProofs {

    /**
     * Passes every property across unchanged, so null declarations stay null.
     */
    fun toContractWithDeclarationAndProofsData(): ContractWithDeclarationAndProofs =
        ContractWithDeclarationAndProofs(
            contract = contract,
            carDeclarationWithDrivers = carDeclarationWithDrivers,
            housingDeclarationWithBeneficiaries = housingDeclarationWithBeneficiaries,
            mobileDeclaration = mobileDeclaration,
            motoDeclaration = motoDeclaration,
            proofs = proofs,
        )
}
