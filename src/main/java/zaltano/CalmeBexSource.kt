/*
 * Describes who a choice points to: a named person with optional details, contract relation and
 * role, or the single detail-less OtherPerson case.
 */
package zaltano

import claim.declaration.ContractRelation
import claim.declaration.PersonRole

sealed class CalmeBexSource {

    class Person(
        val firstName: String?,
        val lastName: String?,
        val phoneNumber: String?,
        val email: String?,
        val contractRelation: ContractRelation,
        val role: PersonRole?
    ) : CalmeBexSource()

    object OtherPerson : CalmeBexSource()

}
