/*
 * Reads screen data on every access: fullName from the stored user, and contract from the local
 * data source by contractId. Nothing is cached.
 */
package app.ereport.screen

import app.contract18.ContractWithDeclaration
import app.repository.UserRepository
import local2.ContractLocalDataSource

internal class VehicleLocalRepository(
    private val contractId: String,
    private val contractLocalDataSource: ContractLocalDataSource,
    private val profileRepository: UserRepository
) : VehicleLocalSource {
    override val fullName: String?
        get() = profileRepository.getUser()?.let { user ->
            listOf(user.firstname, user.lastname).joinToString(" ")
        }
    override val contract: ContractWithDeclaration?
        get() = contractLocalDataSource.findContract(contractId)
}
