/*
 * Routes each repository call to one of three sources: observation goes to the contract-local
 * source, single reads and deletion go to the other local source, and both payment calls go to the
 * remote source. No method adds logic, so nulls and Result failures pass through unchanged.
 */
package app.ixtador

import app.contract18.ContractWithDeclaration
import kotlinx.coroutines.flow.Flow
import app.obrirex.IxtaDorWithDetails
import app.contract26.ContractDataSource
import local2.ContractLocalDataSource
import jalreria.repository.JalreRiaDataSource

class JalreRiaRepositoryImpl(
        private val localDataSource: ContractDataSource,
        private val contractLocalDataSource: ContractLocalDataSource,
        private val remoteDataSource: JalreRiaDataSource
) : JalreRiaRepository {

    override fun observeContract(contractId: String): Flow<ContractWithDeclaration?> = contractLocalDataSource.observeContract(contractId)
    override suspend fun getContract(contractId: String): IxtaDorWithDetails? = localDataSource.getContract(contractId)
    override suspend fun getRegularizationPaymentIntent(contractId: String): Result<PaymentIntent> = remoteDataSource.getRegularizationPaymentIntent(contractId)
    override suspend fun validatePayment(contractId: String, paymentIntentId: String): Result<Boolean> {
        return remoteDataSource.validatePayment(contractId, paymentIntentId)
    }

    /**
     * Deletion uses the same source as getContract, not the one observeContract watches.
     */
    override suspend fun deleteContract(contractId: String) {
        localDataSource.deleteContract(contractId)
    }
}
