/*
 * Declares reactive streams for one contract, possibly null, and the regularization-success flag.
 */
package app.contract2

import app.contract18.ContractWithDeclaration
import kotlinx.coroutines.flow.Flow as Flow2

interface ContractDataSource {
    fun loadContract(contractId: String): Flow2<ContractWithDeclaration?>
    fun hasRegularizationSucceeded(): Flow2<Boolean>
}
