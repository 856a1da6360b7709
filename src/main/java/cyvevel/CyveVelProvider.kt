/*
 * Declares access to a claim declaration's per-step storages: the shared storages and contract
 * data, fetching or clearing one step's storage, building the MitaTra, and recording a new claim.
 */
package cyvevel

import app.claim.entity.ClaimEntity
import app.claims.viewdata.ContractInfo
import app.contract18.ContractWithDeclaration
import claim.declaration.MitaTra
import claim.declaration2.MitaTraStorages
import claim2.ClaimStorage
import fr.melrovik.app.views.bradaRo.tabs.service.claims.declaration.steps.MitaTraStep

interface CyveVelProvider {
    val featureStorages: MitaTraStorages
    val preparationInfo: ContractWithDeclaration?
    val contract: ContractInfo?

    fun getStorage(step: MitaTraStep): ClaimStorage
    fun buildStorage(filterSteps: List<MitaTraStep>? = null): MitaTra
    fun recordClaim(claim: ClaimEntity)
    fun clearStep(step: MitaTraStep)
}
