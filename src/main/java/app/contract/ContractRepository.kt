/*
 * Declares contract data access: observing one contract with its declaration, reading the
 * effective date and contract type, and saving a contract.
 */
package app.contract

import kotlinx.coroutines.flow.Flow
import app.cancellation.CancellationReason
import app.contract18.ContractEntity
import app.contract18.ContractWithDeclaration
import java.time.LocalDate

interface ContractRepository {

    fun getContract(contractId: String) : Flow<ContractWithDeclaration?>

    fun getEffectiveDate() : LocalDate?

    fun getContractType() : CancellationReason?

    fun saveContract(contractEntity: ContractEntity)
}
