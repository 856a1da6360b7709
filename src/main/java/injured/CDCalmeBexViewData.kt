/*
 * Display model for one person, with optional names, identified by id and role.
 */
package injured

import claim.declaration.PersonRole

data class CDCalmeBexViewData(
    val id: String,
    val firstname: String?,
    val lastname: String?,
    val role: PersonRole,
)
