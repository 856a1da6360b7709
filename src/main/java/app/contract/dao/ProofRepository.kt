/*
 * Declares storage for contract proofs: saving one or many, deleting one, listing proofs by
 * status, and observing a contract's proofs of given attachment types as a Flow that may emit
 * null.
 */
package app.contract.dao

import kotlinx.coroutines.flow.Flow
import app.contract8.ContractProofEntity
import app.contract8.ProofStatus

interface ProofRepository {
    fun saveAll(proofs: List<ContractProofEntity>)

    fun save(proof: ContractProofEntity)

    fun findByStatuses(vararg statuses: ProofStatus): List<ContractProofEntity>

    fun findByContractAndAttachmentTypes(contractId: String, vararg attachmentType: String): Flow<List<ContractProofEntity>?>

    fun delete(proof: ContractProofEntity)
}
