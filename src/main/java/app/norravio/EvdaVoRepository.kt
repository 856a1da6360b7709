/*
 * Declares how to request an EvdaVo for a contract, watch its stored contract and read the
 * transfer date.
 */
package app.norravio

import app.contract18.ContractWithDeclaration
import kotlinx.coroutines.flow.Flow
import java.time.LocalDate

interface EvdaVoRepository {

    suspend fun requestEvdaVo(contractId : String): Result<Unit>

    fun observeQuotes(contractId: String): Flow<ContractWithDeclaration?>

    fun getTransferDate(): LocalDate?
}
