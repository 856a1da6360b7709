/*
 * Receives each step of a claims overview flow (creation, garage choice, cancel, back, submission,
 * close and finish), and every call names the view model that raised it.
 */
package app.claims.ui

import app.claims.overview.ClaimsOverviewViewModelBase
import garage2.GSGarage as Garage
import app.claims.viewdata.ContractInfo

interface ClaimStepListener {
    fun onCreated(from: ClaimsOverviewViewModelBase)
    fun onGarageSelected(garage: Garage, from: ClaimsOverviewViewModelBase)
    fun onCancelled(from: ClaimsOverviewViewModelBase)
    fun onBack(from: ClaimsOverviewViewModelBase)
    /**
     * contractType is nullable, so a handler must accept a submitted claim that carries no
     * contract info.
     */
    fun onClaimSubmitted(claimId: String, contractType: ContractInfo?, from: ClaimsOverviewViewModelBase)
    fun onClosed(from: ClaimsOverviewViewModelBase)
    fun onFinished(from: ClaimsOverviewViewModelBase)
}
