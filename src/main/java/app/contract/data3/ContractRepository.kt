/*
 * Declares observing a contract with its declaration by id, possibly null.
 */
package app.contract.data3

import app.contract18.ContractWithDeclaration
import kotlinx.coroutines.flow.Flow as Flow2

interface ContractRepository {

    fun getContract(contractId: String): Flow2<ContractWithDeclaration?>
}
