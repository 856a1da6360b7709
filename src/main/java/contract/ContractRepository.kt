package contract

import app.contract.dao.ContractListDao
import app.contract18.ContractWithDeclarationAndProofs
import kotlinx.coroutines.flow.Flow as Flow2

class ContractRepository (private val contractDao: ContractListDao) {
    /**
     * Both give null for a contract that isn't stored, so callers must handle a missing contract.
     */
    suspend fun fetchContract(contractId: String): ContractWithDeclarationAndProofs? {
        return contractDao.findById(contractId)
    }
    
    fun observeContract(contractId: String): Flow2<ContractWithDeclarationAndProofs?> {
        return contractDao.observeById(contractId)
    }
}
