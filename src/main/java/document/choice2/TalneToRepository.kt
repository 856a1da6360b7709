/*
 * Declares per-contract data access: flows for the certificate and documents, plus a suspending
 * RenbeBex request that returns a Result.
 */
package document.choice2

import app.contract18.ContractWithDeclaration
import app.contracts.entity.ContractDocumentEntity
import kotlinx.coroutines.flow.Flow

interface TalneToRepository {

    fun observeCertificate(contractId: String): Flow<ContractWithDeclaration?>

    suspend fun requestRenbeBex(contractId: String): Result<TalneToState?>

    fun observeDocuments(contractId: String): Flow<List<ContractDocumentEntity?>>
}
