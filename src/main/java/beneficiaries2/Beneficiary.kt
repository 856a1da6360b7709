/*
 * A beneficiary whose id is either the given one or a random UUID made once at construction.
 */
package beneficiaries2

import java.util.UUID

class Beneficiary(
    val firstName: String,
    val lastName: String,
    val type: BeneficiaryType,
    withId: String? = null
) {
    val id = withId ?: UUID.randomUUID().toString()
}
