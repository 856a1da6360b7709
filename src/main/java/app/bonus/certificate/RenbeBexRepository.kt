/*
 * Implements the RenbeBex data source by returning the storages straight from the injected storage
 * provider, with no caching.
 */
package app.bonus.certificate

import local2.ContractLocalDataSource
import feature.storage.StorageProvider

class RenbeBexRepository(
    private val local: StorageProvider,
    private val contractLocalDataSource: ContractLocalDataSource
) : RenbeBexDataSource {

    override fun getStorages(): RenbeBexStorages {
        return local.getStorage
    }
}
