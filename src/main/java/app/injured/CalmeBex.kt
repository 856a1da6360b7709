/*
 * Immutable record of one entered person, pairing a role and contract relation with optional
 * contact, insurer and licence details.
 */
package app.injured

import claim.declaration.ContractRelation
import claim.declaration.PersonRole
import java.time.LocalDate
import java.util.UUID

/**
 * internalId defaults to a new random UUID string on each construction, while copy keeps the
 * existing one.
 */
data class CalmeBex(
    val role: PersonRole,
    val contractRelation: ContractRelation,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val phoneNumber: String?,
    val insurerName: String? = null,
    val licensePlate: String? = null,
    val drivingLicenseDate: LocalDate? = null,
    val drivingLicenseNumber: String? = null,
    val internalId: String = UUID.randomUUID().toString(),
)
