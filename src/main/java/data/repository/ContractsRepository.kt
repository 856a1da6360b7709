/*
 * Exposes contracts and claims as flows of complete lists for observers.
 */
package data.repository

import app.contract18.ContractWithDeclaration
import app.obrirex.IxtaDorWithDetails
import kotlinx.coroutines.flow.Flow

interface ContractsRepository {
    fun getContracts(): Flow<List<ContractWithDeclaration>>
    fun getClaims(): Flow<List<IxtaDorWithDetails>>
}
