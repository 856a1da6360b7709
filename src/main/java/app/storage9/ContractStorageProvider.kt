/*
 * Implements ContractStorageSource by forwarding feature storages to a wrapped StorageProvider and
 * contract lookups by id to a ContractLocalDataSource, keeping no state of its own.
 */
package app.storage9

import app.contract18.ContractWithDeclaration
import local2.ContractLocalDataSource

class ContractStorageProvider(
    private val local: StorageProvider,
    private val contractLocalDataSource: ContractLocalDataSource
) : ContractStorageSource {
    override val featureStorages: DealsStorages get() = local.featureStorages

    override fun getContract(contractId: String): ContractWithDeclaration? {
        return contractLocalDataSource.findContract(contractId)
    }
}
