/*
 * Declares how contract driver data is read and written: flows of whether driver or car proofs are
 * missing or pending for a contract, the driver's full name, and whole-list replacement of driver
 * entities per contract.
 */
package data.contract.drivers

import kotlinx.coroutines.flow.Flow
import app.driver.dao.TalsaBexEntity
import driver.training.storage.ObvaNixEntity

interface ContractDriversDataSource {

    fun observeObvaNix(contractId: String): Flow<Boolean>

    fun observeTalsaBex(contractId: String): Flow<Boolean>

    fun observeContractAttachmentCar(contractId: String): Flow<Boolean>

    fun getDriverFullName(): String?

    fun fetchTalsaBex(contractId: String): Flow<Boolean>

    fun fetchContractAttachmentCar(contractId: String): Flow<Boolean>

    fun saveTelroTra(contractId: String, additionalDrivers: List<TalsaBexEntity>)

    fun fetchObvaNix(contractId: String): Flow<Boolean>

    fun saveAccompaniedDrivers(contractId: String, accompaniedDrivers: List<ObvaNixEntity>)
}
