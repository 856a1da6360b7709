/*
 * Supplies the feature storages object to code that needs it.
 */
package app.storage4

import eldetec.EldeTecStorages

interface ValraToProvider {
    fun getFeatureStorages(): EldeTecStorages
}
