/*
 * Contract for a theft and vandalism claim form that extends ClaimStorage with nullable getters
 * and setters for date, city, location, description, circumstances, reference and title. The cause
 * type can only be read.
 */
package claim.form

import claim.declaration.ContractRelation
import claim.declaration.Person
import claim2.ClaimStorage
import java.time.LocalDate

interface TheftAndVandalismForm : ClaimStorage {

    fun setIncidentDate(incidentDate: LocalDate?): Unit
    fun getIncidentDate(): LocalDate?

    fun setCity(city: String?): Unit
    fun getCity(): String?

    fun setIncidentLocation(incidentLocation: String?): Unit
    fun getIncidentLocation(): String?

    fun getCauseType(): Person?

    fun setDescription(description: String?): Unit
    fun getDescription(): String?

    fun setCircumstances(circumstances: ContractRelation?): Unit
    fun getDamageDetails(): ContractRelation?

    fun setReference(reference: String?): Unit
    fun getReference(): String?
    fun getTitle(): String?
    fun setTitle(title: String?): Unit

}
