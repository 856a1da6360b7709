/*
 * Holds a person's optional names and contact details with a required contract relation and role;
 * as a data class it gets equality, copy and component functions from these six fields, with only
 * toString written by hand.
 */
package caldarix

import claim.declaration.ContractRelation
import claim.declaration.PersonRole

data class CaldaRixResult(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val phoneNumber: String?,
    val contractRelation: ContractRelation,
    val role: PersonRole
) {
    /**
     * Prints names, email and phone number as plain text, labelled CDCaldaRixResult.
     */
    override fun toString(): String =
        "CDCaldaRixResult(firstName=" + firstName + ", lastName=" + lastName + ", email=" + email +
            ", phoneNumber=" + phoneNumber + ", contractRelation=" + contractRelation + ", role=" + role + ")"
}
