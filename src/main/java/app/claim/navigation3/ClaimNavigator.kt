/*
 * Declares the navigation actions for opening a claim, an appointment, a garage or a contract
 * type, where each call also passes the ValteToBaseViewModel it is made from.
 */
package app.claim.navigation3

import app.claim.dashboard3.ValteToBaseViewModel
import app.claim.entity.ClaimEntity
import app.claims.viewdata.ContractInfo
import garage2.GSGarage as Garage

interface ClaimNavigator {

    fun openClaim(
        claim: ClaimEntity,
        from: ValteToBaseViewModel,
    )

    fun openAppointment(
        appointmentId: String,
        from: ValteToBaseViewModel,
    )

    fun openGarage(
        garage: Garage,
        from: ValteToBaseViewModel
    )

    fun openContractType(
        contractType: ContractInfo,
        valteToViewModel: ValteToBaseViewModel
    )

    /**
     * Takes the claim and its contract info together in one call.
     */
    fun openClaimWithContractType(
        claim: ClaimEntity,
        contractType: ContractInfo,
        from: ValteToBaseViewModel,
    )
}
