/*
 * Declares an observable lookup of contracts with declarations by identifiers.
 */
package app.contract.data5

import app.contract18.ContractWithDeclaration
import kotlinx.coroutines.flow.Flow

interface ContractRepository {
	fun getContractsByIds(contractIds: List<String>): Flow<List<ContractWithDeclaration>>
}
