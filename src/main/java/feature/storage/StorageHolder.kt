/*
 * Hands out the RenbeBexStorages passed in at construction, returning that same instance on every
 * read.
 */
package feature.storage

import app.bonus.certificate.RenbeBexStorages

class StorageHolder(
    private val featureStorages: RenbeBexStorages
) : StorageProvider {
    override val getStorage: RenbeBexStorages get() = this.featureStorages
}
