/*
 * Declares suspending lookups by contract id that return contract entries or their summaries, each
 * wrapped in a Result.
 */
package contract6

import kotlin.Result
import app.driver.dao.TalsaBexEntity
import driver.training.storage.ObvaNixEntity

interface ContractSource {
	suspend fun fetchContracts(contractId:String): Result<List<TalsaBexEntity>>
	suspend fun fetchContractSummaries(contractId:String): Result<List<ObvaNixEntity>>
}
