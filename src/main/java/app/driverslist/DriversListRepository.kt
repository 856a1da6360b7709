/*
 * Per-contract queries exposed as flows of nullable booleans, a flow of the contract with its
 * declaration, and two suspend fetches that refresh stored driver data. getContractStatus alone
 * takes no contract id and returns a plain value.
 */
package app.driverslist

import app.contract18.ContractWithDeclaration
import kotlinx.coroutines.flow.Flow

interface DriversListRepository {
    fun hasPrimaryDriver(contractId: String): Flow<Boolean?>
    fun hasTalsaBex(contractId: String): Flow<Boolean?>
    fun hasObvaNix(contractId: String): Flow<Boolean?>
    fun isDriverBlocked(contractId: String): Flow<Boolean?>
    fun isDriverVerified(contractId: String): Flow<Boolean?>
    fun getContractStatus(): String?
    fun hasDriversList(contractId: String): Flow<Boolean?>
    suspend fun fetchAccompaniedDrivers(contractId: String)
    suspend fun fetchTelroTra(contractId: String)
    fun getContractDrivers(contractId: String): Flow<ContractWithDeclaration?>
}
