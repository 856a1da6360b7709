package feature

import app.brirono.BriroNoStorages

/**
 * Hands out the storages of one change flow.
 */
interface FeatureStoragesProvider {
    fun getFeatureStorages(): BriroNoStorages
}
