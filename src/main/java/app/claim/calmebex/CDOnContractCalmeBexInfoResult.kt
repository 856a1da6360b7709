/*
 * Carries one person's contact details, each nullable, together with a required PersonRole.
 */
package app.claim.calmebex

import claim.declaration.PersonRole

data class CDOnContractCalmeBexInfoResult(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val phoneNumber: String?,
    val role: PersonRole,
)
