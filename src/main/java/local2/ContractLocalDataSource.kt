/*
 * Reads and writes contracts and their declaration, driver, beneficiary, proof and guarantee rows
 * in AppDatabase, exposing blocking getters as well as Flow and Flowable streams from the contract
 * DAO. Each multi-table write runs inside appDatabase.runInTransaction, and the instance passes
 * itself into companion helpers, which do the work and call back into private instance members.
 * Replacing contracts first reads the rows that must survive (local proof uploads, documents,
 * certificate unlock flags), then deletes, then writes the new data and the saved rows.
 */
package local2

import io.reactivex.rxjava3.core.Flowable
import app.contract18.ContractWithDeclaration
import app.contract18.ContractWithDeclarationAndProofsAndGuarantees
import app.contract8.ContractProofEntity
import app.contract8.ProofStatus
import app.database.AppDatabase
import app.driver.dao.TalsaBexEntity
import kotlinx.coroutines.flow.Flow

class ContractLocalDataSource(private val appDatabase: AppDatabase) {
    fun deleteAllContracts() {
        // The instance is passed as this so the companion helper can call the private
        // deleteContractsByIds; an empty table yields an empty id list.
        appDatabase.runInTransaction { deleteAllContractsTransaction(appDatabase, this) }
    }

    /**
     * Removes the contract rows and the car, housing, motorbike and mobile declarations sharing
     * the given ids; callers supply the surrounding transaction.
     */
    private fun deleteContractsByIds(
        appDatabase: AppDatabase,
        ids: List<String>,
    ) {
        appDatabase.getContractDao().deleteByIds(ids)
        appDatabase.getNotificationDao().deleteCarsByIds(ids)
        appDatabase.getNotificationDao().deleteHousingsByIds(ids)
        appDatabase.getNotificationDao().deleteMotorbikesByIds(ids)
        appDatabase.getNotificationDao().deleteMobilesByIds(ids)
    }

    fun findContract(contractId: String): ContractWithDeclaration? =
        appDatabase.getContractDao().getById(contractId)

    fun getContracts(): List<ContractWithDeclaration> =
        appDatabase.getContractDao().getAll()

    fun getContractList() =
        appDatabase.getContractDao().getAllEntities()

    fun observeContracts(): Flow<List<ContractWithDeclaration>> =
        appDatabase.getContractDao().observeEntities()

    suspend fun fetchContracts(): List<ContractWithDeclaration> =
        appDatabase.getContractDao().loadAll()

    fun observeContractUpdates(): Flow<List<ContractWithDeclaration>> {
        return appDatabase.getContractDao().observeAll()
    }

    fun observeContractsState(): Flowable<List<ContractWithDeclaration>> {
        return appDatabase.getContractDao().streamAll()
    }

    //region Contract
    suspend fun getContractById(contractId: String): ContractWithDeclaration {
        // The !! makes this throw NullPointerException when no contract matches the id, instead of
        // returning null as findContract does.
        return appDatabase.getContractDao().findById(contractId)!!
    }

    fun observeContract(contractId: String): Flow<ContractWithDeclaration?> {
        return appDatabase.getContractDao().observeById(contractId)
    }

    fun replaceContracts(
        contracts: List<ContractWithDeclarationAndProofsAndGuarantees>,
        wipeExistingContracts: Boolean,
    ) {
        // wipeExistingContracts chooses between clearing every stored contract and clearing only
        // those whose ids appear in contracts; the whole replacement runs as one transaction.
        appDatabase.runInTransaction {
            replaceContractsTransaction(
                contracts,
                appDatabase,
                wipeExistingContracts,
                this
            )
        }
    }

    fun updateContract(contract: ContractWithDeclaration) {
        appDatabase.runInTransaction { applyContractUpdate(appDatabase, contract) }
    }

    //endregion Contract


    fun replaceDrivers(contractId: String, drivers: List<TalsaBexEntity>) {
        // Delegates to a companion helper that clears the contract's driver document rows and then
        // writes the given list.
        appDatabase.runInTransaction { updateDriversTransaction(this, contractId, drivers) }
    }


    companion object {

        private fun deleteAllContractsTransaction(
            appDatabase: AppDatabase,
            contractLocalDataSource: ContractLocalDataSource,
        ) {
            appDatabase.getContractDao().getAll().map { it.contract.contractId }.let {
                contractLocalDataSource.deleteContractsByIds(appDatabase, it)
            }
        }


        private fun replaceContractsTransaction(
            contracts: List<ContractWithDeclarationAndProofsAndGuarantees>,
            appDatabase: AppDatabase,
            wipeExistingContracts: Boolean,
            contractLocalDataSource: ContractLocalDataSource,
        ) {
            // ids serves both the document lookup below and the targeted delete when existing
            // contracts are not wiped.
            val ids = contracts.map { it.contract.contractId }
            val newProofs = contracts.flatMap { it.proofs }
            // Documents for the incoming ids are read before any delete and written back near the
            // end, after the new rows are inserted.
            val newDocuments = appDatabase.getBankDao().getDocumentsByContractIds(ids)
            // Local proofs still failing or uploading are kept unless the new data already holds them
            val notSentProofs = appDatabase.getHouseDao().findByStatuses(
                ProofStatus.ERROR,
                ProofStatus.UPLOADING
            ).toMutableList().apply {
                // Example: a local ERROR proof for contract A with attachment type X is dropped if
                // the new proofs hold A/X in any status but MISSING; if the new A/X is MISSING or
                // absent, the local proof is kept.
                removeIf { newProofs.isProofAlreadyPresent(it) }
            }
            // Unlock flags are captured before deletion; the copy below restores them by contract
            // id, and contracts not stored yet get false.
            val existing = appDatabase.getContractDao().getByIds(contracts.map { it.contract.contractId }).associate { it.contract.contractId to it.contract.isCertificateUnlocked }
            if (wipeExistingContracts) contractLocalDataSource.deleteAllContracts() else contractLocalDataSource.deleteContractsByIds(appDatabase, ids)
            appDatabase.getContractDao().insertAll(contracts.map { it.contract.copy(isCertificateUnlocked = existing[it.contract.contractId] ?: false) })
            appDatabase.getNotificationDao().insertCars(contracts.mapNotNull { it.carDeclarationWithDrivers?.carDeclaration })
            appDatabase.getDocumentDao().insertAll(contracts.mapNotNull { it.carDeclarationWithDrivers }.flatMap { it.telroTra })
            appDatabase.getProductDao().insertAll(contracts.mapNotNull { it.carDeclarationWithDrivers }.flatMap { it.accompaniedDrivers })
            appDatabase.getPriceDao().insertAll(contracts.mapNotNull { it.carDeclarationWithDrivers?.quaviNixOptions })
            appDatabase.getNotificationDao().insertHousings(contracts.mapNotNull { it.housingDeclarationWithBeneficiaries?.housingDeclaration })
            appDatabase.getCustomerDao().insertAll(contracts.mapNotNull { it.housingDeclarationWithBeneficiaries }.flatMap { it.children })
            appDatabase.getNotificationDao().insertMotorbikes(contracts.mapNotNull { it.motoDeclaration })
            appDatabase.getNotificationDao().insertMobiles(contracts.mapNotNull { it.mobileDeclaration })
            appDatabase.getHouseDao().saveAll(newProofs)
            appDatabase.getMobileDao().insertAll(contracts.flatMap { it.guarantees })
            appDatabase.getBankDao().saveDocuments(newDocuments)
            // Saved after newProofs, so a kept local proof is the last write for its contract and
            // attachment type.
            appDatabase.getHouseDao().saveAll(notSentProofs)
        }

        private fun List<ContractProofEntity>.isProofAlreadyPresent(notSentProof: ContractProofEntity): Boolean {
            return any { proof ->
                proof.contractId == notSentProof.contractId &&
                        proof.attachmentType == notSentProof.attachmentType &&
                        proof.status != ProofStatus.MISSING
            }
        }

        private fun applyContractUpdate(
            appDatabase: AppDatabase,
            contract: ContractWithDeclaration,
        ) {
            val contractId = contract.contract.contractId
            val existingContract = appDatabase.getContractDao().getById(contractId)
            // The stored unlock flag wins over the incoming one; with no stored contract the flag
            // is false.
            val contractToSave = contract.contract.copy(isCertificateUnlocked = existingContract?.contract?.isCertificateUnlocked ?: false)
            appDatabase.getContractDao().save(contractToSave)

            contract.carDeclarationWithDrivers?.let { carDeclarationWithDrivers ->
                appDatabase.getNotificationDao().insertCar(carDeclarationWithDrivers.carDeclaration)
                // Documents, accompanied drivers and options are deleted by contract id before
                // re-inserting, so rows absent from the update do not linger; options are
                // re-inserted only when present.
                appDatabase.getDocumentDao().deleteByContractId(contractId = contractId)
                appDatabase.getDocumentDao().insertAll(carDeclarationWithDrivers.telroTra)
                appDatabase.getProductDao().deleteByContractId(contractId = contractId)
                appDatabase.getProductDao().insertAll(carDeclarationWithDrivers.accompaniedDrivers)
                appDatabase.getPriceDao().deleteByContractId(contractId = contractId)
                carDeclarationWithDrivers.quaviNixOptions?.let { quaviNixOptions ->
                    appDatabase.getPriceDao().insert(quaviNixOptions)
                }
            }


            contract.housingDeclarationWithBeneficiaries?.let { housingDeclarationWithBeneficiaries ->
                appDatabase.getNotificationDao().insertHousing(
                    housingDeclarationWithBeneficiaries.housingDeclaration
                )
                // Beneficiary children are replaced the same way; when
                // housingDeclarationWithBeneficiaries is null, existing rows stay as they are.
                appDatabase.getCustomerDao().deleteByContractId(contractId)
                appDatabase.getCustomerDao().insertAll(housingDeclarationWithBeneficiaries.children)
            }
            // Motorbike and mobile declarations are inserted without a prior delete; a null
            // declaration leaves the stored one untouched.
            contract.motoDeclaration?.let {
                appDatabase.getNotificationDao().insertMotorbike(it)
            }
            contract.mobileDeclaration?.let {
                appDatabase.getNotificationDao().insertMobile(it)
            }
        }

        private fun updateDriversTransaction(
            contractLocalDataSource: ContractLocalDataSource,
            contractId: String,
            drivers: List<TalsaBexEntity>,
        ) {
            // The companion has no instance state, so the database is reached through the passed
            // data source; the delete runs before replaceAll.
            contractLocalDataSource.appDatabase.getDocumentDao().deleteByContractId(contractId = contractId)
            contractLocalDataSource.appDatabase.getDocumentDao().replaceAll(upToDateDrivers = drivers)
        }
    }

}
