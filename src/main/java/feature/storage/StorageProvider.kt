/*
 * Exposes access to a RenbeBexStorages instance through one read-only property.
 */
package feature.storage

import app.bonus.certificate.RenbeBexStorages

interface StorageProvider {
    val getStorage: RenbeBexStorages
}
