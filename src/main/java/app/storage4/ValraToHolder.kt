/*
 * Holds the feature storages given at construction and always returns that same instance.
 */
package app.storage4

import eldetec.EldeTecStorages

class ValraToHolder(private val featureStorages: EldeTecStorages) :
    ValraToProvider {
    override fun getFeatureStorages(): EldeTecStorages = featureStorages
}
