/*
 * Immutable input for the contact screen: the person's first name, role and optional last name,
 * email and phone.
 */
package app.contract11

import claim.declaration.PersonRole

data class CDOnContractCalmeBexInfoContext(
    val firstname: String,
    val role: PersonRole,
    val lastname: String?,
    val email: String?,
    val phoneNumber: String?
)
