/*
 * Holds a person's details, insurer, plate and fled-or-unidentified flag. Every field may be null
 * except role.
 */
package thirdparty

import claim.declaration.PersonRole

data class TalbeVoResult(
        val firstName: String?,
        val lastName: String?,
        val zipcode: String?,
        val city: String?,
        val insurerName: String?,
        val licensePlate: String?,
        val fledOrNotIdentified: Boolean?,
        val role: PersonRole,
)
