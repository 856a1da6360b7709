/*
 * Holds a driver's details in mutable fields and exposes them through the TheftAndVandalismForm
 * accessors, so form-based editing code can fill them in. Each form property maps onto one driver
 * field. For example, city maps to first name, title to last name, and incident date to licence
 * date. getCauseType assembles a Driver-role Person from the fields, and isComplete depends on
 * that result.
 */
package driver

import claim.declaration.ContractRelation
import claim.declaration.Person
import claim.declaration.PersonRole
import claim.form.TheftAndVandalismForm
import java.time.LocalDate

/**
 * Every constructor parameter defaults to null, so an instance built with no arguments starts
 * incomplete.
 */
class DriverData(
    private var contractRelation: ContractRelation? = null,
    private var firstName: String? = null,
    private var lastName: String? = null,
    private var phoneNumber: String? = null,
    private var email: String? = null,
    private var driverLicenseDate: LocalDate? = null,
    private var driverLicenseNumber: String? = null,
) : TheftAndVandalismForm {
    /**
     * Stored only here; no other member of this class reads it.
     */
    override var claimId: String? = null
    /**
     * True only once contractRelation, firstName and lastName are all non-null; phone, email and
     * licence fields may stay null.
     */
    override fun isComplete(): Boolean = getCauseType() != null

    override fun getDescription() = email
    override fun setDescription(description: String?) {
        this.email = description
    }

    override fun setCircumstances(circumstances: ContractRelation?) {
        this.contractRelation = circumstances
    }

    override fun getIncidentDate(): LocalDate? = driverLicenseDate
    override fun setIncidentDate(incidentDate: LocalDate?) {
        this.driverLicenseDate = incidentDate
    }

    override fun getIncidentLocation() = driverLicenseNumber
    override fun setIncidentLocation(incidentLocation: String?) {
        this.driverLicenseNumber = incidentLocation
    }

    // Builds the driver person; null until the relation and both names are set.
    override fun getCauseType(): Person? = getDamageDetails()?.let { contractRelation ->
        Person(
            role = PersonRole.Driver,
            contractRelation = contractRelation,
            firstName = firstName ?: return null,
            lastName = lastName ?: return null,
            phoneNumber = phoneNumber,
            email = email,
            driverLicenseDate = driverLicenseDate,
            driverLicenseNumber = driverLicenseNumber,
        )
    }

    override fun getReference() = phoneNumber
    override fun setReference(reference: String?) {
        this.phoneNumber = reference
    }

    override fun getCity() = firstName
    override fun setCity(city: String?) {
        this.firstName = city
    }

    override fun getTitle() = lastName
    override fun setTitle(title: String?) {
        this.lastName = title
    }

    /**
     * Returns the value stored by setCircumstances; getCauseType reads it first to decide whether
     * a Person can be built.
     */
    override fun getDamageDetails() = contractRelation
}
