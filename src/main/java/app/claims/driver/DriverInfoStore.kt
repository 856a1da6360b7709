/*
 * Storage contract for the driver step. One call saves the selected contract, and the other saves
 * the driver's relation, name, contact and licence details.
 */
package app.claims.driver

import claim.declaration.ContractRelation
import app.contract18.ContractWithDeclaration
import java.time.LocalDate

interface DriverInfoStore {
    fun saveContract(contractWithDeclaration: ContractWithDeclaration?)

    fun saveDriverInfo(
        driverType: ContractRelation,
        firstName: String?,
        lastName: String?,
        phoneNumber: String?,
        email: String?,
        driverLicenseDate: LocalDate?,
        driverLicenseNumber: String?
    )
}
