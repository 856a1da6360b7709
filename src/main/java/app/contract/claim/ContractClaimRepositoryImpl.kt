/*
 * Implements the contract and claim streams by handing each one directly to a local data source,
 * so both lists reflect what those sources hold rather than a fresh request.
 */
package app.contract.claim

import app.claim.entity.ClaimWithRelations
import app.claims.data.ClaimDataSource
import app.claim.remote.ClaimRemoteDataSource
import app.contract.usecase.ContractsUseCase
import app.contract18.ContractWithDeclaration
import kotlinx.coroutines.flow.Flow
import local2.ContractLocalDataSource

class ContractClaimRepositoryImpl(
  private val contractLocalDataSource: ContractLocalDataSource,
  private val contractsUseCase: ContractsUseCase,
  private val claimLocalDataSource: ClaimDataSource,
  private val claimRemoteDataSource: ClaimRemoteDataSource,
) : ContractClaimRepository {
  /**
   * Returns the local source's update flow as it is, so collectors see whatever it emits.
   */
  override fun getContracts(): Flow<List<ContractWithDeclaration>> =
    contractLocalDataSource.observeContractUpdates()

  /**
   * Returns the local claim flow unchanged, with no filtering or mapping.
   */
  override fun getClaims(): Flow<List<ClaimWithRelations>> =
    claimLocalDataSource.observeClaims()
}
