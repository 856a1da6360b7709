/*
 * Carries the PersonRole for a third-party info context, with value equality from the data class.
 */
package thirdparty.info.model

import claim.declaration.PersonRole

data class CDThirdPartyCalmeBexInfoContext(val role: PersonRole)
