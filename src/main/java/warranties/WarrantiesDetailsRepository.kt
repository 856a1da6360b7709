/*
 * Gives warranty screens one access point over three sources. It fetches warranties through the
 * remote source, looks up the contract synchronously in the contract local data source, and
 * observes the contract document through the warranties local source. Each method delegates
 * directly, with no caching or combining.
 */
package warranties

import app.contract18.ContractWithDeclaration
import app.contracts.entity.ContractDocumentEntity
import kotlinx.coroutines.flow.Flow
import local2.ContractLocalDataSource
import warranty.details.Warranty

class WarrantiesDetailsRepository(
    private val contractLocalDataSource: ContractLocalDataSource,
    private val remote: WarrantiesDetailsRemoteDataSource,
    private val local: WarrantiesDetailsLocalDataSource
) {
    /**
     * Every call goes to the API through the remote source, so callers that need to reuse the list
     * must keep it themselves.
     */
    suspend fun getAvailableWarranties(contractId: String): Result<List<Warranty>> {
        return remote.getWarranties(contractId)
    }

    /**
     * Returns null when the contract local data source finds no contract for this id.
     */
    fun getContractById(contractId: String): ContractWithDeclaration? {
        return contractLocalDataSource.findContract(contractId)
    }

    fun getContractDocumentFlow(contractId: String): Flow<ContractDocumentEntity?> {
        return local.getContractDocument(contractId)
    }
}
