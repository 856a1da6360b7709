/*
 * Person subtype for other parties that adds a nullable fledOrNotIdentified flag; as a data class
 * it gets value equality and copy() over its constructor properties.
 */
package claim.declaration

import java.time.LocalDate

/**
 * There is no address parameter: null is always passed to Person's address, so it reads null and
 * plays no part in equals. fledOrNotIdentified has no default, so every call must supply it, even
 * as null.
 */
data class ThirdParty(
    override val role: PersonRole,
    override val contractRelation: ContractRelation,
    override val firstName: String?,
    override val lastName: String?,
    override val phoneNumber: String? = null,
    override val email: String? = null,
    override val zipCode: String? = null,
    override val city: String? = null,
    override val driverLicenseDate: LocalDate? = null,
    override val driverLicenseNumber: String? = null,
    override val licensePlate: String? = null,
    override val insurerName: String? = null,
    val fledOrNotIdentified: Boolean?
) : Person(
    role,
    contractRelation,
    firstName,
    lastName,
    phoneNumber,
    email,
    zipCode,
    city,
    null,
    driverLicenseDate,
    driverLicenseNumber,
    licensePlate,
    insurerName
)
