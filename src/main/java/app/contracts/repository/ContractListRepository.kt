/*
 * Exposes a stream of contracts with their declarations and a suspending refresh that returns
 * success or failure.
 */
package app.contracts.repository

import kotlinx.coroutines.flow.Flow
import app.contract18.ContractWithDeclaration

interface ContractListRepository {

    val contracts: Flow<List<ContractWithDeclaration>>

    suspend fun fetchContracts(): Result<Unit>
}
