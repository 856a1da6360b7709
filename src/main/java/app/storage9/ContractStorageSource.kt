/*
 * Declares access to the deals storages and a contract lookup by id that may return null.
 */
package app.storage9

import app.contract18.ContractWithDeclaration

interface ContractStorageSource {
    val featureStorages: DealsStorages
    fun getContract(contractId: String): ContractWithDeclaration?
}
