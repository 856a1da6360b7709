/*
 * Abstracts where the screen's user name and contract come from; both may be null.
 */
package app.ereport.screen

import app.contract18.ContractWithDeclaration

internal interface VehicleLocalSource {
    val fullName: String?
    val contract: ContractWithDeclaration?
}
