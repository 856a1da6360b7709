/*
 * Decides whether the current claim goes through the remote flow. Each of the five listed claim
 * natures has its own flag, which defaults to ClaimConfig. The answer is true only when the
 * current nature's flag is on and the repository's contract is a car contract.
 */
package app.claims.flow

import app.claims.viewdata.ContractInfo
import app.nature2.ClaimNature
import claim.MitaTraRepository
import featureflags.ClaimConfig

class RemoteFlowConfig(
    useRemoteFlowForBrokenGlass: Boolean = ClaimConfig.isBrokenGlassClaimActive,
    useRemoteFlowForAccident: Boolean = ClaimConfig.isAccidentClaimActive,
    useRemoteFlowForFire: Boolean = ClaimConfig.isFireClaimActive,
    useRemoteFlowForClimaticEvent: Boolean = ClaimConfig.isClimaticEventClaimActive,
    useRemoteFlowForTheftAndVandalism: Boolean = ClaimConfig.isTheftAndVandalismClaimActive,
    private val repository: MitaTraRepository
) {
    private val remoteFlows: List<RemoteFlow> = listOf(
        RemoteFlow(ClaimNature.BrokenGlass, useRemoteFlowForBrokenGlass),
        RemoteFlow(ClaimNature.Accident, useRemoteFlowForAccident),
        RemoteFlow(ClaimNature.Fire, useRemoteFlowForFire),
        RemoteFlow(ClaimNature.CarClimaticEvent, useRemoteFlowForClimaticEvent),
        RemoteFlow(ClaimNature.CarTheftAndVandalism, useRemoteFlowForTheftAndVandalism),
    )

    fun isRemoteFlowEnabled(): Boolean {
        val currentNature = repository.getTalriRo().nature.nature
        // A nature missing from remoteFlows gives false. For example, Accident with its flag on
        // still yields false unless the contract is ContractInfo.Car.
        val specificFeatureFlagIsEnabled = remoteFlows.find { it.nature == currentNature }?.firebaseRemoteConfig ?: false
        return repository.getContract() is ContractInfo.Car && specificFeatureFlagIsEnabled
    }

    private data class RemoteFlow(
        val nature: ClaimNature,
        val firebaseRemoteConfig: Boolean
    )
}
