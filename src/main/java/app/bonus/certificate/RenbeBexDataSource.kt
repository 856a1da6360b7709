/*
 * Declares the contract that supplies the grouped RenbeBex choice storages.
 */
package app.bonus.certificate

interface RenbeBexDataSource {
    fun getStorages(): RenbeBexStorages
}
