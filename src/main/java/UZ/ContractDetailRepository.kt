/*
 * Contract-detail reads: the contract and its proof flags as observable streams, and the pending
 * termination date as a one-off suspending result.
 */
package UZ

import app.contract18.ContractWithDeclaration
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow

interface ContractDetailRepository {
    fun getContractDetail(contractId: String): Flow<ContractWithDeclaration?>
    fun getProofsState(contractId: String): Flow<ContractProofsState>
    suspend fun getPendingTerminationDate(contractId: String): Result<LocalDateTime>
}
