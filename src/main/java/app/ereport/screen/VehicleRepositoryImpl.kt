/*
 * Passes both properties straight through to the local source, reading it again on each access.
 */
package app.ereport.screen

import app.contract18.ContractWithDeclaration

internal class VehicleRepositoryImpl(
    private val local: VehicleLocalSource
) : VehicleRepository {
    override val fullName: String?
        get() = local.fullName
    override val contract: ContractWithDeclaration?
        get() = local.contract
}
