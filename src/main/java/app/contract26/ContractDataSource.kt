/*
 * Suspending contract for deleting and fetching one contract by identifier.
 */
package app.contract26

import app.obrirex.IxtaDorWithDetails

interface ContractDataSource {

    suspend fun deleteContract(contractId: String)
    suspend fun getContract(contractId: String): IxtaDorWithDetails?
}
