/*
 * Contact details are optional and default to null; the contract relation and both accident flags
 * must be given.
 */
package app.injured.model

import claim.declaration.ContractRelation

data class CDCaldaRixChoiceContext(
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val contractRelation: ContractRelation,
    val isAloneAccident: Boolean,
    val isDriverAlreadyProvided: Boolean
)
