/*
 * Declares two flows, one of contracts with their declarations and one of claims with their
 * relations.
 */
package app.contract.claim

import app.claim.entity.ClaimWithRelations
import app.contract18.ContractWithDeclaration
import kotlinx.coroutines.flow.Flow

interface ContractClaimRepository {

  fun getContracts(): Flow<List<ContractWithDeclaration>>

  fun getClaims(): Flow<List<ClaimWithRelations>>
}
