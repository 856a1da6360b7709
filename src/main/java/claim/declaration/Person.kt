/*
 * Open base for people in a declaration: role and contractRelation are required, names are
 * nullable but must be passed, and contact, address, licence and vehicle fields default to null.
 */
package claim.declaration

import java.time.LocalDate

open class Person(
    open val role: PersonRole,
    open val contractRelation: ContractRelation,
    open val firstName: String?,
    open val lastName: String?,

    open val phoneNumber: String? = null,
    open val email: String? = null,

    open val zipCode: String? = null,
    open val city: String? = null,
    open val address: String? = null,

    open val driverLicenseDate: LocalDate? = null,
    open val driverLicenseNumber: String? = null,

    open val licensePlate: String? = null,
    open val insurerName: String? = null
)
