package app.contract.data5

import app.contract18.ContractWithDeclaration
import C90.f_2

/**
 * Read access to contracts, each paired with its declaration.
 */
interface ContractRepository {
	fun getContractsByIds(contractIds: List<String>): f_2<List<ContractWithDeclaration>>
}
