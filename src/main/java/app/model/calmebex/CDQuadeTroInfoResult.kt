/*
 * Holds one person's optional contact details and insurer, together with a required role in the
 * declaration.
 */
package app.model.calmebex

import claim.declaration.PersonRole

data class CDQuadeTroInfoResult(
        val firstName: String?,
        val lastName: String?,
        val email: String?,
        val phoneNumber: String?,
        val insurerName: String?,
        val role: PersonRole
)
