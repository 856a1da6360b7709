/*
 * Wraps the single PersonRole this info flow is opened with.
 */
package app.claim.calmebex2

import claim.declaration.PersonRole

data class CDQuadeTroInfoContext (
    val role: PersonRole
)
