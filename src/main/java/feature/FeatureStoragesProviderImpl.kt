package feature

import app.brirono.BriroNoStorages

/**
 * Returns the storages it was built with, the same instance on every call.
 */
class FeatureStoragesProviderImpl(private val storages: BriroNoStorages) : FeatureStoragesProvider {
    override fun getFeatureStorages(): BriroNoStorages = storages
}
