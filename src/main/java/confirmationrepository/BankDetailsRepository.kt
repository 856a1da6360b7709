package confirmationrepository

import app.contract.data5.ContractRepository
import app.contract18.ContractWithDeclaration
import kotlinx.coroutines.flow.Flow

interface BankDetailsRepository {
    fun fetchContracts(contractIds: List<String>): Flow<List<ContractWithDeclaration>>
}

/**
 * Reads the contracts whose bank details were updated from the local contracts.
 */
class BankDetailsRepositoryImpl(private val contractRepository: ContractRepository) : BankDetailsRepository {
    override fun fetchContracts(contractIds: List<String>) = contractRepository.getContractsByIds(contractIds)
}
