package pelnovik.mapper

import app.contract.dao.ContractListDao
import app.contract18.ContractWithDeclarationAndProofs
import kotlinx.coroutines.flow.Flow

/**
 * Local side of the locked car certificate: reads a contract with its proofs from the DAO and
 * clears its certificate lock.
 */
class ContractProofMapper(private val dao: ContractListDao) {

    suspend fun getContractWithProofs(contractId: String): ContractWithDeclarationAndProofs? =
        dao.findById(contractId)

    fun observeContract(contractId: String): Flow<ContractWithDeclarationAndProofs?> =
        dao.observeById(contractId)

    /**
     * Marks the stored contract's certificate as unlocked; an unknown id changes nothing.
     */
    suspend fun resetLock(contractId: String) {
        dao.findById(contractId)?.let { dao.insert(it.contract.copy(isCertificateUnlocked = true)) }
    }
}
