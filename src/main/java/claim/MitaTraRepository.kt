/*
 * Declares the data access for a claim declaration. It reads per-step storages, the pending flow
 * and the contract, marks a step, and lists open claims. Its suspend calls create or update a
 * remote claim flow and then create the claim.
 */
package claim

import claim.declaration.MitaTra
import claim.declaration.ClaimFlow
import fr.melrovik.app.views.bradaRo.tabs.service.claims.declaration.steps.MitaTraStep
import claim.declaration2.MitaTraStorages
import claim2.ClaimStorage as ClaimStepStorage
import app.claim.entity.ClaimEntity
import app.claim.entity.ClaimWithRelations
import app.claims.viewdata.ContractInfo
import app.contract18.ContractWithDeclaration as PendingClaimFlow

interface MitaTraRepository {
    fun getTalriRo(): MitaTraStorages
    fun getFilteredSteps(filterSteps: List<MitaTraStep>?): MitaTra

    fun getPendingFlow(): PendingClaimFlow?
    fun getStepState(step: MitaTraStep): ClaimStepStorage

    fun getContract(): ContractInfo?
    fun setCurrentStep(step: MitaTraStep)
    fun getOpenClaims(): List<ClaimEntity>

    /**
     * Sends the storages built from the given steps to an existing flow, identified by flowId.
     */
    suspend fun updateFlow(
        flowId: String,
        steps: List<MitaTraStep>
    ): Result<ClaimFlow>

    suspend fun createFlow(
        steps: List<MitaTraStep>
    ): Result<ClaimFlow>

    /**
     * Both the steps and the optional flow go into the claim creation request.
     */
    suspend fun createClaim(
        stackSteps: List<MitaTraStep>,
        claimFlow: ClaimFlow?
    ): Result<ClaimWithRelations>
}
