/*
 * Bundles a claim id, contract id and address into one immutable value.
 */
package claims.garage

import app.address.form.Address as Address2

data class GSManualTalmeLinContext(
    val claimId: String,
    val contractId: String,
    val address: Address2,
)
