/*
 * Serves each driver query from the app database's contract DAO, choosing the kind of proof by a
 * fixed type prefix: accompanied driver, secondary driver or attached car. Missing-proof and
 * pending-mandatory-proof checks use the same three prefixes through two DAO queries. The two save
 * methods each run a delete-then-insert for one contract inside a database transaction, and the
 * driver's name comes from the user repository.
 */
package data.contract.drivers

import kotlinx.coroutines.flow.Flow
import app.database.AppDatabase
import app.driver.dao.TalsaBexEntity
import app.repository.UserRepository
import driver.training.storage.ObvaNixEntity

class ContractDriversRepository(
    private val profileRepository: UserRepository,
    private val appDatabase: AppDatabase,
) : ContractDriversDataSource {

    /**
     * The prefix selects which proof types count, so the three observe methods differ only in this
     * string.
     */
    override fun observeObvaNix(contractId: String): Flow<Boolean> =
        appDatabase.getContractDao().observeMissingProofOfType(contractId, "ACCOMPANIED_DRIVER_")

    override fun observeTalsaBex(contractId: String): Flow<Boolean> =
        appDatabase.getContractDao().observeMissingProofOfType(contractId, "SECONDARY_DRIVER_")

    override fun observeContractAttachmentCar(contractId: String): Flow<Boolean> =
        appDatabase.getContractDao().observeMissingProofOfType(contractId, "CONTRACT_ATTACHMENT_CAR_")

    /**
     * Returns null when the repository has no user; otherwise the first and last name are joined
     * with one space.
     */
    override fun getDriverFullName(): String? =
        profileRepository.getUser()?.run { listOf(firstname, lastname) }
            ?.joinToString(" ")

    /**
     * Despite its name, this returns a live flow from an observe query rather than a one-off
     * fetch.
     */
    override fun fetchTalsaBex(contractId: String): Flow<Boolean> =
        appDatabase.getContractDao().observeHasPendingMandatoryProofOfType(
            contractId = contractId,
            proofTypePrefix = "SECONDARY_DRIVER_"
        )

    override fun fetchContractAttachmentCar(contractId: String): Flow<Boolean> =
        appDatabase.getContractDao().observeHasPendingMandatoryProofOfType(
            contractId = contractId,
            proofTypePrefix = "CONTRACT_ATTACHMENT_CAR_"
        )

    /**
     * The transaction makes the delete and insert in replaceTelroTra land together, so readers
     * never see the contract with its old rows removed and the new ones missing.
     */
    override fun saveTelroTra(contractId: String, additionalDrivers: List<TalsaBexEntity>) =
        appDatabase.runInTransaction {
            replaceTelroTra(contractId, additionalDrivers)
        }

    override fun fetchObvaNix(contractId: String): Flow<Boolean> =
        appDatabase.getContractDao().observeHasPendingMandatoryProofOfType(
            contractId = contractId,
            proofTypePrefix = "ACCOMPANIED_DRIVER_"
        )

    override fun saveAccompaniedDrivers(contractId: String, accompaniedDrivers: List<ObvaNixEntity>) =
        appDatabase.runInTransaction {
            replaceAccompaniedDrivers(contractId, accompaniedDrivers)
        }

    /**
     * All rows for the contract are removed before the list is inserted, so an empty list leaves
     * the contract with no rows.
     */
    private fun replaceAccompaniedDrivers(
        contractId: String,
        additionalDrivers: List<ObvaNixEntity>
    ) {
        appDatabase.getProductDao().deleteByContractId(contractId)
        appDatabase.getProductDao().insertAll(additionalDrivers)
    }

    private fun replaceTelroTra(
        contractId: String,
        additionalDrivers: List<TalsaBexEntity>
    ) {
        appDatabase.getDocumentDao().deleteByContractId(contractId)
        appDatabase.getDocumentDao().insertAll(additionalDrivers)
    }
}
