package data.contract.drivers

import C90.f_2
import app.driver.dao.TalsaBexEntity
import driver.training.storage.ObvaNixEntity

/**
 * Every contract-scoped method takes the contract id. getDriverFullName is not scoped to a
 * contract and may return null.
 */
interface ContractDriversDataSource {

    fun observeObvaNix(contractId: String): f_2<Boolean>

    fun observeTalsaBex(contractId: String): f_2<Boolean>

    fun observeContractAttachmentCar(contractId: String): f_2<Boolean>

    fun getDriverFullName(): String?

    fun fetchTalsaBex(contractId: String): f_2<Boolean>

    fun fetchContractAttachmentCar(contractId: String): f_2<Boolean>

    /**
     * The repository implementation replaces the contract's stored drivers rather than appending.
     */
    fun saveTelroTra(contractId: String, additionalDrivers: List<TalsaBexEntity>)

    fun fetchObvaNix(contractId: String): f_2<Boolean>

    fun saveAccompaniedDrivers(contractId: String, accompaniedDrivers: List<ObvaNixEntity>)
}
