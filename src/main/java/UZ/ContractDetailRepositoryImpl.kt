/*
 * Serves contract details from two sources: the local contract repository feeds the observable
 * contract and proof flags, and the remote source supplies the pending termination date.
 */
package UZ

import app.contract.pending.ContractDetailRemoteDataSource
import app.contract16.ContractRepository
import app.contract18.ContractWithDeclaration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import pelnovik.repository.LockedCarCertificateRepository

class ContractDetailRepositoryImpl(
   private val contractDetailLocalDataSource: ContractRepository,
   private val contractDetailRemoteDataSource: ContractDetailRemoteDataSource,
   private val lockedCarCertificateRepository: LockedCarCertificateRepository,
) : ContractDetailRepository {
   override fun getContractDetail(contractId: String): Flow<ContractWithDeclaration?> =
      contractDetailLocalDataSource.observeContract(contractId)

   /**
    * Merges three local boolean flows into one state, passed positionally as missing, pending,
    * then temporarily validated; it emits only after each flow has emitted once, then again on any
    * change.
    */
   override fun getProofsState(contractId: String): Flow<ContractProofsState> =
      combine(
         contractDetailLocalDataSource.hasMissingProof(contractId),
         contractDetailLocalDataSource.hasPendingProof(contractId),
         contractDetailLocalDataSource.hasTemporaryValidatedProof(contractId),
         ::ContractProofsState,
      )

   /**
    * Returns the remote Result as is, so callers must handle failure themselves.
    */
   override suspend fun getPendingTerminationDate(contractId: String) =
      contractDetailRemoteDataSource.getPendingTerminationDate(contractId)
}
