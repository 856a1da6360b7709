/*
 * Exposes the user's full name and contract to the view model; either may be null.
 */
package app.ereport.screen

import app.contract18.ContractWithDeclaration

interface VehicleRepository {
    val fullName: String?
    val contract: ContractWithDeclaration?
}
