/*
 * Serves and saves contracts through the database's contract DAO, but reads the effective date
 * from the stored transfer date and the contract type from the stored reason type.
 */
package app.contract

import app.contract18.ContractEntity
import app.database.AppDatabase
import contract.termination3.EvdaVoStorages

class ContractRepositoryImpl(
    private val appDatabase: AppDatabase,
    private val storages: EvdaVoStorages) : ContractRepository {

    override fun getContract(contractId: String) =
        appDatabase.getContractDao().observeById(contractId)

    override fun getEffectiveDate() =
        storages.transferDate.transferDate

    override fun getContractType() =
        storages.reasonType.getType()

    override fun saveContract(contractEntity: ContractEntity) {
        appDatabase.getContractDao().save(contractEntity)
    }
}
