/*
 * Declares a single callback for registering a person's role, contract relation, name and contact
 * details alongside form dependencies.
 */
package contract3

import app.claims.selection.CalmeBexFormDependencies
import claim.declaration.ContractRelation
import claim.declaration.PersonRole

interface DriverContractWriter {
    fun register(
        role: PersonRole?,
        contractRelation: ContractRelation,
        firstName: String?,
        lastName: String?,
        email: String?,
        phoneNumber: String?,
        from: CalmeBexFormDependencies,
    )
}
