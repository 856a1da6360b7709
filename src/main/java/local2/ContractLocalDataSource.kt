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
        // One transaction, so contracts and all their declaration types are removed together or
        // not at all.
        appDatabase.runInTransaction { deleteAllContractsTransaction(appDatabase, this) }
    }

    /**
     * Deletes contracts and their four declaration kinds by id; callers must wrap it in a
     * transaction.
     */
    private fun deleteContractsByIds(
        appDatabase: AppDatabase,
        ids: List<String>,
    ) {
        appDatabase.contractDao.deleteByIds(ids)
        appDatabase.notificationDao.deleteCarDeclarations(ids)
        appDatabase.notificationDao.deleteHousingDeclarations(ids)
        appDatabase.notificationDao.deleteMotorbikeDeclarations(ids)
        appDatabase.notificationDao.deleteMobileDeclarations(ids)
    }

    fun findContract(contractId: String): ContractWithDeclaration? =
        appDatabase.contractDao.getById(contractId)

    fun getContracts(): List<ContractWithDeclaration> =
        appDatabase.contractDao.getAll()

    fun getContractList() =
        appDatabase.contractDao.getAllEntities()

    fun observeContracts(): Flow<List<ContractWithDeclaration>> =
        appDatabase.contractDao.observeEntities()

    suspend fun fetchContracts(): List<ContractWithDeclaration> =
        appDatabase.contractDao.loadAll()

    fun observeContractUpdates(): Flow<List<ContractWithDeclaration>> {
        return appDatabase.contractDao.observeAll()
    }

    fun observeContractsState(): Flowable<List<ContractWithDeclaration>> {
        return appDatabase.contractDao.streamAll()
    }

    //region Contract
    suspend fun getContractById(contractId: String): ContractWithDeclaration {
        // Non-null result, unlike findContract; callers must pass the id of a stored contract.
        return appDatabase.contractDao.findById(contractId)
    }

    fun observeContract(contractId: String): Flow<ContractWithDeclaration?> {
        return appDatabase.contractDao.observeById(contractId)
    }

    fun replaceContracts(
        contracts: List<ContractWithDeclarationAndProofsAndGuarantees>,
        wipeExistingContracts: Boolean,
    ) {
        // A failure part way rolls back, leaving the previous contracts in place.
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
        appDatabase.runInTransaction { updateDriversTransaction(this, contractId, drivers) }
    }


    /**
     * Helpers take the database and data source as arguments because companion functions have no
     * instance.
     */
    companion object {

        private fun deleteAllContractsTransaction(
            appDatabase: AppDatabase,
            contractLocalDataSource: ContractLocalDataSource,
        ) {
            // Ids are read inside the transaction, so every contract stored at that moment is
            // deleted.
            appDatabase.contractDao.getAll().map { it.contract.contractId }.let {
                contractLocalDataSource.deleteContractsByIds(appDatabase, it)
            }
        }


        private fun replaceContractsTransaction(
            contracts: List<ContractWithDeclarationAndProofsAndGuarantees>,
            appDatabase: AppDatabase,
            wipeExistingContracts: Boolean,
            contractLocalDataSource: ContractLocalDataSource,
        ) {
            val ids = contracts.map { it.contract.contractId }
            val newProofs = contracts.flatMap { it.proofs }
            // Read before the delete below and written back afterwards, so documents of these
            // contracts carry over.
            val newDocuments = appDatabase.bankDao.getDocumentsByContractIds(ids)
            // Local proofs still failing or uploading are kept unless the new data already holds them
            val notSentProofs = appDatabase.houseDao.getProofsByStatus(
                ProofStatus.ERROR,
                ProofStatus.UPLOADING
            ).toMutableList().apply {
                // Example: a local ERROR proof for contract A, type X stays if the new data has
                // A/X only as MISSING, and is dropped otherwise.
                removeIf { newProofs.isProofAlreadyPresent(it) }
            }
            // Captured before the delete removes these rows; contracts not stored yet get
            // certificateUnlocked false.
            val existing = appDatabase.contractDao.getByIds(contracts.map { it.contract.contractId }).associate { it.contract.contractId to it.contract.isCertificateUnlocked }
            // With wipe, contracts absent from the new list are removed too; deleteAllContracts
            // then runs as a nested transaction.
            if (wipeExistingContracts) contractLocalDataSource.deleteAllContracts() else contractLocalDataSource.deleteContractsByIds(appDatabase, ids)
            appDatabase.contractDao.insertAll(contracts.map { it.contract.copy(certificateUnlocked = existing[it.contract.contractId] ?: false) })
            appDatabase.notificationDao.insertCarDeclarations(contracts.mapNotNull { it.carDeclarationWithDrivers?.carDeclaration })
            appDatabase.documentDao.insertAll(contracts.mapNotNull { it.carDeclarationWithDrivers }.flatMap { it.telroTra })
            appDatabase.productDao.insertAll(contracts.mapNotNull { it.carDeclarationWithDrivers }.flatMap { it.accompaniedDrivers })
            appDatabase.priceDao.insertAll(contracts.mapNotNull { it.carDeclarationWithDrivers?.quaviNixOptions })
            appDatabase.notificationDao.insertHousingDeclarations(contracts.mapNotNull { it.housingDeclarationWithBeneficiaries?.housingDeclaration })
            appDatabase.customerDao.insertAll(contracts.mapNotNull { it.housingDeclarationWithBeneficiaries }.flatMap { it.children })
            appDatabase.notificationDao.insertMotorbikeDeclarations(contracts.mapNotNull { it.motoDeclaration })
            appDatabase.notificationDao.insertMobileDeclarations(contracts.mapNotNull { it.mobileDeclaration })
            appDatabase.houseDao.insertAll(newProofs)
            appDatabase.mobileDao.insertAll(contracts.flatMap { it.guarantees })
            appDatabase.bankDao.insertAll(newDocuments)
            appDatabase.houseDao.insertAll(notSentProofs)
        }

        /**
         * True when the list holds a non-MISSING proof for the same contract and attachment type.
         */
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
            val existingContract = appDatabase.contractDao.getById(contractId)
            // The stored unlock flag wins over the incoming one; a contract not stored yet gets
            // false.
            val contractToSave = contract.contract.copy(certificateUnlocked = existingContract?.contract?.isCertificateUnlocked ?: false)
            appDatabase.contractDao.save(contractToSave)

            // Child rows are deleted by contract id before inserting, so dropped drivers vanish; a
            // null declaration leaves stored rows untouched.
            contract.carDeclarationWithDrivers?.let { carDeclarationWithDrivers ->
                appDatabase.notificationDao.insertCarDeclaration(carDeclarationWithDrivers.carDeclaration)
                appDatabase.documentDao.deleteByContractId(contractId = contractId)
                appDatabase.documentDao.insertAll(carDeclarationWithDrivers.telroTra)
                appDatabase.productDao.deleteByContractId(contractId = contractId)
                appDatabase.productDao.insertAll(carDeclarationWithDrivers.accompaniedDrivers)
                // Options are cleared even when the new declaration carries none.
                appDatabase.priceDao.deleteByContractId(contractId = contractId)
                carDeclarationWithDrivers.quaviNixOptions?.let { quaviNixOptions ->
                    appDatabase.priceDao.insert(quaviNixOptions)
                }
            }


            contract.housingDeclarationWithBeneficiaries?.let { housingDeclarationWithBeneficiaries ->
                appDatabase.notificationDao.insertHousingDeclaration(
                    housingDeclarationWithBeneficiaries.housingDeclaration
                )
                appDatabase.customerDao.deleteByContractId(contractId)
                appDatabase.customerDao.insertAll(housingDeclarationWithBeneficiaries.children)
            }
            // Motorbike and mobile declarations are only inserted, never deleted when absent.
            contract.motoDeclaration?.let {
                appDatabase.notificationDao.insertMotorbikeDeclaration(it)
            }
            contract.mobileDeclaration?.let {
                appDatabase.notificationDao.insertMobileDeclaration(it)
            }
        }

        private fun updateDriversTransaction(
            contractLocalDataSource: ContractLocalDataSource,
            contractId: String,
            drivers: List<TalsaBexEntity>,
        ) {
            // Clears the contract's drivers first so drivers missing from the new list are
            // removed.
            contractLocalDataSource.appDatabase.documentDao.deleteByContractId(contractId = contractId)
            contractLocalDataSource.appDatabase.documentDao.replaceAll(drivers = drivers)
        }
    }

}
