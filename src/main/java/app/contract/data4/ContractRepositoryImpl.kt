/*
 * Serves synchronous contract lookups from the local contract store. Suspending loads and the
 * region name come from the contract provider.
 */
package app.contract.data4

import app.contract18.ContractWithDeclaration
import app.offer.viewdata.Offer
import contract7.ContractProvider
import local2.ContractLocalDataSource

internal class ContractRepositoryImpl(
    private val localDataSource: ContractProvider,
    private val contractLocalDataSource: ContractLocalDataSource,
) : ContractRepository {

    override fun observeContract(contractId: String): ContractWithDeclaration? {
        return contractLocalDataSource.findContract(contractId)
    }

    override suspend fun loadContract(contractId: String): Result<Offer> {
        // Casts a successful value to Offer. Failures pass through, and a value that is not an
        // Offer throws out of map.
        return localDataSource.getContract(contractId).map { it as Offer }
    }

    override fun getDataSourceName(): String {
        return localDataSource.getRegion()
    }
}
