package third.party

import claim.declaration.PersonRole

/**
 * Result holding a third party role.
 */
data class ThirdPartyRoleResult(val role: PersonRole) {

    /**
     * Prints the name CDThirdPartyRoleResult, which differs from the class name.
     */
    override fun toString(): String {
        return "CDThirdPartyRoleResult(" +
            "role=$role" +
            ")"
    }
}
