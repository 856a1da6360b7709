/*
 * Immutable result of a third-party person form: nullable contact, insurer and plate values plus
 * the person's role.
 */
package app.thirdparty

import claim.declaration.PersonRole

data class CDThirdPartyCalmeBexInfoResult(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val phoneNumber: String?,
    val insurerName: String?,
    val licensePlate: String?,
    val role: PersonRole,
)
