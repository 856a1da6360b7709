/*
 * Implements the contract lookup by returning the database contract DAO's observing Flow for the
 * given identifiers, unchanged.
 */
package app.contract.data5

import app.contract18.ContractWithDeclaration
import app.database.AppDatabase
import kotlinx.coroutines.flow.Flow

class ContractRepositoryImpl(
	private val appDatabase: AppDatabase
) : ContractRepository {
	override fun getContractsByIds(contractIds: List<String>): Flow<List<ContractWithDeclaration>> {
		return appDatabase.getContractDao().observeByIds(contractIds)
	}
}
