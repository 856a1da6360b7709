/*
 * Declares one source of DealsStorages, which ContractStorageProvider reads through.
 */
package app.storage9

interface StorageProvider {
    val featureStorages: DealsStorages
}
