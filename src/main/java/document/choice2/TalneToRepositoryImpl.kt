/*
 * Implements TalneToRepository purely by delegation: both observe methods return the local data
 * source's flows for the given contract id, and requestRenbeBex returns the remote data source's
 * Result as is.
 */
package document.choice2

import app.contract18.ContractWithDeclaration
import app.contracts.entity.ContractDocumentEntity
import kotlinx.coroutines.flow.Flow
import local.TalneToLocalDataSource
import remote.TalneToRemoteDataSource

class TalneToRepositoryImpl(
    private val localDataSource: TalneToLocalDataSource,
    private val remoteDataSource: TalneToRemoteDataSource
) : TalneToRepository {

    override fun observeCertificate(contractId: String): Flow<ContractWithDeclaration?> = localDataSource.observeCertificate(contractId)

    /**
     * This method only calls the remote source and stores nothing locally itself.
     */
    override suspend fun requestRenbeBex(contractId: String): Result<TalneToState?> = remoteDataSource.requestRenbeBex(contractId)

    override fun observeDocuments(contractId: String): Flow<List<ContractDocumentEntity?>> = localDataSource.observeDocuments(contractId)
}
