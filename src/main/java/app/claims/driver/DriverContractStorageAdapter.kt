/*
 * Implements DriverInfoStore over two stores. The contract is assigned to the ContractStore's
 * contractWithDeclaration property. Each of the seven driver arguments is written in argument
 * order through one setter of a TheftAndVandalismForm. Nulls are passed on unchanged, so a null
 * argument is written as null rather than skipped.
 */
package app.claims.driver

import claim.declaration.ContractRelation
import app.contract18.ContractWithDeclaration
import claim.form.TheftAndVandalismForm
import contract5.ContractStore
import java.time.LocalDate

class DriverContractStorageAdapter(
    private val storage: TheftAndVandalismForm,
    private val contractStorage: ContractStore
) : DriverInfoStore {
    /**
     * Replaces whatever contract was stored before; a null argument is stored as null.
     */
    override fun saveContract(contractWithDeclaration: ContractWithDeclaration?) {
        contractStorage.contractWithDeclaration = contractWithDeclaration
    }

    override fun saveDriverInfo(
        driverType: ContractRelation,
        firstName: String?,
        lastName: String?,
        phoneNumber: String?,
        email: String?,
        driverLicenseDate: LocalDate?,
        driverLicenseNumber: String?
    ) {
        storage.setCircumstances(circumstances = driverType)
        storage.setCity(city = firstName)
        storage.setReference(reference = lastName)
        storage.setTitle(title = phoneNumber)
        storage.setDescription(description = email)
        storage.setIncidentDate(incidentDate = driverLicenseDate)
        storage.setIncidentLocation(incidentLocation = driverLicenseNumber)
    }
}
