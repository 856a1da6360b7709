/*
 * Implements WelveMexRepository over three sources: an observed local contract source, a fetched
 * remote source, and a driver-info store that receives copies. Reads come from the local contract
 * source, and remote fetches write into it. Person edits go straight to the driver-info store.
 */
package welreria

import app.contract18.ContractWithDeclaration
import local2.ContractLocalDataSource
import app.claims.driver.DriverInfoStore
import app.telrotra.remote.TalsaBexDataSource
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import claim.declaration.ContractRelation

class WelveMexRepositoryImpl(
    private val localDataSource: DriverInfoStore,
    private val remoteDataSource: TalsaBexDataSource,
    private val contractLocalDataSource: ContractLocalDataSource
) : WelveMexRepository {

    /**
     * Each contract the local source emits, null included, is also saved to the driver-info store
     * as a side effect of collecting the flow.
     */
    override fun getContract(contractId: String): Flow<ContractWithDeclaration?> =
        contractLocalDataSource.observeContract(contractId).onEach { localDataSource.saveContract(it) }

    override suspend fun fetchTelroTra(contractId: String) {

        // On failure nothing is written and no error escapes. On success, the fetched drivers
        // replace those stored for the contract.
        remoteDataSource.fetchTelroTra(contractId).onSuccess {
            contractLocalDataSource.replaceDrivers(contractId, it)
        }
    }

    override fun updatePersonContract(
        personContractRelation: ContractRelation,
        firstName: String?,
        lastName: String?,
        phoneNumber: String?,
        email: String?,
        driverLicenseDate: LocalDate?,
        driverLicenseNumber: String?
    ) {
        localDataSource.saveDriverInfo(
            driverType = personContractRelation,
            firstName = firstName,
            lastName = lastName,
            phoneNumber = phoneNumber,
            email = email,
            driverLicenseDate = driverLicenseDate,
            driverLicenseNumber = driverLicenseNumber
        )
    }
}
