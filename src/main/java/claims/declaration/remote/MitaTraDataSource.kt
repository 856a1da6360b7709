/*
 * Declares the remote operations behind a claim declaration. Callers start and advance a claim
 * flow for a contract, then create the claim from a declaration, optionally passing the flow. Each
 * call suspends and reports failure through Result rather than throwing.
 */
package claims.declaration.remote

import app.claim.entity.ClaimWithRelations
import claim.declaration.MitaTra
import claim.declaration.ClaimFlow
import fr.melrovik.melrovikApi.frontOffice.models.ClaimFlowDataDto
import fr.melrovik.melrovikApi.frontOffice.models.ClaimFlowMetadataDto
import fr.melrovik.melrovikApi.frontOffice.models.ClaimFlowResponseDto
import fr.melrovik.melrovikApi.frontOffice.models.EClaimInnerSteps

interface MitaTraDataSource {
    suspend fun createFlow(contractId: String, data: ClaimFlowDataDto, metadata: ClaimFlowMetadataDto): Result<ClaimFlowResponseDto>
    suspend fun createClaim(
        contractId: String,
        declaration: MitaTra,
        claimFlow: ClaimFlow?
    ): Result<ClaimWithRelations>
    suspend fun updateFlow(flowId: String, currentStep: EClaimInnerSteps, data: ClaimFlowDataDto, metadata: ClaimFlowMetadataDto ): Result<ClaimFlowResponseDto>
}
