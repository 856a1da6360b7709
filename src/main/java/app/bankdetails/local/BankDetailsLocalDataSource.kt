package app.bankdetails.local

import app.contract.dao.ProofRepository
import app.contract8.ContractAttachmentType
import app.contract8.ContractProofEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * A contract's bank details proofs (its RIB, whatever the product) as the database holds them.
 */
class BankDetailsLocalDataSource(private val proofDao: ProofRepository) {

    fun getDocuments(contractId: String): Flow<List<ContractProofEntity>> {
        val ribTypes = ContractAttachmentType.entries.filter { it.isRibAttachment() }.map { it.name }
        return proofDao.findByContractAndAttachmentTypes(contractId, *ribTypes.toTypedArray()).map { it.orEmpty() }
    }
}
