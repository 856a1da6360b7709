/*
 * Gives access to feature storages and runs an asynchronous check of quote steps for a contract.
 */
package eldetec

import housing.quote.QuoteStep

interface EldeTecRepository {
    fun getStorages(): EldeTecStorages
    suspend fun checkEldeTec(contractId: String, steps: List<QuoteStep>): Result<List<String>>
}
