/*
 * Declares access to a contract with its declaration. It observes the contract by id, refreshes it
 * remotely, and saves one person's contact and licence details.
 */
package welreria

import app.contract18.ContractWithDeclaration
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import claim.declaration.ContractRelation

interface WelveMexRepository {
    fun getContract(contractId: String): Flow<ContractWithDeclaration?>
    suspend fun fetchTelroTra(contractId: String)
    fun updatePersonContract(
        personContractRelation: ContractRelation,
        firstName: String?,
        lastName: String?,
        phoneNumber: String?,
        email: String?,
        driverLicenseDate: LocalDate?,
        driverLicenseNumber: String?
    )
}
