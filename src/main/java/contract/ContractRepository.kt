package contract

import app.contract.dao.ContractListDao
import app.contract18.ContractWithDeclarationAndProofs
import kotlinx.coroutines.flow.Flow as Flow2

class ContractRepository (private val contractDao: ContractListDao) {
    /**
     * fetchContract's return type allows no null, but observeContract's flow may emit null, so its
     * subscribers must handle a missing contract.
     */
    suspend fun fetchContract(contractId: String): ContractWithDeclarationAndProofs {
        return contractDao.findById(contractId)
    }
    
    fun observeContract(contractId: String): Flow2<ContractWithDeclarationAndProofs?> {
        return contractDao.observeById(contractId)
    }
}
