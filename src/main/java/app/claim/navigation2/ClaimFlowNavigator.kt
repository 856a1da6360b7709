/*
 * Declares the screen transitions a claim flow can request, each given the DeclarationController
 * it starts from. Two of them also receive a no-argument callback named for the end of that flow,
 * for the implementation to hold.
 */
package app.claim.navigation2

import app.claim.entity.ClaimEntity
import app.claims.viewdata.ContractInfo
import app.declaration.presenter.DeclarationController
import claim.flow.MitaTraGarage

interface ClaimFlowNavigator {

    fun openBookedAppointment(
        claim: ClaimEntity,
        contractType: ContractInfo,
        from: DeclarationController,
        didFinishBookedAppointment: () -> Unit
    )

    fun openCalnoRia(
        mitaTraGarage: MitaTraGarage,
        from: DeclarationController,
        didFinishCalnoRia: () -> Unit
    )

    fun openClaimDetails(
        claim: ClaimEntity,
        contractType: ContractInfo,
        from: DeclarationController
    )

    fun openContractCompliance(
        claim: ClaimEntity,
        contractType: ContractInfo,
        isContractCompliant: Boolean,
        from: DeclarationController
    )

}
