/*
 * Reads contracts straight from the local repository and refreshes them through an optional remote
 * source. The remote source's Rx completion is awaited inside a coroutine, and its outcome is
 * turned into a Result.
 */
package app.contracts.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.await
import app.contract18.ContractWithDeclaration
import contract.list.CommonContractListDataSource
import contract.local.ContractRepository

/**
 * withMembers is passed unchanged to every remote fetch.
 */
class ContractListRepositoryImpl(
    private val withMembers: Boolean = false,
    private val local: ContractRepository,
    private val remote: CommonContractListDataSource?
) : ContractListRepository {

    override val contracts: Flow<List<ContractWithDeclaration>>
        get() {
            return local.getContracts()
        }

    override suspend fun fetchContracts(): Result<Unit> {
        // With no remote source, a fetch does nothing and reports success.
        val remoteDataSourceListener = remote ?: return Result.success(Unit)

        return try {
            // Waits for the remote fetch to complete
            remoteDataSourceListener.fetchContracts(withMembers).await()
            Result.success(Unit)
        } catch (t: Exception) {
            // Any Exception from the remote call or from await becomes a failure result and is not
            // rethrown.
            Result.failure(t)
        }
    }
}
