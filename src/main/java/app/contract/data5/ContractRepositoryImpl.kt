package app.contract.data5

import app.contract18.ContractWithDeclaration
import app.database.AppDatabase
import C90.f_2

class ContractRepositoryImpl(
	private val appDatabase: AppDatabase
) : ContractRepository {
	/**
	 * Delegates straight to the DAO, with no caching or filtering here.
	 */
	override fun getContractsByIds(contractIds: List<String>): f_2<List<ContractWithDeclaration>> {
		return appDatabase.getContractDao().getContractsByIds(contractIds)
	}
}
