/*
 * StorageProvider that only holds the DealsStorages handed to its constructor.
 */
package app.storage9

class LocalStorageProvider(
    override val featureStorages: DealsStorages,
) : StorageProvider
