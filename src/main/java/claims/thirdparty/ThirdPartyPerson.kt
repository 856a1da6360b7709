/*
 * Describes one third party in a claim; every field except role is nullable.
 */
package claims.thirdparty

import claim.declaration.PersonRole
import java.util.UUID

/**
 * internalId defaults to a fresh random UUID on each construction, so two persons with equal
 * fields still differ unless an id is passed in; copy keeps the existing id.
 */
data class ThirdPartyPerson(
    val role: PersonRole,
    val firstName: String?,
    val lastName: String?,
    val zipCode: String?,
    val city: String?,
    val insurerName: String?,
    val licensePlate: String?,
    val fledOrNotIdentified: Boolean?,
    val internalId: String = UUID.randomUUID().toString()
)
