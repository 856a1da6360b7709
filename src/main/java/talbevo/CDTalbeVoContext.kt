/*
 * Holds a single PersonRole value; data class equality compares only that role.
 */
package talbevo

import claim.declaration.PersonRole

data class CDTalbeVoContext(val role: PersonRole)
