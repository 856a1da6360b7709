/*
 * Holds witness contact details, all nullable. Each instance gets a random internalId, so equal
 * details still compare unequal.
 */
package app.witness

import java.util.UUID

data class WitnessPerson(
    val firstname: String?,
    val lastname: String?,
    val phoneNumber: String?,
    val email: String?,
    val address: String?,
    val zipCode: String?,
    val city: String?,
    val internalId: String = UUID.randomUUID().toString()
)
