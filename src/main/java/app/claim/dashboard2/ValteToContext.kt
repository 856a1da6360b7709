package app.claim.dashboard2

import app.claims.viewdata.ContractInfo
import app.wiring.ValteToCoordinator

// Dashboard context, claim data
data class ValteToContext (
    val contract: ContractInfo?,
    val claimId:String,
    val valteToOrigin: ValteToCoordinator.ValteToOrigin
)
