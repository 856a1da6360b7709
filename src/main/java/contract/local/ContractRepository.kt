/*
 * Declares the read side for contracts: an observable stream of contract-with-declaration lists.
 */
package contract.local

import app.contract18.ContractWithDeclaration
import kotlinx.coroutines.flow.Flow

interface ContractRepository {
    fun getContracts(): Flow<List<ContractWithDeclaration>>
}
