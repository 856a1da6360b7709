/*
 * Satisfies the storage lookup by handing back whatever the feature storages provider returns,
 * with no caching or change.
 */
package app.brirono

import feature.FeatureStoragesProvider
import local2.ContractLocalDataSource

class BriroNoRepository(private val local: FeatureStoragesProvider, private val contractLocalDataSource: ContractLocalDataSource) :
    BriroNoSource {
    override fun getChangeStorages(): BriroNoStorages {
        return local.getFeatureStorages()
    }
}
